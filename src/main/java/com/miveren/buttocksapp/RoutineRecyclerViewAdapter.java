/*
 * Shows routine rows in a RecyclerView and turns a tap on the first or second row into the start
 * of a session. Each row has a time icon, a time text, workout, duration and calorie texts, and a
 * background. A tap stores the row index under "positionn" in the "mypreferences" store. It then
 * compares each date in the Dates table with today, and a gap of a day or more resets the
 * "morning", "evening" and "recomplete" flags to 0. The tapped row's flag is read last: 1 shows an
 * "Already complete" toast, and anything else starts RoutineExercises.
 */
package com.miveren.buttocksapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RoutineRecyclerViewAdapter extends RecyclerView.Adapter<RoutineRecyclerViewAdapter.ViewHolder> {

    /**
     * Rows to show, one per adapter position; the list given to the constructor is kept by
     * reference, so changes to it show up after the adapter is notified.
     */
    private List<RoutineSetterGetter> item_list;
    private LayoutInflater mInflater;
    private ItemClickListener mClickListener;
    Context context;
    /**
     * Last flag values read from preferences in onClick; morning is only assigned in the first-row
     * branch and evening only in the second.
     */
    int morning, evening;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    DatabaseHelper databaseHelper;
    Cursor data;
    /**
     * Whole days between a stored date and today, as computed for the last Dates row checked;
     * starts at 0.
     */
    long dayenable;

    // data is passed into the constructor
    RoutineRecyclerViewAdapter(Context context, List<RoutineSetterGetter> itemlist) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.item_list = itemlist;
        // Same preference file that RoutineStartBtnActivity reads "recomplete" from, so the reset
        // below also sends that activity back to the first exercise.
        sharedPreferences = context.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        databaseHelper = new DatabaseHelper(context);
        dayenable = 0;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself; parent is
        // passed only so the layout params are resolved.
        View view = mInflater.inflate(R.layout.routine_recycler_item_view_layout, parent , false);
        return new ViewHolder(view);
    }

    // binds the data to the item when the itemview is created for a particular position
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set from the same RoutineSetterGetter; icon and background are resource
        // ids, not images.
        holder.timeicon.setImageResource(item_list.get(position).getIcon());
        holder.timetext.setText(item_list.get(position).getTime_text());
        holder.workouts.setText(item_list.get(position).getWorkout_text());
        holder.duration.setText(item_list.get(position).getDuration_text());
        holder.kcal.setText(item_list.get(position).getKcal_text());
        holder.background_img.setBackgroundResource(item_list.get(position).getBackground_img());
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return item_list.size();
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView timeicon;
        TextView timetext,workouts,duration,kcal;
        RelativeLayout background_img;
        /**
         * The child views are looked up once per holder, so binding a recycled row does no
         * findViewById calls.
         */
        ViewHolder(View itemView) {
            super(itemView);
            timeicon = itemView.findViewById(R.id.time_icon);
            timetext = itemView.findViewById(R.id.time_text);
            workouts = itemView.findViewById(R.id.workouts_text);
            duration = itemView.findViewById(R.id.duration_text);
            kcal = itemView.findViewById(R.id.cal_text);
            background_img = itemView.findViewById(R.id.backgroundimage);
            itemView.setOnClickListener(this);
        }

        public void onClick(View view) {
            // getAdapterPosition returns -1 while a row is being removed, and then neither branch
            // below runs.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
            // Row 0 is the morning session and row 1 the evening session; the two branches match
            // except for the flag they read.
            if(getAdapterPosition() == 0){
                // commit writes synchronously, so the stored index is in place before
                // RoutineExercises is started below.
                editor.putInt("positionn", 0);
                editor.commit();

                //Check Date
                data = databaseHelper.getdata("SELECT Col_Previous_Date FROM Dates");
                // Every row in Dates is checked, so with several rows one date that is a day or
                // more away is enough to reset the flags.
                while (data.moveToNext()){
                    String date_before = data.getString(0);
                    Date date = Calendar.getInstance().getTime();
                    // English locale keeps the month abbreviations the same on every device, so
                    // stored dates parse whatever the phone language is.
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    String date_current = dateFormat1.format(date);
                    Date d1 = null;
                    Date d2 = null;
                    try {
                        d1 = dateFormat1.parse(date_before);
                        // Formatting today and parsing it back drops the time of day, so both
                        // dates are at midnight and their gap is a whole number of days.
                        d2 = dateFormat1.parse(date_current);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The absolute value makes a stored date in the future count the same as one
                    // in the past.
                    long diff = Math.abs(d2.getTime() - d1.getTime());

                    // Example: a stored date two days before today gives 172,800,000 ms, and
                    // dividing by 86,400,000 gives 2.
                    dayenable = diff / (24 * 60 * 60 * 1000);
                    System.out.println(dayenable);
                    System.out.println(morning);
                    System.out.println(evening);
                    // A stored date of today gives 0, so the completion flags keep their values
                    // for the rest of the day.
                    if(dayenable>0){
                        editor.putInt("morning", 0);
                        editor.putInt("evening",0);
                        editor.putInt("recomplete", 0);
                        editor.commit();
                    }
                }

                // 1 marks the session as done. Any other value, including the default 0, opens the
                // exercises. It is read after the reset above, so a new day opens at once.
                morning = sharedPreferences.getInt("morning", 0);
                // The toast blocks a second morning run on the same day.
                if(morning == 1){
                    Toast.makeText(context, "Already complete", Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(context, RoutineExercises.class);
                    context.startActivity(intent);
                }

            }else if(getAdapterPosition() == 1){
                // Same date check and reset as the morning branch, followed by a read of the
                // evening flag.
                editor.putInt("positionn", 1);
                editor.commit();

                //Check Date
                data = databaseHelper.getdata("SELECT Col_Previous_Date FROM Dates");
                while (data.moveToNext()){
                    String date_before = data.getString(0);
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    String date_current = dateFormat1.format(date);
                    Date d1 = null;
                    Date d2 = null;
                    try {
                        d1 = dateFormat1.parse(date_before);
                        d2 = dateFormat1.parse(date_current);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    long diff = Math.abs(d2.getTime() - d1.getTime());

                    dayenable = diff / (24 * 60 * 60 * 1000);
                    System.out.println(dayenable);
                    System.out.println(morning);
                    System.out.println(evening);
                    if(dayenable>0){
                        editor.putInt("morning", 0);
                        editor.putInt("evening",0);
                        editor.putInt("recomplete", 0);
                        editor.commit();
                    }
                }

                // Read after the reset loop, so an evening marked done on an earlier day opens the
                // exercises again.
                evening = sharedPreferences.getInt("evening", 0);
                if(evening == 1){
                    Toast.makeText(context, "Already complete", Toast.LENGTH_SHORT).show();
                }
                else{
                    Intent intent = new Intent(context, RoutineExercises.class);
                    context.startActivity(intent);
                }

            }
        }
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
