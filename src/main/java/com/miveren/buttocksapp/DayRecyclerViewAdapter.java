/*
 * Feeds a RecyclerView of program days: each row shows a label from dayname and a circular
 * progress value parsed from the dailyprogress entry at the same position. The row count comes
 * from dayname alone, so dailyprogress must be at least as long. A tap on a row is passed, with
 * its adapter position, to the ItemClickListener registered through setClickListener.
 */
package com.miveren.buttocksapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public class DayRecyclerViewAdapter extends RecyclerView.Adapter<DayRecyclerViewAdapter.ViewHolder> {

    private List<String> dayname;
    private List<String> dailyprogress;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private CircleProgressBar progressBar;

    DayRecyclerViewAdapter(Context context,List<String> dayname,List<String> dailyprogress, CircleProgressBar progressBar) {
        this.mInflater = LayoutInflater.from(context);
        this.dayname=dayname;
        this.dailyprogress = dailyprogress;
        this.progressBar = progressBar;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.day_recycler_item_view_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.dayname_view.setText(dayname.get(position));
        if(dailyprogress.get(position)=="0") {
            holder.progressBar.setProgress(0);
        }
        else{
            switch (position){
                // Zero-based positions 3, 7, …, 27 are the fourth, eighth, …, twenty-eighth rows;
                // these show the rest icon in place of the progress bar.
                case 3: case 7: case 11: case 15: case 19: case 23: case 27:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    break;
                    default:
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.resticon.setVisibility(View.INVISIBLE);
            }
            // Any entry that reaches this point must be an integer string, or parseInt throws
            // NumberFormatException.
            holder.progressBar.setProgress(Integer.parseInt(dailyprogress.get(position)));
        }

    }


    @Override
    public int getItemCount() {
        return dayname.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dayname_view;
        CircleProgressBar progressBar;
        ImageView resticon;

        ViewHolder(View itemView) {
            super(itemView);
            dayname_view = itemView.findViewById(R.id.daynmbr);
            progressBar = itemView.findViewById(R.id.progressbar);
            resticon = itemView.findViewById(R.id.restimage);
            itemView.setOnClickListener(this);

        }


        @Override
        public void onClick(View view) {
            // Nothing happens until setClickListener has been called; getAdapterPosition reports
            // the row's position at the moment of the tap.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Returns the day label at the given position in dayname.
     */
    String getItem(int id) {
        return dayname.get(id);
    }

    void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }


    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
