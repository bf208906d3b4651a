/*
 * Shows HorizontalCalenderGetterSetter items as a row of day-name and date cells. The cell whose
 * date number equals today's day of the month is highlighted. The static getDatesBetween builds a
 * list of consecutive days, one per calendar day. Cell taps go to an optional ItemClickListener
 * along with the adapter position.
 */
package com.miveren.buttocksapp;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class HorizontalCalenderAdapter extends RecyclerView.Adapter<HorizontalCalenderAdapter.ViewHolder> {
    LayoutInflater mInflater;
    ArrayList<HorizontalCalenderGetterSetter> list;
    Context context;
    DatabaseHelper databaseHelper;
    String query;
    String months[];
    Cursor data;
    ItemClickListener mClickListener;
    long differenceDates;


    public HorizontalCalenderAdapter(Context context, ArrayList<HorizontalCalenderGetterSetter> list) {
        this.context = context;
        this.list = list;

        this.mInflater = LayoutInflater.from(context);
        databaseHelper = new DatabaseHelper(context);
        // Short month names in calendar order, so index 0 is January, matching Calendar.MONTH
        // numbering.
        months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    }

    @NonNull
    @Override
    public HorizontalCalenderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;

        // inflates the row layout from xml when needed
        view = mInflater.inflate(R.layout.horizontal_recycler_item_view_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HorizontalCalenderAdapter.ViewHolder viewHolder, int i) {

        //  find current date
        String date_n = new SimpleDateFormat("d").format
                (Calendar.getInstance().getTime());
        // Builds today's key as day number plus English short weekday, for example "5Mon", the
        // format matched against Col_Date.
        String date = date_n + new SimpleDateFormat
                ("EE", Locale.ENGLISH).format(Calendar.getInstance().getTime());

        // Today's day of the month as an int, compared with each item's date below.
        int current_date = Integer.parseInt(new SimpleDateFormat("d").format
                (Calendar.getInstance().getTime()));


        query = "SELECT Col_Total_WorkOuts ,Col_Date FROM Daily_report " +
                "WHERE Col_Date='" + date + "'";
        data = databaseHelper.getdata(query);
        data.close();

        // Only the day number is compared, so an item dated the 5th is highlighted on the 5th of
        // any month.
        if (current_date == list.get(i).getDate()) {
            viewHolder.date.setTextColor(Color.parseColor("#008E8A"));
            viewHolder.image.setImageResource(R.drawable.circlestroke);

        } else {
            // A reused row may still show today's colour and circle.
            viewHolder.date.setTextColor(viewHolder.day_name.getTextColors());
            viewHolder.image.setImageDrawable(null);
        }

        viewHolder.day_name.setText(list.get(i).getDay_name());

        viewHolder.date.setText(String.valueOf(list.get(i).getDate()));

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns one Date per day from startDate up to but not including endDate, each keeping
     * startDate's time of day. For example, Jan 1 10:00 to Jan 4 10:00 gives Jan 1, 2 and 3. An
     * endDate not after startDate gives an empty list.
     */
    public static List<Date> getDatesBetween
            (Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);

        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        while (calendar.before(endCalendar)) {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }
        return datesInRange;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView day_name;
        TextView date;
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            day_name = itemView.findViewById(R.id.dayname_view);
            image = itemView.findViewById(R.id.image_view);
            date = itemView.findViewById(R.id.date_view);

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The listener is optional, so taps are ignored until setClickListener has been
            // called.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public interface ItemClickListener {

        void onItemClick(View view, int position);
    }

}
