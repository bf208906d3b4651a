/*
 * Binds a list of day names and a matching list of progress strings to RecyclerView rows, each
 * with a label, a circular progress bar and a rest icon. The lists are parallel: row n shows item
 * n of each. The size of dayname sets the row count, so dailyprogress must be at least as long.
 * Each ViewHolder passes a tap to the ItemClickListener registered through setClickListener,
 * together with the row's adapter position. getItem maps that position back to the day name.
 */
package com.miveren.buttocksapp.intermediate;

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

//Adapter for Day List
public class DayRecyclerViewAdapter_Intermediate extends RecyclerView.Adapter<DayRecyclerViewAdapter_Intermediate.ViewHolder>{

    private List<String> dayname;
    private List<String> dailyprogress;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    private CircleProgressBar progressBar;


    // data is passed into the constructor
    DayRecyclerViewAdapter_Intermediate(Context context, List<String> data, List<String> dailyprogressvalue, CircleProgressBar progressbar) {
        // Both lists are stored by reference, so the caller's later changes appear once the
        // adapter is notified.
        this.mInflater = LayoutInflater.from(context);
        this.dayname = data;
        this.dailyprogress=dailyprogressvalue;
        this.progressBar=progressbar;

    }

    // inflates the row layout from xml when needed
    @Override
    public DayRecyclerViewAdapter_Intermediate.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.day_recycler_item_view_layout, parent, false);
        return new DayRecyclerViewAdapter_Intermediate.ViewHolder(view);
    }

    // binds the data to the textView in each row
    @Override
    public void onBindViewHolder(DayRecyclerViewAdapter_Intermediate.ViewHolder holder, int position) {
        // Any value that takes the else branch must be integer text, because Integer.parseInt
        // throws on anything else.
        String days = dayname.get(position);
        String progressbar =dailyprogress.get(position);
        holder.dayname_view.setText(days);
        // When this test is true, only the progress is reset and the visibility of the bar and
        // icon is left as the recycled holder had it.
        if(progressbar=="0"){
            holder.progressBar.setProgress(0);
        }
        else {
            // rest days show the rest icon instead of the progress circle
            switch (position){
                // Rest rows are every fourth position starting at 3 (3, 7, 11 and so on up to 27),
                // which are the fourth, eighth and so on up to the twenty-eighth rows.
                case 3:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 11:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 15:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 19:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 23:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                case 27:
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.resticon.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Both visibilities are set explicitly because a recycled holder may come from
                    // a rest row whose bar was hidden.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.resticon.setVisibility(View.INVISIBLE);
                    break;
            }
            // Progress is set on rest rows too, even though their bar is hidden.
            holder.progressBar.setProgress(Integer.parseInt(progressbar));
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Rows follow dayname only, so extra entries in dailyprogress are ignored.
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
            progressBar= itemView.findViewById(R.id.progressbar);
            resticon=itemView.findViewById(R.id.restimage);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps are dropped when no listener is set. getAdapterPosition returns NO_POSITION
            // (-1) for a row being removed, and that value is passed on unchanged.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // convenience method for getting data at click position
    String getItem(int id) {
        // Expects a position such as the one given to onItemClick; an out-of-range value makes
        // List.get throw.
        return dayname.get(id);
    }

    // allows clicks events to be caught
    void setClickListener(ItemClickListener itemClickListener) {
        // Replaces any earlier listener; passing null turns off tap callbacks.
        this.mClickListener = itemClickListener;
    }

    // callback for clicks on a day row
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
