package com.miveren.buttocksapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows one row per exercise with its name, counter text and animated GIF. The list is kept by
 * reference, not copied.
 */
public class ExcercisesRecyclerViewAdapter extends RecyclerView.Adapter<ExcercisesRecyclerViewAdapter.ViewHolder> {
    private List<ExcercisesSetterGetter> daily_list;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;


    // data is passed into the constructor
    public ExcercisesRecyclerViewAdapter(Context context, List<ExcercisesSetterGetter> daily_list) {
        this.mInflater = LayoutInflater.from(context);
        this.daily_list = daily_list;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.daily_recycler_item_view_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        holder.excersise_name.setText(daily_list.get(position).getExcercise_name());
        // counter is a String, so setText shows it as text; an int here would be read as a string
        // resource id.
        holder.excercise_counter.setText(daily_list.get(position).getCounter());

        // getGif returns a drawable resource id.
        holder.gif_icon.setImageResource(daily_list.get(position).getGif());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return daily_list.size();

    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView excersise_name;
        TextView excercise_counter;
        GifImageView gif_icon;


        ViewHolder(View itemView) {
            super(itemView);
            excersise_name = itemView.findViewById(R.id.excercise_name_view);
            excercise_counter = itemView.findViewById(R.id.counter_view);
            gif_icon = itemView.findViewById(R.id.gif_view);


            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout is pending.
            // It is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    ExcercisesSetterGetter getItem(int id) {
        // id is a list index; a value out of range throws IndexOutOfBoundsException.
        return daily_list.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // implemented by the listener to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
