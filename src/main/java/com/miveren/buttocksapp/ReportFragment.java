/*
 * Builds a weekly fitness report screen from database tables read through DatabaseHelper. It fills
 * lifetime counters, a Monday-to-Sunday day strip, bar charts of this week's workout counts and
 * weights, and a BMI pie chart with the user's category highlighted. Daily_report rows are keyed
 * by day of month followed by an English weekday abbreviation. The same key is built when the
 * charts are read and when the edit dialog saves today's weight. The edit buttons open a dialog,
 * inputdata, that converts weight and height between units in place and writes them back. It then
 * detaches and reattaches the fragment so onCreateView runs again and redraws everything from the
 * database.
 */
package com.miveren.buttocksapp;

import android.app.AlertDialog;
import android.database.Cursor;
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

public class ReportFragment extends Fragment {
    BarChart barChart_exercise,barChart_weight;
    PieChart pieChart_bmi;
    /**
     * query holds whichever SQL statement is about to run and is overwritten for every read and
     * update; weightunit and heightunit hold the unit strings read from Weight_Length and steer
     * both the BMI maths and the dialog's initial unit selection.
     */
    String dat,total_workouts,weightunit,query,heightunit;
    RecyclerView recyclerView;
    ArrayList<HorizontalCalenderGetterSetter>list;
    HorizontalCalenderAdapter horizontalCalenderAdapter;
    DatabaseHelper databaseHelper;
    Calendar calendar;
    String[]months,days;
    /**
     * workoutss accumulates one day's workout count while the exercise chart is built and is reset
     * to 0 after each day; weightinkg holds a pounds weight converted to whole kilograms.
     */
    int workoutss,tworkoutss,weightinkg;
    View view;
    /**
     * Cursor field reused for every query; onCreateView declares a local BarData with the same
     * name, so later reads in that method go through this.data.
     */
    Cursor data;
    /**
     * ft holds only the whole-feet part of the height, so the height view always ends in .00ft.
     */
    float sin,weight,height,ft,heightm,total_kcal,bmi;
    TextView totalworkouts,totalkcal,weight_view,bmiview,heightview,totalduration,categorieview;
    long total_duration;
    AlertDialog.Builder alertDialog;
    AlertDialog dialog;
    EditText weight_edit,height_edit;
    Button okbtn,cancelbtn,kgbtn,lbsbtn,cmbtn,inbtn,editbmi,editheight;
    /**
     * Unit selection inside the edit dialog: exactly one of kg/lbs and one of cm/in is set true by
     * inputdata, the unit buttons flip them, and the OK handler reads them to decide which unit
     * string is saved.
     */
    boolean kg,lbs,cm,in;
    RelativeLayout relativeLayout;
    StringTokenizer stringTokenizer;
    /**
     * Placeholder view that is hidden once the banner ad has loaded.
     */
    View view_3;

    AdView mAdView;
    /**
     * Inflates the report layout and fills every view from the database on each call. It runs
     * again whenever the OK handler detaches and reattaches the fragment, which is how saved edits
     * appear. Steps run in order: ad, totals, week strip, exercise chart, weight chart, BMI
     * values, pie chart, and finally the edit-button listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_report,container,false);
        recyclerView=view.findViewById(R.id.calender_recycler_view);
        barChart_exercise =  view.findViewById(R.id.barchart_exercise);
        barChart_weight = view.findViewById(R.id.barchart_weight);
        pieChart_bmi=view.findViewById(R.id.piechart_bmi);
        totalworkouts=view.findViewById(R.id.workouts_counter_view);
        totalkcal=view.findViewById(R.id.kcal_counter_view);
        totalduration=view.findViewById(R.id.total_duration_counter_view);
        list=new ArrayList<>();
        list.clear();
        databaseHelper=new DatabaseHelper(getContext());
        calendar=Calendar.getInstance();
        months = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        weight_view=view.findViewById(R.id.current_counter_view);
        bmiview=view.findViewById(R.id.bmi_counter_view);
        heightview=view.findViewById(R.id.current_height_counter_view);
        editbmi =view.findViewById(R.id.edit_bmi_btn);
        editheight =view.findViewById(R.id.edit_height_btn);
        categorieview=view.findViewById(R.id.categorieview);
        alertDialog=new AlertDialog.Builder(getContext());
        days=new String[]{"Mon","Tue","Wed","Thu","Fri","Sat","Sun"};
        workoutss=0;
        relativeLayout=view.findViewById(R.id.l4);
        // relativeLayout holds the banner; it and view_3 swap visibility when an ad arrives.
        mAdView=view.findViewById(R.id.bannerads);view_3=view.findViewById(R.id.view3);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only on a successful load is the ad container shown; if no ad loads, the layout stays as
        // inflated.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);

            }
        });
        // The loop keeps the values of the last Report row, so one summary row is expected;
        // duration is stored as milliseconds in text form.
        query="SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report";
        data=databaseHelper.getdata(query);
        while(data.moveToNext())
        {
            total_workouts=data.getString(0);
            total_kcal=Float.parseFloat(data.getString(1));
            total_duration=Long.parseLong(data.getString(2));
        }
        totalworkouts.setText(total_workouts);
        totalkcal.setText(String.format("%.2f",total_kcal));
        // Formats the millisecond total as minutes:seconds; for example 125000 ms gives 2 minutes
        // and 125 − 120 = 5 seconds, shown as 02:05. Minutes are not wrapped at 60, so 61 minutes
        // shows as 61:00.
        totalduration.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(total_duration),
                TimeUnit.MILLISECONDS.toSeconds(total_duration) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_duration))));

        // Monday and Sunday of the current week
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
        Date monday=calendar.getTime();
        // Because the week start was set to Monday first, SUNDAY resolves to the last day of the
        // same week rather than the one before monday. Both Dates keep the current time of day,
        // which getDatesBetween relies on to stop just before Sunday.
        calendar.set(Calendar.DAY_OF_WEEK,Calendar.SUNDAY);
        Date sunday = calendar.getTime();
        // getDatesBetween excludes its end date, so it yields six dates, Monday to Saturday at
        // indexes 0 to 5, and Sunday is taken from the sunday Date directly; getDate gives the day
        // of the month.
        list.add(new HorizontalCalenderGetterSetter("Mon",getDatesBetween(monday,sunday).get(0).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Tue",getDatesBetween(monday,sunday).get(1).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Wed",getDatesBetween(monday,sunday).get(2).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Thu",getDatesBetween(monday,sunday).get(3).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Fri",getDatesBetween(monday,sunday).get(4).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sat",getDatesBetween(monday,sunday).get(5).getDate()));
        list.add(new HorizontalCalenderGetterSetter("Sun",sunday.getDate()));
        // Horizontal list so the seven day cells sit in one scrollable row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        horizontalCalenderAdapter=new HorizontalCalenderAdapter(getActivity(),list);
        recyclerView.setAdapter(horizontalCalenderAdapter);
        // One pass per weekday, index 0 being Monday and 6 Sunday, matching both the days array
        // and the getDatesBetween indexes used above.
        List<BarEntry> entries=new ArrayList<>();
        for (int i=0;i<7;i++)
        {
            if(i<=5){
                SimpleDateFormat simpledateformat = new SimpleDateFormat("EE", Locale.ENGLISH);
                Date curDate = Calendar.getInstance().getTime();
                simpledateformat.format(curDate);
                // Builds the Daily_report key, e.g. the 14th on a Monday gives "14Mon", the same
                // form the OK handler writes for today.
                dat= getDatesBetween(monday,sunday).get(i).getDate()+""+days[i];
                query="SELECT Col_Total_WorkOuts FROM Daily_report WHERE Col_Date='"+dat +"'";
                data=databaseHelper.getdata(query);
                // Each matching row adds a bar at x = day of month whose height is the running sum
                // of that day's rows; a day with no row adds no bar, leaving a gap in the chart.
                while(data.moveToNext())
                {
                    workoutss+=Integer.valueOf(data.getString(0));
                    entries.add(new BarEntry(getDatesBetween(monday,sunday).get(i).getDate(),workoutss));
                }
            }
            else {
                // Sunday uses the separately computed sunday Date because the six-date list has no
                // index 6.
                dat= sunday.getDate()+""+days[i];
                query="SELECT Col_Total_WorkOuts FROM Daily_report WHERE Col_Date='"+dat +"'";
                data=databaseHelper.getdata(query);
                while(data.moveToNext())
                {
                    workoutss+=Integer.valueOf(data.getString(0));
                    entries.add(new BarEntry(sunday.getDate(),workoutss));
                }
            }
            // Reset so one day's count never carries into the next day's bar.
            workoutss=0;
        }
        BarDataSet barDataSet=new BarDataSet(entries,"BarDataSet");
        barDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        // This local BarData hides the Cursor field named data for the rest of the method, hence
        // the explicit this.data below.
        BarData data=new BarData(barDataSet);
        data.setDrawValues(false);
        data.setBarWidth(0.9f);
        // Fixed minimum height with touch, pinch and double-tap zoom off makes the chart a static
        // display.
        barChart_exercise.setMinimumHeight(300);
        barChart_exercise.setData(data);
        barChart_exercise.setFitBars(true);
        barChart_exercise.setBorderColor(Color.rgb(50,190,166));
        barChart_exercise.getDescription().setEnabled(false);
        barChart_exercise.setTouchEnabled(false);
        barChart_exercise.setDoubleTapToZoomEnabled(false);
        barChart_exercise.setPinchZoom(false);
        barChart_exercise.invalidate();

        // Same weekday walk as the exercise chart, plotting the weight stored in each day's
        // Daily_report row instead of a count.
        List<BarEntry> entries_1=new ArrayList<>();
        for (int i=0;i<7;i++)
        {
            if(i<=5) {
                dat = getDatesBetween(monday, sunday).get(i).getDate() + "" + days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report WHERE Col_Date='" + dat + "'";
                this.data = databaseHelper.getdata(query);
                while (this.data.moveToNext()) {
                    double  sinn=Double.parseDouble(this.data.getString(0));
                    // The weight text is parsed as a double and narrowed to float for the bar
                    // value; days without a row are left without a bar.
                    entries_1.add(new BarEntry(getDatesBetween(monday, sunday).get(i).getDate(), Float.valueOf(String.valueOf(sinn)).floatValue()));
                }
            }
            else {
                dat= sunday.getDate()+""+days[i];
                query = "SELECT Col_Total_Weight FROM Daily_report WHERE Col_Date='" + dat + "'";
                this.data = databaseHelper.getdata(query);
                while (this.data.moveToNext()) {
                    double  sinn=Double.parseDouble(this.data.getString(0));
                    entries_1.add(new BarEntry(sunday.getDate(), (float) sinn));
                }
            }
        }
        // Columns are read by position: 1 weight, 2 weight unit, 3 height, 4 height unit; with
        // several rows the last one wins.
        query="SELECT * FROM Weight_Length";
        this.data=databaseHelper.getdata(query);
        while (this.data.moveToNext())
        {
            weight=Float.parseFloat(this.data.getString(1));
            weightunit=this.data.getString(2);
            height=Float.parseFloat(this.data.getString(3));
            heightunit=this.data.getString(4);
        }
        // BMI is computed in metric whatever units were saved: weight in kg divided by height in
        // metres squared.
        switch (weightunit)
        {
            case "kg":
            {
                weight_view.setText(weight+" kg");
                switch (heightunit)
                {
                    case "cm":
                    {
                        // Example: 65 kg at 170 cm gives 1.7 m, 65 / 2.89 = 22.49, shown as
                        // "22.49".
                        heightm=height/100f;
                        bmi=weight/(heightm*heightm);
                        // Locale.US keeps a dot decimal separator so the pie-chart loop below can
                        // parse this text back with Float.parseFloat.
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        // Centimetres to feet: 170 × 0.032808 = 5.58, and splitting "5.58" on the
                        // dot keeps only "5", so the view shows 5.00ft.
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height*0.032808),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;
                    }
                    case "in":
                    {
                        // Inches to metres: 67 in / 39.37 = 1.70 m; the feet step multiplies by
                        // 0.083333, giving 5.58 and again keeping only 5.
                        heightm= (float) (height/39.37);
                        bmi=weight/(heightm*heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height*0.083333),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;
                    }
                }
                break;
            }
            case "lbs":
            {
                // Pounds are converted to kilograms and cast to int, dropping the fraction: 150 /
                // 2.2046 = 68.04 becomes 68, which is both displayed with a kg suffix and used in
                // the BMI.
                weightinkg= (int) (weight/2.2046);
                weight_view.setText(weightinkg+" kg");
                switch (heightunit)
                {
                    case "cm":
                    {
                        heightm=height/100f;
                        bmi=weightinkg/(heightm*heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height*0.032808),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;
                    }
                    case "in":
                    {
                        heightm= (float) (height/39.37);
                        bmi=weightinkg/(heightm*heightm);
                        bmiview.setText(String.format(Locale.US, "%.2f",bmi));
                        stringTokenizer=new StringTokenizer(String.format(Locale.US, "%.2f",height*0.083333),".");
                        ft=Float.parseFloat(stringTokenizer.nextToken());
                        heightview.setText(String.format("%.2f",ft)+"ft");
                        break;
                    }
                }
                break;
            }
        }
        // Weight chart is styled like the exercise chart but with the COLORFUL_COLORS palette.
        BarDataSet barDataSet_1=new BarDataSet(entries_1,"BarDataSet");
        barDataSet_1.setColors(ColorTemplate.COLORFUL_COLORS);
        BarData data_1=new BarData(barDataSet_1);
        data_1.setBarWidth(0.9f);
        data_1.setDrawValues(false);
        barChart_weight.setMinimumHeight(300);
        barChart_weight.setData(data_1);
        barChart_weight.setFitBars(true);
        barChart_weight.setBorderColor(Color.rgb(50,190,166));
        barChart_weight.getDescription().setEnabled(false);
        barChart_weight.setTouchEnabled(false);
        barChart_weight.setDoubleTapToZoomEnabled(false);
        barChart_weight.setPinchZoom(false);
        barChart_weight.invalidate();
        // BMI Chart Data

        List<PieEntry> pieEntries=new ArrayList<>();
        // Each slice value is the upper BMI bound of its category, in ascending order; the
        // highlighting loop relies on that order to treat each bound as a range end.
        pieEntries.add(new PieEntry(18.5f,"Under Weight"));
        pieEntries.add(new PieEntry(24.9f,"Normal Weight"));
        pieEntries.add(new PieEntry(29.9f,"Over Weight"));
        pieEntries.add(new PieEntry(34.9f,"ClassI Obesity"));
        pieEntries.add(new PieEntry(39.9f,"ClassII Obesity"));
        pieEntries.add(new PieEntry(49.9f,"ClassIII Obesity"));
        PieDataSet pieDataSet=new PieDataSet(pieEntries,"BMI Classification");
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setSelectionShift(5f);
        // colors[i] pairs with pieEntries index i and is reused to tint the category label when
        // that slice is chosen.
        Integer []colors={Color.rgb(170, 183, 184),Color.rgb(46, 204, 113),
                Color.rgb(31, 97, 141),Color.rgb(250, 215, 160),
                Color.rgb(220, 118, 51),Color.rgb(255, 0, 0)};

        pieDataSet.setColors(Arrays.asList(colors));
        PieData pieData=new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(15f);
        pieChart_bmi.setData(pieData);
        // With percent values on, each slice shows its share of the bounds' total 197.9; for
        // example 18.5 / 197.9 is about 9.35%.
        pieChart_bmi.setUsePercentValues(true);
        pieChart_bmi.setDrawHoleEnabled(true);
        pieChart_bmi.setEntryLabelTextSize(10);
        pieChart_bmi.setHoleRadius(30);
        pieChart_bmi.setTransparentCircleRadius(40);
        pieChart_bmi.setRotationAngle(0);
        pieChart_bmi.setRotationEnabled(true);
        // The Y-axis build-in animation runs for 6000 ms.
        pieChart_bmi.animateY(6000);
        pieChart_bmi.setRotation(0);
        pieChart_bmi.getLegend().setEnabled(false);
        pieChart_bmi.getDescription().setEnabled(false);
        // Picks the category whose range holds the BMI shown in bmiview: index 0 covers 0 to 18.5,
        // and each later index covers above the previous bound up to its own. Example: 22.49 is
        // above 18.5 and at most 24.9, so slice 1 is highlighted and the label reads Normal Weight
        // in that slice's colour. A BMI above 49.9 or below 0 matches no case, so nothing is
        // highlighted and the label text keeps its layout value.
        for (int i=0;i<pieEntries.size();i++){
            Entry values=pieEntries.get(i);
            switch (i){
                case 0:
                {
                    PieEntry pieEntry= pieEntries.get(i);
                    if(Float.parseFloat(bmiview.getText().toString())>=0 && Float.parseFloat(bmiview.getText().toString())<=pieEntry.getValue()){
                        // For a pie chart the x passed to highlightValue is the slice index; false
                        // stops the selection listener from being called.
                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;
                }
                case 1:
                {
                    PieEntry prev_PieEntryValue= pieEntries.get(i-1);
                    PieEntry pieEntry= pieEntries.get(i);
                    if(Float.parseFloat(bmiview.getText().toString())>prev_PieEntryValue.getValue() &&Float.parseFloat(bmiview.getText().toString())<=pieEntry.getValue()){
                        pieChart_bmi.highlightValue(i,0,false);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                }
                case 2:
                {
                    PieEntry prev_PieEntryValue= pieEntries.get(i-1);
                    // values is the same entry as pieEntries.get(i), so getY returns this slice's
                    // upper bound just like getValue in the cases above.
                    if(Float.parseFloat(bmiview.getText().toString())>prev_PieEntryValue.getValue()&&Float.parseFloat(bmiview.getText().toString())<=values.getY()){
                        pieChart_bmi.highlightValue(i,0,false);
                        PieEntry pieEntry= pieEntries.get(i);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);

                    }
                    break;
                }
                case 3:
                {
                    PieEntry prev_PieEntryValue= pieEntries.get(i-1);
                    if(Float.parseFloat(bmiview.getText().toString())>prev_PieEntryValue.getValue()&&Float.parseFloat(bmiview.getText().toString())<=values.getY()){
                        pieChart_bmi.highlightValue(i,0,false);
                        PieEntry pieEntry= pieEntries.get(i);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;
                }
                case 4:
                {
                    PieEntry prev_PieEntryValue= pieEntries.get(i-1);
                    if(Float.parseFloat(bmiview.getText().toString())>prev_PieEntryValue.getValue()&& Float.parseFloat(bmiview.getText().toString())<=values.getY()){
                        pieChart_bmi.highlightValue(i,0,false);
                        PieEntry pieEntry= pieEntries.get(i);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;
                }
                case 5:
                {
                    PieEntry prev_PieEntryValue= pieEntries.get(i-1);
                    if(Float.parseFloat(bmiview.getText().toString())> prev_PieEntryValue.getValue()&& Float.parseFloat(bmiview.getText().toString())<=values.getY()){
                        pieChart_bmi.highlightValue(i,0,false);
                        PieEntry pieEntry= pieEntries.get(i);
                        categorieview.setText(pieEntry.getLabel());
                        categorieview.setTextColor(colors[i]);
                    }
                    break;
                }
            }

        }
        pieChart_bmi.invalidate();

        // Both edit buttons open the same weight-and-height dialog; a fresh input view is inflated
        // on each click so the builder gets a view that has no parent yet.
        editbmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View inputView = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(inputView);
            }
        });
        editheight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View inputView = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(inputView);
            }
        });
        return view;
    }
    /**
     * Wires up the dialog in the given inflated view: it pre-fills the fields from the saved
     * weight, height and units, lets the unit buttons convert the typed values, shows the dialog,
     * then attaches the OK and Cancel handlers. It reads weight, height, weightunit and heightunit
     * set by onCreateView, so it needs that method to have run first.
     */
    private void inputdata(View view){
        okbtn=view.findViewById(R.id.ok_btn);
        cancelbtn=view.findViewById(R.id.cancel_btn);
        kgbtn=view.findViewById(R.id.kg_btn);
        lbsbtn=view.findViewById(R.id.lbs_btn);
        cmbtn=view.findViewById(R.id.cm_btn);
        inbtn=view.findViewById(R.id.in_btn);
        weight_edit=view.findViewById(R.id.weighttext);
        height_edit=view.findViewById(R.id.heighttext);
        // Pre-fills height unformatted; the unit switch below replaces it with a two-decimal value
        // when heightunit is cm or in.
        height_edit.setText(String.valueOf(height));
        //weight and height input


        switch (weightunit)
        {
            // The saved units choose which flags start true and which buttons are tinted; the
            // values are shown as stored, without conversion.
            case "kg":
            {
                kg=true;
                lbs=false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit)
                {
                    case "cm":
                    {
                        cm=true;
                        in=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    }
                    case "in":
                    {
                        in=true;
                        cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    }
                }
                break;
            }
            case "lbs":
            {
                lbs=true;
                kg=false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit)
                {
                    case "cm":
                    {
                        cm=true;
                        in=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    }
                    case "in":
                    {
                        in=true;
                        cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    }
                }
                break;
            }
        }

        // Converts only when switching away from lbs and the field is not empty; a second press
        // while kg is already selected does nothing. Example: 150 lbs / 2.2046 = 68.04.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String w_value=String.valueOf(weight_edit.getText());
                if (lbs && !w_value.isEmpty()){
                    lbs=false;
                    kg=true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundColor(Color.TRANSPARENT);
                    double w_val=Float.parseFloat(w_value)/2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",w_val));
                }
            }
        });

        // Reverse of the kg button: 68 kg × 2.2046 = 149.91 lbs.
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String w_value=String.valueOf(weight_edit.getText());
                if (kg && !w_value.isEmpty())
                {
                    kg=false;
                    lbs=true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundColor(Color.TRANSPARENT);
                    double w_val=Float.parseFloat(w_value)*2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",w_val));
                }
            }
        });
        // Inches to centimetres by dividing by 0.3937: 67 in becomes 170.18 cm.
        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String h_value=String.valueOf(height_edit.getText());
                if (in && !h_value.isEmpty()){
                    in=false;
                    cm=true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundColor(Color.TRANSPARENT);
                    double h_val=Float.parseFloat(h_value)/0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",h_val));
                }
            }
        });
        // Centimetres to inches: 170 cm × 0.3937 = 66.93 in.
        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String h_value=String.valueOf(height_edit.getText());
                if (cm && !h_value.isEmpty())
                {
                    cm=false;
                    in=true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundColor(Color.TRANSPARENT);
                    double h_val=Float.parseFloat(h_value)*0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",h_val));

                }

            }
        });
        // The shared builder is given this call's view each time, and show creates a new dialog
        // that the OK and Cancel handlers dismiss through the dialog field.
        alertDialog.setView(view);
        dialog=alertDialog.show();

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(getContext(), weight_edit, height_edit))
                    return;
                // Builds today's Daily_report key, day of month plus English weekday, e.g.
                // "14Mon", in the same form onCreateView reads.
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("d");
                SimpleDateFormat daytodateformat = new SimpleDateFormat("EE", Locale.ENGLISH);
                String formattedDate = df.format(c)+""+ daytodateformat.format(c.getTime());
                // quotes doubled so the typed weight stays inside the SQL string literal
                String weightText=String.valueOf(weight_edit.getText()).replace("'","''");
                // The weight is saved exactly as typed in the currently selected unit, with the
                // unit string recorded beside it; the Weight_Length update has no WHERE clause, so
                // it sets every row of that table.
                if(lbs)
                {
                    query="UPDATE Weight_Length SET Col_Weight='"+weightText+"'"+
                            ",Col_Weight_Unit='lbs'";
                    databaseHelper.update(query);
                    // Only an existing Daily_report row for today is changed; if today has no row
                    // yet, no weight is stored for the chart.
                    query="UPDATE Daily_report SET Col_Total_Weight='"+weightText+"' WHERE Col_Date='"+formattedDate+"'";
                    databaseHelper.update(query);
                }
                else if(kg)
                {
                    query="UPDATE Weight_Length SET Col_Weight='"+weightText+"'"+
                            ",Col_Weight_Unit='kg'";
                    databaseHelper.update(query);
                    query="UPDATE Daily_report SET Col_Total_Weight='"+weightText+"' WHERE Col_Date='"+formattedDate+"'";
                    databaseHelper.update(query);

                }

                // Height minimums are the same length in both units, 54 in × 2.54 = 137.16 cm.
                // Below the minimum a toast is shown and the height is not saved, but the weight
                // written above remains saved and the dialog still closes.
                if(cm){
                    // The field was checked to hold a number before anything was saved.
                    float height_check=Float.parseFloat(height_edit.getText().toString());
                    if (height_check>=137.16)
                    {
                        query="UPDATE Weight_Length SET Col_Height='"+height_edit.getText()+"'"+
                                ",Col_Height_Unit='cm'";
                        databaseHelper.update(query);
                    }
                    else
                    {
                        Toast.makeText(getContext(),"Height must be greater than or equal 137.16cm ",Toast.LENGTH_SHORT).show();
                    }
                }
                else if(in)
                {
                    float height_check=Float.parseFloat(height_edit.getText().toString());
                    if (height_check>=54)
                    {
                        query="UPDATE Weight_Length SET Col_Height='"+height_edit.getText()+"'"+
                                ",Col_Height_Unit='in'";
                        databaseHelper.update(query);
                    }
                    else
                    {
                        Toast.makeText(getContext(),"Height must be greater than or equal 54in ",Toast.LENGTH_SHORT).show();
                    }

                }
                // Detaching and reattaching rebuilds the fragment's view, so onCreateView rereads
                // the tables and the counters and charts show the new values.
                dialog.dismiss();
                getFragmentManager().beginTransaction().detach(ReportFragment.this).attach(ReportFragment.this).commit();

            }
        });
        // Cancel only closes the dialog; unit flags changed while it was open are set again from
        // the saved units the next time inputdata runs.
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


    }
    /**
     * Returns one Date per day from startDate up to but not including endDate, each keeping
     * startDate's time of day. Example: Monday 10:00 to Sunday 10:00 yields six dates, Monday to
     * Saturday. If startDate is not before endDate, the list is empty.
     */
    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        List<Date> datesInRange = new ArrayList<>();
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(startDate);

        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        // Stepping with Calendar.DATE lets month and year boundaries roll over correctly, e.g. 31
        // Jan to 1 Feb.
        while (calendar.before(endCalendar))
        {
            Date result = calendar.getTime();
            datesInRange.add(result);
            calendar.add(Calendar.DATE,1);
        }

        return datesInRange;
    }
}
