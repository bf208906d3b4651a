/*
 * Feeds a RecyclerView of day rows from two parallel string lists, day names and progress values
 * at the same index. Each bound row shows its name and a circular progress bar, except every
 * fourth day, which shows a rest icon instead. Row taps go through the ViewHolder to an optional
 * ItemClickListener, along with the adapter position.
 */
package com.miveren.buttocksapp.advanced;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miveren.buttocksapp.R;
import com.dinuscxj.progressbar.CircleProgressBar;

import java.util.List;

public class DayRecyclerViewAdapter_Advanced extends RecyclerView.Adapter<DayRecyclerViewAdapter_Advanced.ViewHolder> {

    /**
     * dailyprogress must have at least as many entries as dayname, since getItemCount uses the
     * size of dayname and binding reads both lists at the same position.
     */
    private List<String> dayname,dailyprogress;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private CircleProgressBar progressBar;

    // data is passed into the constructor
    DayRecyclerViewAdapter_Advanced(Context context, List<String> data, List<String> data1, CircleProgressBar bar) {
        this.mInflater = LayoutInflater.from(context);
        this.dayname = data;
        this.dailyprogress=data1;
        this.progressBar=bar;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.day_recycler_item_view_layout, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the views in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.dayname_view.setText(dayname.get(position));


        if(dailyprogress.get(position)=="0")
        {
            holder.progressBar.setProgress(0);
        }
        else
        {
            // Positions 3, 7, 11 through 27, one every four rows, are rest days: position 3 is the
            // fourth row. Every case sets the visibility of both views, because recycled holders
            // keep the state of a previous row.
            switch(position)
            {
                case 3:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    break;

                case 7:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                    break;

                case 11:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    break;

                case 15:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                    break;

                case 19:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                    break;

                case 23:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                    break;

                case 27:
                    holder.resticon.setVisibility(View.VISIBLE);
                    holder.progressBar.setVisibility(View.INVISIBLE);

                    break;

                default:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.resticon.setVisibility(View.INVISIBLE);

            }
            // The progress string is parsed as a whole number, so "50" sets 50, and a non-integer
            // string throws NumberFormatException.
            holder.progressBar.setProgress(Integer.parseInt(dailyprogress.get(position)));
        }


    }

    // total number of rows
    @Override
    public int getItemCount() {
        return dayname.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dayname_view;
        CircleProgressBar progressBar;
        ImageView resticon;

        ViewHolder(View itemView) {
            super(itemView);
            dayname_view = itemView.findViewById(R.id.daynmbr);
            progressBar=itemView.findViewById(R.id.progressbar);
            resticon=itemView.findViewById(R.id.restimage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) while the row's data is being updated or
            // removed, and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // The index is a row position; the returned value is the day name, not the progress.
        return dayname.get(id);
    }

    // allows clicks events to be caught
     void setClickListener(ItemClickListener itemClickListener) {
        // Passing null turns row clicks off, since onClick checks for null.
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
