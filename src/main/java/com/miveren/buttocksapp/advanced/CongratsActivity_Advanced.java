/*
 * Shows the end-of-day screen for the advanced plan: a confetti burst, the day's trophy, the
 * exercise count, the calories burned, the planned duration, and a BMI computed from the stored
 * weight and height. onCreate reads the "position_advanced" preference and SQLite tables through
 * DatabaseHelper, then places the BMI in one of six pie-chart classes. inputdata opens an edit
 * dialog that writes new values back and starts the activity again, so onCreate runs on them. The
 * kg, lbs, cm and in flags are shared by the on-screen weight toggle and that dialog, and
 * inputdata resets them from the stored units. The reminder radio buttons schedule or cancel two
 * daily alarms.
 */
package com.miveren.buttocksapp.advanced;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miveren.buttocksapp.AlarmNotificationReceiver;
import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.MainActivity;
import com.miveren.buttocksapp.MoreRoutineRecyclerAdapter;
import com.miveren.buttocksapp.R;
import com.miveren.buttocksapp.UnitsStandard;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class CongratsActivity_Advanced extends AppCompatActivity {
    KonfettiView konfettiView;
    /**
     * Slice colors, one per pie entry at the same index; the matching color is also used for the
     * category label text.
     */
    Integer[] color;
    ImageView trophy_view;
    /**
     * Thirty trophy drawables, picked by day - 1, so the stored day must be between 1 and 30 for
     * the lookup to stay in range.
     */
    Integer[] tropies;
    int day;
    TextView total_exercises, total_kcal, total_duration, completed_view, weight_text, height_edit, weight_edit, bmi_view, categoryview;
    String query, total_workouts, heightunit, weightunit, OnOff;
    float total_kcal_burned, weight, height;
    long total_time;
    Cursor data;
    double bmi, weightinkg;
    Button editbtn, inbtn, cmbtn, okbtn, cancelbtn, kgbtn, lbsbtn;
    /**
     * Which weight unit (kg or lbs) and which height unit (cm or in) is selected; each toggle
     * converts only when switching away from the unit that is set.
     */
    boolean kg, lbs, in, cm;
    LayoutInflater inflater;
    AlertDialog.Builder alertDialog;
    DatabaseHelper databaseHelper;
    PieDataSet piechar_set;
    PieChart pieChart;
    PieData piechart_data;
    SharedPreferences sharedPref;
    List<PieEntry> piechart_entries;
    AlertDialog dialog;
    /**
     * Height converted to metres, the unit the BMI formula needs.
     */
    float heightm;
    RadioButton onBtn, offBtn;
    ArrayList<Integer> imageslist;
    MoreRoutineRecyclerAdapter moreRoutineRecyclerAdapter;
    AdView mAdView;
    RelativeLayout relativeLayout;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats_advanced);
        Window window = this.getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor exists only from API 21, hence the version check.
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));
        }

        relativeLayout=findViewById(R.id.layoutforbannerads);
        mAdView = findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner container is made visible only once an ad has loaded, so no blank space shows
        // when loading fails.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });


        sharedPref = getSharedPreferences("mypreferences",MODE_PRIVATE);
        imageslist=new ArrayList<>();
        pieChart=findViewById(R.id.piechart);
        piechart_entries= new ArrayList<>();
        piechar_set=new PieDataSet(piechart_entries,"BMI Classification");
        weight_text=findViewById(R.id.weighttext);
        databaseHelper=new DatabaseHelper(this);
        kgbtn=findViewById(R.id.kgbtn);
        lbsbtn=findViewById(R.id.lbsbtn);
        bmi_view=findViewById(R.id.bmiview);
        categoryview=findViewById(R.id.category_view);
        editbtn=findViewById(R.id.editbtn);
        inflater=(LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        alertDialog=new AlertDialog.Builder(this);
        completed_view=findViewById(R.id.completedtext);
        trophy_view=findViewById(R.id.trophy);
        total_exercises=findViewById(R.id.totalexercises);
        total_kcal=findViewById(R.id.totalkcal);
        total_duration=findViewById(R.id.totalduratrion);
        konfettiView=findViewById(R.id.viewKonfetti);

        tropies=new Integer[]{
                R.drawable.tropy1, R.drawable.tropy2, R.drawable.tropy3, R.drawable.tropy4,
                R.drawable.tropy5, R.drawable.tropy6, R.drawable.tropy7, R.drawable.tropy8,
                R.drawable.tropy9, R.drawable.tropy10, R.drawable.tropy11, R.drawable.tropy12,
                R.drawable.tropy13, R.drawable.tropy14, R.drawable.tropy15, R.drawable.tropy16,
                R.drawable.tropy17, R.drawable.tropy18, R.drawable.tropy19, R.drawable.tropy20,
                R.drawable.tropy21, R.drawable.tropy22, R.drawable.tropy23, R.drawable.tropy24,
                R.drawable.tropy25, R.drawable.tropy26, R.drawable.tropy27, R.drawable.tropy28,
                R.drawable.tropy29, R.drawable.tropy30,

        };

        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);
        // The day defaults to 1 when no position is stored, which selects the first trophy.
        day=sharedPref.getInt("position_advanced",1);
        trophy_view.setImageResource(tropies[day-1]);
        // Reads the completed-exercise count and calories for this day; the loop keeps the values
        // of the last row returned.
        query="SELECT Col_Day_Exercises_Completed,Col_Daily_Kcal_Burned FROM Daily_Exercises_advanced WHERE Col_Day='"+day+"'";
        data=databaseHelper.getdata(query);
        while (data.moveToNext()){
            total_workouts=data.getString(0);
            total_kcal_burned=Float.parseFloat(data.getString(1));
        }
        total_exercises.setText(total_workouts);
        // Calories are shown with four decimal places, for example 12.5 shows as 12.5000.
        total_kcal.setText(String.format("%.4f",total_kcal_burned));

        // The planned duration is an "mm:ss" string from a per-day table indexed by day - 1; for
        // example "12:30" parses to 12 minutes and 30 seconds.
        String time= ConstantValues.daily_exercise_totaltime_advanced[day-1];
        SimpleDateFormat df = new SimpleDateFormat("mm:ss");
        Date myDate = null;
        try {
            myDate = df.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Builds milliseconds from the parsed minutes and seconds; "12:30" gives 720000 + 30000 =
        // 750000 ms.
        long millis= TimeUnit.MINUTES.toMillis(myDate.getMinutes())+ TimeUnit.SECONDS.toMillis(myDate.getSeconds());


        total_time=millis;

        // Splits the milliseconds back into minutes and leftover seconds: 750000 ms gives 12
        // minutes, 750 - 720 = 30 seconds, shown as "12:30".
        total_duration.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(total_time),
                TimeUnit.MILLISECONDS.toSeconds(total_time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_time))));


        imageslist.add(R.drawable.liveweather);
        imageslist.add(R.drawable.koifishlivewallpapers);
        // Columns are read by position: 1 is weight, 2 its unit, 3 height, 4 its unit. If there
        // are several rows, the last one wins.
        query="SELECT * FROM Weight_Length_advanced";
        data=databaseHelper.getdata(query);
        while (data.moveToNext()){
            weight=Float.parseFloat(data.getString(1));
            weightunit=data.getString(2);
            height=Float.parseFloat(data.getString(3));
            heightunit=data.getString(4);

        }
        // The weight is always shown in kg, so a weight stored in lbs is divided by 2.2046; 154
        // lbs becomes about 69.85 kg. The BMI uses that kg value either way.
        switch (weightunit){
            case "lbs":
                // The weight is shown in kg, so kg is the unit that the toggles start from.
                lbs=false;
                kg=true;
                weightinkg=weight/2.2046;
                weight_text.setText(String.format(Locale.US, "%.2f",weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "cm":

                        // Centimetres to metres: 175 cm gives 1.75 m, so 70 kg gives a BMI of 70 /
                        // 3.0625 = 22.86.
                        heightm=height/100.0F;
                        bmi=weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                    case "in":

                        // Inches to metres: 69 in / 39.37 is about 1.7526 m.
                        heightm=(float)(height/39.37);
                        bmi=weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                }
                break;
            case "kg":
                kg=true;
                lbs=false;
                weightinkg=weight;
                weight_text.setText(String.format(Locale.US, "%.2f",weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "cm":
                        heightm=height/100.0F;
                        bmi=weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                    case "in":

                        heightm=(float)(height/39.37);
                        bmi=weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                }
                break;
        }
        // The on-screen toggle converts only the displayed number, not the stored value. Pressing
        // kg while lbs is set divides by 2.2046, so 154.32 shows as 70.00; pressing it again does
        // nothing because lbs is then false.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(weight_text.getText());
                if (lbs){
                    lbs=false;
                    kg=true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)/2.2046;
                    weight_text.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });
        // Converts the displayed kg value to lbs, so 70.00 becomes 154.32; this runs only when kg
        // is selected.
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(weight_text.getText());
                if (kg){
                    kg=false;
                    lbs=true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)*2.2046;
                    weight_text.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });

        editbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup view is inflated on each press, because inputdata attaches it to
                // the dialog builder again every time.
                View popupView = inflater.inflate(R.layout.weightheight_input_layout, null);
                inputdata(popupView);
            }
        });


        // Each value serves both as the slice size and as the upper BMI bound of its class; the
        // bound of the entry before it is the lower bound.
        piechart_entries.add(new PieEntry(18.5f,"Under Weight"));
        piechart_entries.add(new PieEntry(24.9f,"Normal Weight"));
        piechart_entries.add(new PieEntry(29.9f,"Over Weight"));
        piechart_entries.add(new PieEntry(34.9f,"ClassI Obesity"));
        piechart_entries.add(new PieEntry(39.9f,"ClassII Obesity"));
        piechart_entries.add(new PieEntry(49.9f,"ClassIII Obesity"));

        color= new Integer[]{
                Color.rgb(170, 183, 184),Color.rgb(46, 204, 113),Color.rgb(31, 97, 141),Color.rgb(250, 215, 160),
                Color.rgb(220, 118, 51),Color.rgb(255, 0,0)};
        piechar_set.setSliceSpace(3f);
        piechar_set.setSelectionShift(5f);
        // Colors are applied in entry order, so color[i] belongs to piechart_entries[i].
        piechar_set.setColors(Arrays.asList(color));
        piechart_data=new PieData(piechar_set);
        // With percent values on, each slice shows its value as a share of the total, 198.0;
        // Normal Weight shows 24.9 / 198, about 12.6%.
        piechart_data.setValueFormatter(new PercentFormatter());
        piechart_data.setValueTextSize(15.0f);
        pieChart.setData(piechart_data);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setEntryLabelTextSize(10.0f);
        // Slice 1 is highlighted first; the loop below replaces this with the matched class when
        // the BMI falls in one.
        pieChart.highlightValue(1.0f,0,false);
        pieChart.setHoleRadius(30.0f);
        pieChart.setTransparentCircleRadius(40);
        pieChart.setRotationAngle(0.0F);
        pieChart.setRotationEnabled(true);
        pieChart.animateY(6000);
        pieChart.setRotation(0.0F);
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);

        // Finds the class that holds the displayed BMI. Class 0 covers 0 to 18.5 inclusive, and
        // each later class covers values above the previous bound up to and including its own. A
        // BMI of 22.86 matches class 1, Normal Weight. A BMI above 49.9 matches none, so the label
        // keeps the text it had before.
        for (int i=0;i<piechart_entries.size();i++) {
            Entry entry = piechart_entries.get(i);
            PieEntry pieEntry=(PieEntry)entry;
            switch (i){
                case 0:
                    // The BMI is parsed from the two-decimal text, so the rounded value shown on
                    // screen decides the class.
                    if (Float.parseFloat(bmi_view.getText().toString()) >= 0.0F && Float.parseFloat(bmi_view.getText().toString()) <= pieEntry.getValue()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 1:
                    PieEntry underweight_entry=piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) > underweight_entry.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= pieEntry.getValue()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 2:
                    PieEntry normal_entry=piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) > normal_entry.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= entry.getY()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 3:
                    PieEntry overweight_entry=piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) > overweight_entry.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= entry.getY()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 4:
                    PieEntry classiobaseity_entry=piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) > classiobaseity_entry.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= entry.getY()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 5:
                    PieEntry classiicobaseity_entry=piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) > classiicobaseity_entry.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= entry.getY()) {
                        pieChart.highlightValue(i, 0, false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

            }
        }
        pieChart.invalidate();
    }
    /**
     * Fills the edit dialog with the stored weight and height in their stored units, not the kg
     * display, and sets the unit flags to match. It wires the unit converters, shows the dialog,
     * then wires OK and Cancel. The button fields are pointed at the dialog's buttons from here
     * on.
     */
    private  void inputdata(View  popupview){
        okbtn=popupview.findViewById(R.id.ok_btn);
        cancelbtn=popupview.findViewById(R.id.cancel_btn);
        kgbtn=popupview.findViewById(R.id.kg_btn);
        lbsbtn=popupview.findViewById(R.id.lbs_btn);
        cmbtn=popupview.findViewById(R.id.cm_btn);
        inbtn=popupview.findViewById(R.id.in_btn);
        weight_edit=popupview.findViewById(R.id.weighttext);
        height_edit=popupview.findViewById(R.id.heighttext);

        // Gives the height field a value even if the stored height unit matches neither case
        // below.
        height_edit.setText(String.valueOf(height));
        switch (weightunit){
            case "lbs":
                lbs=true;
                kg=false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "cm":
                        cm=true;
                        in=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    case "in":
                        in=true;
                        cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }
                break;
            case "kg":
                kg=true;
                lbs=false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit){
                    case "cm":
                        cm=true;
                        in=false;

                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                        break;
                    case "in":
                        in=true;
                        cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }
                break;
        }

        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(weight_edit.getText());
                // The empty check keeps parseFloat from running on an empty field. Switching to kg
                // divides by 2.2046, so 154.32 lbs becomes 70.00.
                if (lbs && !value.isEmpty()){
                    lbs=false;
                    kg=true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)/2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(weight_edit.getText());
                // Switching to lbs multiplies by 2.2046, so 70 kg becomes 154.32.
                if (kg && !value.isEmpty()){
                    kg=false;
                    lbs=true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)*2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });

        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(height_edit.getText());
                // Switching to cm divides by 0.3937, so 66.93 in becomes 170.00 cm.
                if (in && !value.isEmpty()){
                    in=false;
                    cm=true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)/0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });
        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=String.valueOf(height_edit.getText());
                // Switching to inches multiplies by 0.3937, so 170 cm becomes 66.93 in.
                if (cm && !value.isEmpty()){
                    cm=false;
                    in=true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double weight=Float.parseFloat(value)*0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",weight));
                }
            }
        });

        alertDialog.setView(popupview);

        // OK and Cancel listeners are set after show(); they work because they belong to the
        // inflated view, which the dialog now holds.
        dialog=alertDialog.show();
        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(CongratsActivity_Advanced.this, weight_edit, height_edit))
                    return;
                Date date= Calendar.getInstance().getTime();
                // The report key is the day of the month followed by the short English weekday
                // name, for example "5Tue", and it matches the Col_Date value of today's report
                // row.
                String day=new SimpleDateFormat("d").format(date)+new SimpleDateFormat("EE", Locale.ENGLISH).format(date.getTime());
                // quotes are doubled so the entered text stays inside the SQL string literal
                String weightValue=weight_edit.getText().toString().replace("'","''");

                // The weight is saved in whichever unit is selected when OK is pressed, together
                // with that unit. Today's report row gets the same number.
                if (lbs){
                    query="UPDATE Weight_Length_advanced SET Col_Weight='"+weightValue+"',Col_Weight_Unit='lbs'";
                    databaseHelper.update(query);
                    query="UPDATE Daily_report_advanced SET Col_Total_Weight='"+weightValue+"' WHERE Col_Date='"+day+"'";
                    databaseHelper.update(query);
                }
                else if(kg){
                    query="UPDATE Weight_Length_advanced SET Col_Weight='"+weightValue+"',Col_Weight_Unit='kg'";
                    databaseHelper.update(query);
                    query="UPDATE Daily_report_advanced SET Col_Total_Weight='"+weightValue+"' WHERE Col_Date='"+day+"'";
                    databaseHelper.update(query);
                }
                if (cm){

                    // 137.16 cm and 54 in are the same minimum, since 54 × 2.54 = 137.16. A
                    // smaller height is not saved, but the weight written above is kept.
                    if(Float.parseFloat(height_edit.getText().toString())>=137.16){
                        query="UPDATE Weight_Length_advanced SET Col_Height='"+height_edit.getText()+"',Col_Height_Unit='cm'";
                        databaseHelper.update(query);
                    }
                    else{
                        Toast.makeText(CongratsActivity_Advanced.this, "Height must be greater than or equal 137.16cm ", Toast.LENGTH_SHORT).show();
                    }
                }
                else if (in){

                    if(Float.parseFloat(height_edit.getText().toString())>=54){
                        query="UPDATE Weight_Length_advanced SET Col_Height='"+height_edit.getText()+"',Col_Height_Unit='in'";
                        databaseHelper.update(query);
                    }
                    else{
                        Toast.makeText(CongratsActivity_Advanced.this, "Height must be greater than or equal 54in ", Toast.LENGTH_SHORT).show();
                    }
                }

                // Starting the activity again with its own intent makes onCreate reread the saved
                // values. The zero transitions around the call suppress the switch animation.
                dialog.dismiss();
                overridePendingTransition(0,0);
                startActivity(getIntent());
                overridePendingTransition(0,0);
            }
        });
        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }
    @Override
    public void onBackPressed() {
        // Goes back to MainActivity with section "advanced". CLEAR_TOP removes any activities
        // above an existing MainActivity, and finish closes this screen.
        super.onBackPressed();
        Intent intent=new Intent(this, MainActivity.class);
        intent.putExtra("section","advanced");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0,0);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }
    /**
     * Stores the reminder choice as the text 'true' or 'false', dismisses the current dialog, then
     * schedules or cancels both daily alarms to match.
     */
    public void onRadioButtonClicked(View view){
        boolean checked =((RadioButton) view).isChecked();
        switch (view.getId()){
            case R.id.Offbtn:
                if(checked){
                    query="UPDATE ReminderOnOff SET Col_ReminderOnOff='false'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                stopAlarm();
                break;
            case R.id.Onbtn:
                if(checked){
                    query="UPDATE ReminderOnOff SET Col_ReminderOnOff='true'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                startAlarm(true);
                break;
        }
    }
    /**
     * Uses request codes 1 and 2 so that the 9:00 and 22:00 alarms are two separate
     * PendingIntents. Only the repeating path is used in this file.
     */
    private void startAlarm(boolean repeating){
        AlarmManager alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
        for (int i=1;i<=2;i++){
            if(i==1){
                Calendar calendar =Calendar.getInstance();

                // Only the hour and minute are set; the date stays today and the seconds come from
                // the current time. If that time has already passed, AlarmManager treats the
                // trigger as due and fires it soon, then repeats every day.
                calendar.set(Calendar.HOUR_OF_DAY,9);
                calendar.set(Calendar.MINUTE,0);
                PendingIntent pendingIntent=PendingIntent.getBroadcast(this,i,new Intent(this, AlarmNotificationReceiver.class),0);
                if (!repeating)
                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime()+3000,pendingIntent);
                else
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

            }
            else{
                Calendar calendar =Calendar.getInstance();

                // Second reminder at 22:00, built the same way as the first but with request code
                // 2.
                calendar.set(Calendar.HOUR_OF_DAY,22);
                calendar.set(Calendar.MINUTE,0);
                PendingIntent pendingIntent2=PendingIntent.getBroadcast(this,i,new Intent(this, AlarmNotificationReceiver.class),0);
                if (!repeating)
                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime()+3000,pendingIntent2);
                else
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent2);

            }

        }
    }
    /**
     * Builds PendingIntents with the same request codes and receiver as startAlarm. They then
     * match the scheduled ones, so cancel removes both daily alarms.
     */
    private void stopAlarm(){
        for (int i=1;i<=2;i++){
            if(i==1){
                PendingIntent pendingIntent=PendingIntent.getBroadcast(this,i,new Intent(this, AlarmNotificationReceiver.class),0);
                AlarmManager alarmManager=(AlarmManager)getSystemService(ALARM_SERVICE);
                alarmManager.cancel(pendingIntent);
            }
            else{
                PendingIntent pendingIntent2=PendingIntent.getBroadcast(this,i,new Intent(this, AlarmNotificationReceiver.class),0);
                AlarmManager alarmManager2=(AlarmManager)getSystemService(ALARM_SERVICE);
                alarmManager2.cancel(pendingIntent2);
            }

        }
    }

}
