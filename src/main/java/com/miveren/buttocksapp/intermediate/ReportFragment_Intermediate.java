/*
 * Builds a weekly progress report screen from a local SQLite database: lifetime totals, two bar
 * charts for the current Monday-to-Sunday week, a BMI value with its category on a pie chart, and
 * a dialog for editing weight and height. onCreateView reads every table, draws the charts and
 * wires the two edit buttons to inputdata. inputdata fills the dialog from the weight, height and
 * unit fields that onCreateView loaded, and shares the lbs/kg/in/cm flags with its button
 * listeners. On OK it writes to the database and detaches and reattaches the fragment, so
 * onCreateView runs again and redraws everything from the new rows.
 */
package com.miveren.buttocksapp.intermediate;

import android.app.AlertDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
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
 * Everything is built in onCreateView and rebuilt by a detach/attach cycle after an edit, so the
 * fields below hold only the state of the latest build.
 */
public class ReportFragment_Intermediate extends Fragment {



    View view;


    RecyclerView recyclerView;
    /**
     * Seven calendar cells, Monday first, each pairing a weekday label with that day's
     * day-of-month number for the horizontal strip.
     */
    ArrayList<HorizontalCalenderGetterSetter> list;
    HorizontalCalenderAdapter horizontalCalenderAdapter;

    BarChart barChart_exercise,barChart_weight;

    PieChart pieChart_bmi;


    DatabaseHelper databaseHelper;
    /**
     * One cursor field is reused for every query in turn, so each new query replaces the previous
     * cursor.
     */
    Cursor data;
    /**
     * dat holds the per-day lookup key, the day of month followed by the English weekday
     * abbreviation (day 14 on a Tuesday gives "14Tue").
     */
    String query,dat,weightunit,heightunit;



    /**
     * Index order Mon..Sun matches the index order of getDatesBetween's result, so days[i] names
     * the weekday of the i-th date.
     */
    String[] days,months;
    /**
     * Running sum of workouts for the day being read, reset to 0 after each day of the chart loop.
     */
    int workoutss,tworkoutss;

    //Textview
    TextView totalworkouts,totalkcal,weight_view,bmiview,heightview,categorieview,totalduration;

    Calendar calendar;

    Button editbmi,editheight,cancelbtn,okbtn,kgbtn,lbsbtn,cmbtn,inbtn;
    AlertDialog.Builder alertDialog;

    EditText weight_edit,height_edit;

    AlertDialog dialog;

    //Model
    String total_workouts;
    float total_kcal;
    long total_duration;

    RelativeLayout relativeLayout;
    AdView mAdView;
    View view_3;

    float sin;

/**
 * Units currently chosen in the edit dialog; each pair acts as a toggle, and the convert buttons
 * act only when switching away from the unit that is set.
 */
boolean lbs, in, kg, cm;


    /**
     * Holds only the whole-feet part of the height, which is taken from the text before the
     * decimal point.
     */
    float weight,height,ft;

    float bmi,heightm;

    StringTokenizer stringTokenizer;

    /**
     * Pounds converted to kilograms and truncated to an int, so the BMI for lbs users uses whole
     * kilograms.
     */
    int weightinkg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report_fragment__intermediate, container, false);


        //RecyclerView
        recyclerView = view.findViewById(R.id.calender_recycler_view);
        barChart_exercise = view.findViewById(R.id.barchart_exercise);
       barChart_weight = view.findViewById(R.id.barchart_weight);

       pieChart_bmi = view.findViewById(R.id.piechart_bmi);

        totalworkouts= view.findViewById(R.id.workouts_counter_view);
        totalkcal = view.findViewById(R.id.kcal_counter_view);
        totalduration = view.findViewById(R.id.total_duration_counter_view);

        // Starts empty on every build, so a rebuilt view never keeps calendar cells from an
        // earlier pass.
        list = new ArrayList<>();
        list.clear();
        databaseHelper = new DatabaseHelper(getContext());
        calendar = Calendar.getInstance();

        months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        weight_view = view.findViewById(R.id.current_counter_view);
        bmiview = view.findViewById(R.id.bmi_counter_view);

        heightview= view.findViewById(R.id.current_height_counter_view);

        editbmi = view.findViewById(R.id.edit_bmi_btn);

        editheight = view.findViewById(R.id.edit_height_btn);

        categorieview = view.findViewById(R.id.categorieview);



        // A single builder is kept and reused, so each edit click calls setView on it again and
        // shows a new dialog.
        alertDialog = new AlertDialog.Builder(getContext());



        days = new String[]{"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};

        workoutss =0;




        relativeLayout = view.findViewById(R.id.l4);
        mAdView = view.findViewById(R.id.bannerads);
        view_3 = view.findViewById(R.id.view3);





        // The ad container stays in its layout state until an ad actually loads; then it is shown
        // and view3 is hidden.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                relativeLayout.setVisibility(RelativeLayout.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);

            }
        });

        // Lifetime totals; if the table has several rows the loop keeps only the last one, and
        // with no rows the workout text stays null and both numbers stay 0.
        query = "SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report_intermediate";
        data = databaseHelper.getdata(query);

        while (data.moveToNext()) {
            total_workouts = data.getString(0);
            total_kcal = Float.parseFloat(data.getString(1));
            total_duration = Long.parseLong(data.getString(2));


        }
        totalworkouts.setText(total_workouts);
        totalkcal.setText(String.format("%.2f",total_kcal));

        // Milliseconds shown as minutes:seconds; 125000 ms is 2 minutes plus 125 − 120 = 5
        // seconds, giving "02:05". Minutes are not wrapped at 60, so 3700000 ms shows "61:40".
        totalduration.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(total_duration),
                TimeUnit.MILLISECONDS.toSeconds(total_duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_duration))));

        // The week is taken as Monday to Sunday. Monday is made the first day before the day is
        // chosen, so the week is the current one where Sunday starts the week, and Sunday lands six
        // days after Monday, which getDatesBetween needs to return anything.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date firstDayOfWeek = calendar.getTime();
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Date lastDayOfWeek = calendar.getTime();


        // getDatesBetween returns Monday through Saturday only (the end date is excluded), so
        // index i is Monday plus i days, and Sunday comes from lastDayOfWeek directly.
        list.add(new HorizontalCalenderGetterSetter("Mon",  getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(0).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Tue",getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(1).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Wed",getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(2).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Thu",getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(3).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Fri",getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(4).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sat",getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(5).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sun",lastDayOfWeek.getDate()));


    // Horizontal, non-reversed layout, so the cells read left to right from Monday.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        horizontalCalenderAdapter = new HorizontalCalenderAdapter(getActivity(), list);
        recyclerView.setAdapter(horizontalCalenderAdapter);


        List<BarEntry> entries_workout = new ArrayList<>();

            // One pass per weekday: indexes 0–5 take their date from getDatesBetween and index 6
            // uses Sunday, because the range list holds only six dates.
            for (int i = 0; i < 7; i++) {


                if(i<=5){
                    new SimpleDateFormat("EE", Locale.ENGLISH).format(Calendar.getInstance().getTime());
                    // Builds the daily key from the day of month and days[i]; the Wednesday
                    // falling on the 10th gives "10Wed", the same format the OK button writes.
                    dat = getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(i).getDate()+days[i];
                    query = "SELECT Col_Total_WorkOuts FROM Daily_report_intermediate WHERE Col_Date='"+dat+"'";
                    data = databaseHelper.getdata(query);
                    while(data.moveToNext()){
                        // Each matching row adds to the running sum and adds its own bar. Two rows
                        // of 2 and 3 on one day give bars of 2 and then 5, both at the same x
                        // value.
                        workoutss +=Integer.valueOf(data.getString(0));

                        // The x value is the day of the month, not the weekday index, so the bars
                        // sit at their calendar day numbers.
                        entries_workout.add(new BarEntry(getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(i).getDate(),workoutss));

                    }

                }else{

                    // Sunday uses lastDayOfWeek, the only source of Sunday's date in this loop.
                    dat = lastDayOfWeek.getDate()+days[i];
                    query = "SELECT Col_Total_WorkOuts FROM Daily_report_intermediate WHERE Col_Date='"+dat+"'";
                    data = databaseHelper.getdata(query);
                    while(data.moveToNext()){
                        workoutss +=Integer.valueOf(data.getString(0));

                        entries_workout.add(new BarEntry(lastDayOfWeek.getDate(),workoutss));

                    }



                }
// Reset so the next day's sum starts from zero.
workoutss = 0;
            }



        BarDataSet dataSet = new BarDataSet(entries_workout,"BarDataSet");
        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        BarData barData = new BarData(dataSet);
        barData.setDrawValues(false);
        // With one day per x unit, a width of 0.9 leaves a small gap between the bars of adjacent
        // days.
        barData.setBarWidth(0.9f);
        barChart_exercise.setMinimumHeight(300);
        barChart_exercise.setData(barData);
        barChart_exercise.setFitBars(true);
        barChart_exercise.setBorderColor(Color.rgb(50,190,166));
       barChart_exercise.getDescription().setEnabled(false);

        barChart_exercise.setTouchEnabled(false);
        barChart_exercise.setDoubleTapToZoomEnabled(false);
        barChart_exercise.setPinchZoom(false);
        barChart_exercise.invalidate();

//-----------------------------------------------------------------
        List<BarEntry> entries_weight = new ArrayList<>();

        // Same weekday walk as the workout chart, but each weight row becomes its own bar with
        // nothing summed, so a day with no daily row has no bar.
        for (int i = 0; i < 7; i++) {


            if(i<=5){


                dat = getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(i).getDate()+days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report_intermediate WHERE Col_Date='"+dat+"'";
                data = databaseHelper.getdata(query);
                while(data.moveToNext()){
                    double weights = Double.parseDouble(data.getString(0));


                    // The stored text is parsed as a double and narrowed to float through its
                    // string form, which gives the same float as a plain cast.
                    entries_weight.add(new BarEntry(getDatesBetween(firstDayOfWeek, lastDayOfWeek).get(i).getDate(),Float.valueOf(String.valueOf(weights))));


                }

            }else{

                dat = lastDayOfWeek.getDate()+days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report_intermediate WHERE Col_Date='"+dat+"'";
                data = databaseHelper.getdata(query);
                while(data.moveToNext()){
                    double weights = Double.parseDouble(data.getString(0));


                    entries_weight.add(new BarEntry(lastDayOfWeek.getDate(),(float)weights));


                }


            }

        }



        // Columns 1–4 are weight, weight unit, height and height unit, and the last row wins. A
        // row must exist, because the unit strings are switched on below and switching on a null
        // String throws NullPointerException.
        query = "SELECT * FROM Weight_Length_intermediate";
        data = databaseHelper.getdata(query);

        while (data.moveToNext()) {
             weight = Float.parseFloat(data.getString(1));

            weightunit = data.getString(2);
            height= Float.parseFloat(data.getString(3));

            heightunit = data.getString(4);
        }


        // Only "lbs" and "kg" weight units and "in" and "cm" height units set the weight, BMI and
        // height views; any other value leaves them as the layout set them.
        switch (weightunit)
        {
            case"lbs":
                weightinkg = (int)(weight/2.2046);
                weight_view.setText(weightinkg+" kg");

                switch (heightunit)
    {
        case "in":

            // Inches to metres: 70 in / 39.37 ≈ 1.778 m.
            heightm = (float) (height/39.37);

            bmi = weightinkg/(heightm*heightm);
            bmiview.setText(String.format(Locale.US, "%.2f",bmi));
            // Inches × 0.083333 gives feet. Splitting the "%.2f" text at "." keeps only the whole
            // feet: 70 in gives "5.83", so the view shows "5.00ft".
            stringTokenizer = new StringTokenizer(String.format(Locale.US, "%.2f",height*0.083333), ".");
ft = Float.parseFloat(stringTokenizer.nextToken());
            heightview.setText(String.format("%.2f",ft)+"ft");
            break;

        case"cm":
            heightm = height/100f;

            bmi = weightinkg/(heightm*heightm);
            bmiview.setText(String.format(Locale.US, "%.2f",bmi));
            // 170 cm × 0.032808 ≈ 5.577, formatted "5.58", of which only "5" is kept.
            stringTokenizer = new StringTokenizer(String.format(Locale.US, "%.2f",height*0.032808), ".");
            ft = Float.parseFloat(stringTokenizer.nextToken());
            heightview.setText(String.format("%.2f",ft)+"ft");
            break;

    }
                break;
            case "kg":
                // The kg branch uses the stored float as it is, without truncation, both in the
                // label and in the BMI.
                weight_view.setText(weight + " kg");
                switch (heightunit)
                {
                    case "in":

                        heightm = (float) (height/39.37);

                        bmi = weight/(heightm*heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer = new StringTokenizer(String.format(Locale.US, "%.2f",height*0.083333), ".");
                        ft = Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;

                    case"cm":
                        heightm = height/100f;

                        // 70 kg at 175 cm: 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.86.
                        bmi = weight/(heightm*heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer = new StringTokenizer(String.format(Locale.US, "%.2f",height*0.032808), ".");
                        ft = Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;

                }
                break;





        }






        // Bars show the stored daily weights in whatever unit they were saved in; no unit
        // conversion is applied for this chart.
        BarDataSet dataSet_weight = new BarDataSet(entries_weight,"BarDataSet");
        dataSet_weight.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData barData_weight = new BarData(dataSet_weight);
        barData_weight.setBarWidth(0.9f);
        barData_weight.setDrawValues(false);
        barChart_weight.setMinimumHeight(300);
        barChart_weight.setData(barData_weight);
        barChart_weight.setFitBars(true);
        barChart_weight.setBorderColor(Color.rgb(50,190,166));
        barChart_weight.getDescription().setEnabled(false);
        barChart_weight.setTouchEnabled(false);
        barChart_weight.setDoubleTapToZoomEnabled(false);

        barChart_weight.setPinchZoom(false);
        barChart_weight.invalidate();

        //pieChart
        List<PieEntry> entries = new ArrayList<PieEntry>();
        // Each value is both the slice size and the inclusive upper BMI bound of its category,
        // which the highlight loop below relies on, so the entries must stay in ascending order.
        entries.add(new PieEntry(18.5f, "Under Weight"));
        entries.add(new PieEntry(24.9f, "Normal Weight"));
       entries.add(new PieEntry(29.9f, "Over Weight"));
        entries.add(new PieEntry(34.9f, "ClassI Obesity"));
        entries.add(new PieEntry(39.9f, "ClassII Obesity"));
        entries.add(new PieEntry(49.9f, "ClassIII Obesity"));

        PieDataSet dataSet_bmi = new PieDataSet(entries,"BMI Classification");



        dataSet_bmi.setSliceSpace(3f);
        dataSet_bmi.setSelectionShift(5f);
        // Index i of this array colours slice i and is reused for the category text colour, so it
        // must stay aligned with the entries.
        Integer[] colors={Color.rgb(170, 183, 184),
        Color.rgb( 46, 204, 113 ), Color.rgb(31,97,141 ),
        Color.rgb(250, 215, 160 ),
        Color.rgb( 220, 118, 51 ), Color.rgb( 255, 0, 0 )};
        dataSet_bmi.setColors( Arrays.asList(colors));
//end piechart



        PieData data_bmi = new PieData((dataSet_bmi));
        // With percent values enabled, each slice shows its share of the sum 198.0; the first
        // slice shows 18.5 / 198.0 ≈ 9.34%.
        data_bmi.setValueFormatter(new PercentFormatter());
        data_bmi.setValueTextSize(15f);

        pieChart_bmi.setData(data_bmi);
        pieChart_bmi.setUsePercentValues(true);
        pieChart_bmi.setDrawHoleEnabled(true);
        pieChart_bmi.setEntryLabelTextSize(10f);
        pieChart_bmi.setHoleRadius(30f);
        pieChart_bmi.setTransparentCircleRadius(40f);
        pieChart_bmi.setRotationAngle(0);
        pieChart_bmi.setRotationEnabled(true);

        // The slices animate in over 6000 ms on every build, including the rebuild after an edit.
        pieChart_bmi.animateY(6000);






        pieChart_bmi.setRotation(0);
        pieChart_bmi.getLegend().setEnabled(false);
        pieChart_bmi.getDescription().setEnabled(false);

        // Finds the category whose range (previous bound, own bound] holds the displayed BMI,
        // highlights that slice and shows its label in its colour. A BMI of 22.86 falls in (18.5,
        // 24.9], so it matches "Normal Weight". Above 49.9 nothing matches and the category view
        // keeps its earlier text.
        for(int i=0; i<entries.size(); i++){

            PieEntry en = entries.get(i);
            PieEntry entry1;
            switch (i){

                case 0:
                    // The first category has no previous bound, so its range starts at 0
                    // inclusive.
                    if(Float.parseFloat(bmiview.getText().toString()) >=0.0f &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getValue()){

                        // x value i, dataset 0, and no selection callback.
                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

                case 1:
                    // The lower bound is exclusive and is the previous entry's value, so a BMI of
                    // exactly 18.5 stays in the first category.
                    entry1 = entries.get(i-1);

                    if(Float.parseFloat(bmiview.getText().toString()) >entry1.getValue() &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getValue()){

                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

                case 2:
                    entry1 = entries.get(i-1);

                    // For a PieEntry, getY and getValue return the same number, so cases 2–5 use
                    // the same test as case 1.
                    if(Float.parseFloat(bmiview.getText().toString()) >entry1.getValue() &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getY()){

                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

                case 3:
                    entry1 = entries.get(i-1);

                    if(Float.parseFloat(bmiview.getText().toString()) >entry1.getValue() &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getY()){

                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

                case 4:
                    entry1 = entries.get(i-1);

                    if(Float.parseFloat(bmiview.getText().toString()) >entry1.getValue() &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getY()){

                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

                case 5:
                    entry1 = entries.get(i-1);

                    if(Float.parseFloat(bmiview.getText().toString()) >entry1.getValue() &&
                            Float.parseFloat(bmiview.getText().toString()) <= en.getY()){

                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(en.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;

            }




        }

        pieChart_bmi.invalidate();


        // Both edit buttons open the same dialog, which edits weight and height together.
        editbmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inflated with no parent because the builder attaches the view when the dialog is
                // shown.
                View inputView = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(inputView);



            }
        });

        editheight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inputView = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(inputView);



            }
        });

        return view;
    }

    /**
     * Binds a freshly inflated dialog view, preselects the stored units, adds the unit-toggle
     * listeners and then shows it. OK writes the values in the selected units.
     */
    private void inputdata(View view){
        okbtn = view.findViewById(R.id.ok_btn);
        cancelbtn = view.findViewById(R.id.cancel_btn);
        kgbtn = view.findViewById(R.id.kg_btn);
        lbsbtn = view.findViewById(R.id.lbs_btn);
        cmbtn = view.findViewById(R.id.cm_btn);
        inbtn = view.findViewById(R.id.in_btn);

        weight_edit = view.findViewById(R.id.weighttext);
        height_edit = view.findViewById(R.id.heighttext);
        // This height text is replaced below whenever the stored height unit is "in" or "cm".
        height_edit.setText(String.valueOf(height));

        // Sets the unit flags from the stored units so the toggle buttons know which unit the
        // numbers in the fields are in.
        switch (weightunit)
        {
            case"lbs":
                lbs = true;
                kg = false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
               lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                //start
                switch (heightunit)
                {
                    case "in":
                        in = true;
                        cm = false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;

                    case "cm":
                        cm = true;
                        in = false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }
                //end
                break;
            case"kg":
                kg = true;
                lbs = false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                //start
                switch (heightunit)
                {
                    case "in":
                        in = true;
                        cm = false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;

                    case "cm":
                        cm = true;
                        in = false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }
                //end


                break;



        }

        // Converts only when leaving lbs with a non-empty field: 154 / 2.2046 gives "69.85". A
        // second press does nothing because lbs is now false.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weight = String.valueOf(weight_edit.getText());
                if (lbs && !weight.isEmpty()) {
                    lbs = false;
                    kg = true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundColor(Color.TRANSPARENT);
                    double kg = Float.parseFloat(weight)/2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",kg));
                }
            }
        });

        // Converts kg to lbs only when leaving kg: 70 × 2.2046 gives "154.32".
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weight = String.valueOf(weight_edit.getText());
                if (kg && !weight.isEmpty()) {
                    kg = false;
                    lbs = true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundColor(Color.TRANSPARENT);
                    double lbs = Float.parseFloat(weight)*2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",lbs));
                }
            }
        });


        // Inches to centimetres by dividing by 0.3937: 60 in gives "152.40".
        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String height = String.valueOf(height_edit.getText());
                if (in && !height.isEmpty()) {
                    in = false;
                    cm = true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundColor(Color.TRANSPARENT);
                    double cm = Float.parseFloat(height)/0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",cm));
                }
            }
        });

        // Centimetres to inches: 152.4 × 0.3937 gives "60.00".
        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String height = String.valueOf(height_edit.getText());
                if (cm && !height.isEmpty()) {
                    cm = false;
                    in = true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundColor(Color.TRANSPARENT);
                    double in = Float.parseFloat(height)*0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",in));
                }
            }
        });


        // The show result is kept so the OK and Cancel listeners, attached afterwards, can dismiss
        // this dialog.
        alertDialog.setView(view);
        dialog = alertDialog.show();




        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(getContext(), weight_edit, height_edit))
                    return;

                //date
                Date date1 = Calendar.getInstance().getTime();

                // Builds today's daily key in the same "day of month + English weekday" form used
                // by the charts, so the update matches the row that the weekly charts read.
                String value = new SimpleDateFormat("d").format(date1)+
                        new SimpleDateFormat("EE", Locale.ENGLISH).format(date1.getTime());

                // escape quotes so the typed weight cannot break out of the SQL literal
                String weightText = String.valueOf(weight_edit.getText()).replace("'", "''");

                if(lbs){
                    // No WHERE clause, so every row of the table gets the new weight and unit.
                    query = "UPDATE Weight_Length_intermediate SET Col_Weight='"+weightText+"',Col_Weight_Unit='lbs'";
                    databaseHelper.update(query);

                    // UPDATE changes only an existing row for today's key; if no such row exists,
                    // nothing is written to the daily table.
                    query = "UPDATE Daily_report_intermediate SET Col_Total_Weight='"+weightText+"' WHERE Col_Date='"+value+"'";
                    databaseHelper.update(query);

                }else if(kg){
                    query = "UPDATE Weight_Length_intermediate SET Col_Weight='"+weightText+"',Col_Weight_Unit='kg'";
                    databaseHelper.update(query);

                    query = "UPDATE Daily_report_intermediate SET Col_Total_Weight='"+weightText+"' WHERE Col_Date='"+value+"'";
                    databaseHelper.update(query);
                }


                // The minimum is the same in both units: 54 in × 2.54 = 137.16 cm. A rejected
                // height shows a toast, but the weight written above is kept.
                if(cm){
                    if(Float.parseFloat(height_edit.getText().toString()) >=137.16) {
                        query = "UPDATE Weight_Length_intermediate SET Col_Height='" + height_edit.getText() + "',Col_Height_Unit='cm'";
                        databaseHelper.update(query);
                    }else{
                        Toast.makeText(getContext(),"Height must be greater than or equal 137.16cm ", Toast.LENGTH_SHORT).show();
                    }
                }else if(in){
                    if(Float.parseFloat(height_edit.getText().toString()) >=54) {
                        query = "UPDATE Weight_Length_intermediate SET Col_Height='" + height_edit.getText() + "',Col_Height_Unit='in'";
                        databaseHelper.update(query);
                    }else{
                        Toast.makeText(getContext(),"Height must be greater than or equal 54in ", Toast.LENGTH_SHORT).show();
                    }
                }
                // The dialog closes whether or not the height was accepted.
                dialog.dismiss();

                // Detaching and reattaching destroys and recreates this fragment's view, so
                // onCreateView re-reads the tables and redraws the charts and BMI with the saved
                // values.
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                fragmentTransaction.detach(ReportFragment_Intermediate.this).attach(ReportFragment_Intermediate.this).commit();

            }




        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the dialog without writing anything.
                dialog.dismiss();
            }
        });

    }



    /**
     * Returns the days from startDate inclusive to endDate exclusive, one per calendar day, each
     * keeping startDate's time of day. Monday to the following Sunday yields six dates, Monday to
     * Saturday. If startDate is not before endDate the list is empty.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar startCalendar = new GregorianCalendar();
        startCalendar.setTime(startDate);
        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        // before() compares full timestamps, so the end date is never added even when its time of
        // day is later than the start's.
        while (startCalendar.before(endCalendar)) {
            Date result = startCalendar.getTime();
            datesInRange.add(result);
            startCalendar.add(Calendar.DATE, 1);
        }
        return datesInRange;
    }
}
