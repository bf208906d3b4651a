/*
 * Builds a weekly report screen from the local database and lets the user edit their stored weight
 * and height. onCreateView reads lifetime totals, works out the Monday-to-Sunday dates of the
 * current week, and queries each day's workout count and weight into two bar charts. The same
 * dates, as day-of-month numbers, fill a horizontal calendar strip. The stored weight and height
 * give a BMI, which selects and highlights a slice of a fixed classification pie chart. The edit
 * dialog writes new values back and then detaches and reattaches the fragment, so onCreateView
 * runs again and every view is rebuilt from the database.
 */
package com.miveren.buttocksapp.advanced;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.HorizontalCalenderAdapter;
import com.miveren.buttocksapp.HorizontalCalenderGetterSetter;
import com.miveren.buttocksapp.R;
import com.miveren.buttocksapp.UnitsStandard;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.concurrent.TimeUnit;

/**
 * The fields hold views and intermediate values shared between onCreateView, the input dialog and
 * its click listeners, so the dialog can read the unit and values loaded during view creation.
 */
public class ReportFragment_Advanced extends Fragment {


    /**
     * Day key used in the Daily_report_advanced queries: day of month followed by the English
     * short weekday, for example "14Mon".
     */
    String dat;
    RecyclerView recyclerView;
    ArrayList<HorizontalCalenderGetterSetter> list;
    HorizontalCalenderAdapter horizontalCalenderAdapter;
    String query;
    /**
     * One cursor field is reused by every query; each new query replaces the reference to the
     * previous cursor.
     */
    Cursor data;
    DatabaseHelper databaseHelper;
    BarChart barChart_exercise,barChart_weight;
    PieChart pieChart_bmi;
    Calendar calendar;
    String[] months,days;
    TextView totalworkouts,totalkcal,totalduration,weight_view,bmiview,heightview;
    String total_workouts;
    float total_kcal;
    long total_duration;
    String weightunit,heightunit;
    float weight,height,bmi,heightm,ft;
    StringTokenizer stringTokenizer;
    TextView categorieview;
    AlertDialog dialog;
    AlertDialog.Builder alertDialog;
    Button editbmi,editheight;

    /**
     * Track which weight unit and which height unit the dialog is showing; exactly one of each
     * pair is set by inputdata and flipped by the unit buttons.
     */
    boolean lbs,kg,cm,in;
    /**
     * workoutss is a running sum of one day's workout rows and is reset to 0 after each day of the
     * chart loop.
     */
    int weightinkg,workoutss,tworkoutss;
    float sin;
    EditText weight_edit,height_edit;
    Button okbtn,kgbtn,lbsbtn,cmbtn,inbtn,cancelbtn;

    View view_3,view;
    AdView mAdView;
    RelativeLayout relativeLayout;


    public ReportFragment_Advanced() {
        // Required empty public constructor
    }


    /**
     * Everything is built synchronously in order: totals, week dates, calendar strip, workout
     * chart, weight chart, then BMI and pie chart; the pie highlighting parses the BMI text set
     * earlier, so that order matters.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_report_fragment_advanced, container, false);
        recyclerView=view.findViewById(R.id.calender_recycler_view);
        barChart_exercise=view.findViewById(R.id.barchart_exercise);
        barChart_weight=view.findViewById(R.id.barchart_weight);
        pieChart_bmi=view.findViewById(R.id.piechart_bmi);

        totalworkouts=view.findViewById(R.id.workouts_counter_view);
        totalkcal=view.findViewById(R.id.kcal_counter_view);
        totalduration=view.findViewById(R.id.total_duration_counter_view);

        list=new ArrayList<>();

        list.clear();
        databaseHelper=new DatabaseHelper(getContext());
        calendar=Calendar.getInstance();


        months= new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
                "Aug", "Sep", "Oct", "Nov", "Dec"};

        weight_view=view.findViewById(R.id.current_counter_view);
        bmiview=view.findViewById(R.id.bmi_counter_view);
        heightview=view.findViewById(R.id.current_height_counter_view);
        editbmi=view.findViewById(R.id.edit_bmi_btn);
        editheight=view.findViewById(R.id.edit_height_btn);
        categorieview=view.findViewById(R.id.categorieview);
        alertDialog = new AlertDialog.Builder(getContext());
        days=new String[]{"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};
        workoutss=0;




        relativeLayout=view.findViewById(R.id.l4);
        mAdView=view.findViewById(R.id.bannerads);
        view_3=view.findViewById(R.id.view3);

        //admob banner
        com.google.android.gms.ads.AdRequest adRequest= new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        // The ad container starts hidden; once a banner loads it is shown and view3 is hidden in
        // its place.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);
            }
        });

        //views for total workouts,calories and time
        query="SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report_advanced";
        // If Report_advanced has several rows, only the values from the last row remain after the
        // loop.
        data=databaseHelper.getdata(query);

        while(data.moveToNext()){
            total_workouts=data.getString(0);
            total_kcal=Float.parseFloat(data.getString(1));
            total_duration=Long.parseLong(data.getString(2));
        }
        //setting up views for total workouts,calories and time
        totalworkouts.setText(total_workouts);
        totalkcal.setText(String.format("%.2f",total_kcal));
        // Shows whole minutes and leftover seconds, with minutes not capped at 60: 3,725,000 ms is
        // 62 minutes and 3725 - 3720 = 5 seconds, giving "62:05".
        totalduration.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(total_duration),
                TimeUnit.MILLISECONDS.toSeconds(total_duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_duration))));




//getting list of dates of current week from Monday to Sunday
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday as the first day of the week, setting DAY_OF_WEEK moves to this week's
        // Monday; the variable named today holds that Monday.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        Date today = calendar.getTime();



        // Because the week starts on Monday, Sunday resolves to the end of the same week, six days
        // after the Monday above and at the same time of day.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        Date sunday = calendar.getTime();


        // getDatesBetween excludes its end date, so from Monday to Sunday it returns six dates,
        // Mon to Sat, at indices 0 to 5; Sunday is taken from its own Date. getDate gives only the
        // day of the month.
        list.add(new HorizontalCalenderGetterSetter("Mon",getDatesBetween(today,sunday).get(0).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Tue",getDatesBetween(today,sunday).get(1).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Wed",getDatesBetween(today,sunday).get(2).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Thu",getDatesBetween(today,sunday).get(3).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Fri",getDatesBetween(today,sunday).get(4).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sat",getDatesBetween(today,sunday).get(5).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sun",sunday.getDate()));



        // The strip scrolls horizontally and shows the seven day-name and day-of-month pairs in
        // list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        horizontalCalenderAdapter=new HorizontalCalenderAdapter(getActivity(),list);
        recyclerView.setAdapter(horizontalCalenderAdapter);


        // Bars use the day of the month as x and the day's workout count as y, so a week crossing
        // a month end places the later days at small x values.
        List<BarEntry> entries=new ArrayList<>();
        //setting up workouts barchart
        for (int i=0;i<7;i++){
            // Indices 0 to 5 come from getDatesBetween and index 6 from sunday, matching the six
            // dates that call returns.
            if(i<=5) {
                SimpleDateFormat sdf = new SimpleDateFormat("EE", Locale.ENGLISH);
                String dayName = sdf.format(Calendar.getInstance().getTime());
                // The key must match what the dialog's OK button writes, for example day 14 and
                // "Mon" give "14Mon".
                dat = getDatesBetween(today, sunday).get(i).getDate() + days[i];
                query = "SELECT Col_Total_WorkOuts FROM Daily_report_advanced" + " WHERE Col_Date='" + dat + "'";
                data = databaseHelper.getdata(query);
                while (data.moveToNext()) {
                    // A bar entry is added for each matching row, each carrying the sum so far;
                    // one row per date gives one bar per day, and a day with no row gets no bar.
                    workoutss +=Integer.valueOf(data.getString(0));
                    entries.add(new BarEntry(getDatesBetween(today, sunday).get(i).getDate(), workoutss));
                }


            }else {
                dat = sunday.getDate() +days[i];
                query = "SELECT Col_Total_WorkOuts FROM Daily_report_advanced" + " WHERE Col_Date='" + dat + "'";
                data = databaseHelper.getdata(query);
                while (data.moveToNext()) {
                    workoutss +=Integer.valueOf(data.getString(0));
                    entries.add(new BarEntry(sunday.getDate(), workoutss));
                }

            }
            // Reset so the next day's sum does not include this day's workouts.
            workoutss=0;
        }

        BarDataSet barDataSet=new BarDataSet(entries,"BarDataSet");
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        // This local named data hides the Cursor field for the rest of the method, which is why
        // the cursor is reached through this.data from here on.
        BarData data=new BarData(barDataSet);
        data.setDrawValues(false);
        data.setBarWidth(0.9f);

        barChart_exercise.setMinimumHeight(300);
        barChart_exercise.setData(data);
        barChart_exercise.setFitBars(true);
        barChart_exercise.setBorderColor(Color.rgb(50, 190, 166));
        barChart_exercise.getDescription().setEnabled(false);
        barChart_exercise.setTouchEnabled(false);
        barChart_exercise.setDoubleTapToZoomEnabled(false);
        barChart_exercise.setPinchZoom(false);
        barChart_exercise.invalidate();

        //setting up weight barchart
        List<BarEntry> entries2=new ArrayList<>();

        // Same day loop as the workout chart, but each row's stored weight becomes the bar height,
        // added as read without summing.
        for (int i=0;i<7;i++){
            if(i<=5) {
                dat = getDatesBetween(today, sunday).get(i).getDate() + days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report_advanced" + " WHERE Col_Date='" + dat + "'";
                this.data = databaseHelper.getdata(query);
                while (this.data.moveToNext()) {
                    double d = Double.parseDouble(this.data.getString(0));
                    entries2.add(new BarEntry(getDatesBetween(today, sunday).get(i).getDate(), Float.valueOf(String.valueOf(d))));
                }


            }else {
                dat = sunday.getDate() +days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report_advanced" + " WHERE Col_Date='" + dat + "'";
                this.data = databaseHelper.getdata(query);
                while (this.data.moveToNext()) {
                    double d= Double.parseDouble(this.data.getString(0));
                    entries2.add(new BarEntry(sunday.getDate(),(float) d));
                }

            }


        }

        // The last row read supplies weight in column 1, its unit in 2, height in 3 and its unit
        // in 4; the string switches below need these units to be set, so the table is expected to
        // hold at least one row.
        query="SELECT * FROM Weight_Length_advanced";
        this.data=databaseHelper.getdata(query);
        while (this.data.moveToNext()){
            weight=Float.parseFloat(this.data.getString(1));
            weightunit=this.data.getString(2);

            height=Float.parseFloat(this.data.getString(3));
            heightunit=this.data.getString(4);

        }
        // Each of the four unit combinations converts to kilograms and metres, computes weight
        // divided by height squared, and shows it with two decimals in US format so it can be
        // parsed back later.
        switch (weightunit){
            case "lbs":
                // The kilogram value is cut to a whole number before display and BMI, for example
                // 154 lbs / 2.2046 = 69.85, shown and used as 69.
                weightinkg=(int)(weight/2.2046);
                weight_view.setText(weightinkg + " kg");
                switch (heightunit){
                    case "in":
                        heightm=(float)(height / 39.37);
                        // For 70 in, 70 / 39.37 = 1.778 m, and 69 / 1.778² = 69 / 3.161 ≈ 21.83.
                        bmi=weightinkg / (heightm * heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        // Inches times 0.083333 gives feet; splitting the formatted number on "."
                        // keeps only the whole feet, for example 70 in gives "5.83", then "5",
                        // shown as "5.00ft".
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height * 0.083333),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;
                    case "cm":
                        heightm=height / 100;
                        bmi=weightinkg / (heightm * heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        // Centimetres times 0.032808 gives feet, again keeping only the whole
                        // part: 178 cm gives 5.84, shown as "5.00ft".
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height * 0.032808),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");

                        break;
                }
                break;
            case "kg":
                // The weight is shown as the float is printed, for example "70.0 kg", without the
                // rounding used for pounds.
                weight_view.setText(weight + " kg");
                switch (heightunit){
                    case "in":
                        heightm=(float) (height / 39.37);
                        bmi=weight / (heightm * heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height * 0.083333),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");

                        break;
                    case "cm":
                        heightm=height / 100;
                        // For 70 kg and 175 cm, 70 / 1.75² = 70 / 3.0625 ≈ 22.86.
                        bmi=weight / (heightm * heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height * 0.032808),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");

                        break;
                }
                break;

        }



        // Same bar setup as the workout chart, with a different colour set and the weight entries.
        BarDataSet barDataSet2=new BarDataSet(entries2,"BarDataSet");
        barDataSet2.setColors(ColorTemplate.COLORFUL_COLORS);

        BarData data2=new BarData(barDataSet2);
        data2.setBarWidth(0.9f);
        data2.setDrawValues(false);

        barChart_weight.setMinimumHeight(300);
        barChart_weight.setData(data2);
        barChart_weight.setFitBars(true);
        barChart_weight.setBorderColor(Color.rgb(50, 190, 166));
        barChart_weight.getDescription().setEnabled(false);
        barChart_weight.setTouchEnabled(false);
        barChart_weight.setDoubleTapToZoomEnabled(false);
        barChart_weight.setPinchZoom(false);
        barChart_weight.invalidate();

        //setting up bmi piechart
        List<PieEntry> entry=new ArrayList<>();

        // Each slice value is the upper BMI bound of its category; the loop below uses these same
        // values as range limits to pick the category.
        entry.add(new PieEntry(18.5f,"Under Weight"));
        entry.add(new PieEntry(24.9f,"Normal Weight"));
        entry.add(new PieEntry(29.9f,"Over Weight"));
        entry.add(new PieEntry(34.9f,"ClassI Obesity"));
        entry.add(new PieEntry(39.9f,"ClassII Obesity"));
        entry.add(new PieEntry(49.9f,"ClassIII Obesity"));


        PieDataSet pieDataSet=new PieDataSet(entry,"BMI Classification");
        pieDataSet.setSliceSpace(3);
        pieDataSet.setSelectionShift(5);
        // Colours are kept in an array, not only passed to the data set, because the loop below
        // also uses colors[i] to tint the category text.
        Integer colors[]={Color.rgb(170,183,184),Color.rgb(46,204,113),Color.rgb(31,97,141),Color.rgb(250,215,160),Color.rgb(220,118,51),Color.rgb(255,0,0)};
        pieDataSet.setColors(Arrays.asList(colors));
        PieData pieData=new PieData(pieDataSet);
        // With percent values on, each slice shows its share of the sum of all six bounds, not a
        // BMI value.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(15f);


        pieChart_bmi.setData(pieData);
        pieChart_bmi.setUsePercentValues(true);
        pieChart_bmi.setDrawHoleEnabled(true);
        pieChart_bmi.setEntryLabelTextSize(10);
        pieChart_bmi.setHoleRadius(30f);
        pieChart_bmi.setTransparentCircleRadius(40f);
        pieChart_bmi.setRotationAngle(0);
        pieChart_bmi.setRotationEnabled(true);
        pieChart_bmi.animateY(6000);
        pieChart_bmi.setRotation(0f);
        pieChart_bmi.getLegend().setEnabled(false);
        pieChart_bmi.getDescription().setEnabled(false);


        // Each case tests whether the shown BMI falls in its range: case 0 covers 0 to 18.5
        // inclusive, and case i covers above entry i-1 up to entry i inclusive. For example, BMI
        // 22.40 is above 18.5 and at most 24.9, so slice 1, "Normal Weight", is highlighted and
        // the label turns green. A BMI above 49.9 matches no case, so nothing is highlighted and
        // the category text stays as the layout set it.
        for(int i=0;i<entry.size();i++) {
            Entry entry1=entry.get(i);
            PieEntry pieentry=(PieEntry)entry1;

            switch (i) {

                case 0:
                    // The BMI is read back from the TextView, which holds the two-decimal text
                    // written above, so slices are compared with the rounded value.
                    if (Float.parseFloat(bmiview.getText().toString()) >= 0 && Float.parseFloat(bmiview.getText().toString()) <= pieentry.getValue()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                case 1:
                    PieEntry entry2=entry.get(i-1);
                    // The lower bound is the previous slice's value and is exclusive, so a BMI
                    // exactly on a bound, such as 24.90, belongs to the lower category.
                    if (Float.parseFloat(bmiview.getText().toString())>entry2.getValue() && Float.parseFloat(bmiview.getText().toString()) <= pieentry.getValue()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                case 2:
                    PieEntry entry3=entry.get(i-1);
                    // From here on the upper bound is read with getY, which holds the same number
                    // as getValue for these entries.
                    if (Float.parseFloat(bmiview.getText().toString())>entry3.getValue() && Float.parseFloat(bmiview.getText().toString()) <= entry1.getY()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                case 3:
                    PieEntry entry4=entry.get(i-1);
                    if (Float.parseFloat(bmiview.getText().toString())>entry4.getValue() && Float.parseFloat(bmiview.getText().toString()) <= entry1.getY()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                case 4:
                    PieEntry entry5=entry.get(i-1);
                    if (Float.parseFloat(bmiview.getText().toString())>entry5.getValue() && Float.parseFloat(bmiview.getText().toString()) <= entry1.getY()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                case 5:
                    PieEntry entry6=entry.get(i-1);
                    if (Float.parseFloat(bmiview.getText().toString())>entry6.getValue() && Float.parseFloat(bmiview.getText().toString()) <= entry1.getY()) {
                        pieChart_bmi.highlightValue(i, 0, false);

                        categorieview.setText(pieentry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
            }




        }

        pieChart_bmi.invalidate();
        // Both edit buttons open the same dialog, built from a freshly inflated layout on each
        // click so it has new input fields every time.
        editbmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(view);
            }
        });

        editheight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(view);
            }
        });

        return view;
    }




    //for input dialog to change ur weight and height & bmi
    private void inputdata(View view){
        // The dialog's buttons and fields are kept in fields so the click listeners set up below
        // can reach them.
        okbtn=view.findViewById(R.id.ok_btn);
        cancelbtn=view.findViewById(R.id.cancel_btn);
        kgbtn=view.findViewById(R.id.kg_btn);
        lbsbtn=view.findViewById(R.id.lbs_btn);
        cmbtn=view.findViewById(R.id.cm_btn);
        inbtn=view.findViewById(R.id.in_btn);
        weight_edit=view.findViewById(R.id.weighttext);
        height_edit=view.findViewById(R.id.heighttext);
        height_edit.setText(String.valueOf(height));
        // Sets the unit flags and highlights the stored units, and prefills both fields with the
        // stored values to two decimals; the unit buttons rely on these flags to know which way to
        // convert.
        switch (weightunit){
            case "lbs":

                lbs=true;
                kg=false;

                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "in":

                        in=true;
                        cm=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));

                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                    case "cm":

                        cm=true;
                        in=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));

                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;

                }




                break;
            case "kg":

                kg=true;
                lbs=false;

                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "in":

                        in=true;
                        cm=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));

                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                    case "cm":

                        cm=true;
                        in=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));

                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;

                }
                break;

        }


        // Each unit button converts the field's current text into its own unit and swaps the
        // highlight, so the flags always name the unit of the value now in the field.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=String.valueOf(weight_edit.getText());
                // The value is converted only when switching away from the other unit, so pressing
                // the active unit again, or with the field empty, leaves it as typed.
                if (lbs && !s.isEmpty()) {
                    lbs = false;
                    kg = true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundColor(Color.TRANSPARENT);
                    double d= 2.2046;
                    // For example, 150 lbs / 2.2046 gives 68.04 kg.
                    d=Float.parseFloat(s)/d;
                    weight_edit.setText(String.format(Locale.US, "%.2f", d));

                }

            }
        });

        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=String.valueOf(weight_edit.getText());
                if (kg && !s.isEmpty()) {
                    kg = false;
                    lbs = true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundColor(Color.TRANSPARENT);
                    double d= 2.2046;
                    // For example, 68.04 kg × 2.2046 gives 150.00 lbs.
                    d=Float.parseFloat(s)*d;
                    weight_edit.setText(String.format(Locale.US, "%.2f", d));
                }

            }
        });

        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=String.valueOf(height_edit.getText());
                if (in && !s.isEmpty()) {
                    in = false;
                    cm = true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundColor(Color.TRANSPARENT);
                    double d= 0.3937;
                    // Inches are divided by 0.3937 to give centimetres, for example 70 in gives
                    // 177.80 cm.
                    d=Float.parseFloat(s)/d;
                    height_edit.setText(String.format(Locale.US, "%.2f", d));
                }

            }
        });

        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s=String.valueOf(height_edit.getText());
                if (cm && !s.isEmpty()) {
                    cm = false;
                    in = true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundColor(Color.TRANSPARENT);
                    double d= 0.3937;
                    // Centimetres times 0.3937 give inches, for example 180 cm gives 70.87 in.
                    d=Float.parseFloat(s)*d;
                    height_edit.setText(String.format(Locale.US, "%.2f",d));
                }

            }
        });

        alertDialog.setView(view);
        // The OK and Cancel listeners are attached after show, once dialog holds the shown
        // instance they dismiss.
        dialog=alertDialog.show();

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(getContext(), weight_edit, height_edit))
                    return;
                Calendar c=Calendar.getInstance();
                Date date=c.getTime();
                SimpleDateFormat s1= new SimpleDateFormat("d");
                SimpleDateFormat s=new SimpleDateFormat("EE", Locale.ENGLISH);
                // Builds today's key in the same day-of-month plus English weekday form the charts
                // query, so the weight written here lands on today's bar.
                final String date_string = s1.format(date) + s.format(date.getTime());
                // user input is quoted and escaped before it goes into the SQL text
                String weight_value = DatabaseUtils.sqlEscapeString(weight_edit.getText().toString());
                if (lbs) {
                    // The Weight_Length_advanced update has no WHERE clause, so it changes every
                    // row; the daily update changes only today's row, and does nothing if today
                    // has no row yet.
                    query = "UPDATE Weight_Length_advanced SET Col_Weight=" + weight_value + ",Col_Weight_Unit='lbs'";
                    databaseHelper.update(query);
                    query = "UPDATE Daily_report_advanced SET Col_Total_Weight=" + weight_value + " WHERE Col_Date='" + date_string + "'";
                    databaseHelper.update(query);

                } else if (kg) {
                    query = "UPDATE Weight_Length_advanced SET Col_Weight=" + weight_value + ",Col_Weight_Unit='kg'";
                    databaseHelper.update(query);
                    query = "UPDATE Daily_report_advanced SET Col_Total_Weight=" + weight_value + " WHERE Col_Date='" + date_string + "'";
                    databaseHelper.update(query);
                }

                // The height limits match each other, since 54 in × 2.54 = 137.16 cm.
                if (cm) {
                    // A height below the limit only shows a toast; the weight written above stays
                    // saved, and the dialog still closes and the screen refreshes.
                    if(Float.parseFloat(height_edit.getText().toString())>=137.16) {
                        query = "UPDATE Weight_Length_advanced SET Col_Height=" + DatabaseUtils.sqlEscapeString(height_edit.getText().toString()) + ",Col_Height_Unit='cm'";
                        databaseHelper.update(query);
                    }else {
                        Toast.makeText(getContext(),"Height must be greater than or equal 137.16cm ",Toast.LENGTH_SHORT).show();

                    }

                } else if (in) {
                    if(Float.parseFloat(height_edit.getText().toString())>=54) {
                        query = "UPDATE Weight_Length_advanced SET Col_Height=" + DatabaseUtils.sqlEscapeString(height_edit.getText().toString()) + ",Col_Height_Unit='in'";
                        databaseHelper.update(query);
                    }else {
                        Toast.makeText(getContext(),"Height must be greater than or equal 54in ",Toast.LENGTH_SHORT).show();

                    }
                }
                dialog.dismiss();
                // Detaching and reattaching the fragment runs onCreateView again, so the totals,
                // charts, BMI and category are rebuilt from the updated tables.
                getFragmentManager().beginTransaction().detach(ReportFragment_Advanced.this).attach(ReportFragment_Advanced.this).commit();





            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns each day from startDate up to but not including endDate, at the same time of day as
     * startDate; equal or reversed dates give an empty list.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);


        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        // The loop stops once the calendar reaches the end, so for a Monday and the Sunday six
        // days later at the same time it collects six dates, Monday to Saturday.
        while (calendar.before(endCalendar)) {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE, 1);
        }



        return datesInRange;
    }
}
