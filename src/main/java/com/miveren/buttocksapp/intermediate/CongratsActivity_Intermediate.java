/*
 * Shows the end-of-day screen for the intermediate routine: it reads the finished day from shared
 * preferences, picks that day's trophy, and fills in workouts, calories and duration from the
 * database and a constant table. It then loads the stored weight and height, converts them to
 * kilograms and metres, computes BMI and marks the matching class on a pie chart. The edit button
 * opens a dialog where the user retypes weight and height in either unit; the dialog writes them
 * back and restarts the screen so onCreate recomputes everything. The lbs, kg, cm and in flags are
 * shared by the screen toggles and the dialog, and track which unit the visible numbers are in.
 * Reminder radio buttons switch two daily alarms on or off.
 */
package com.miveren.buttocksapp.intermediate;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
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

/**
 * Most state lives in fields so that the anonymous click listeners and inputdata can share it.
 * onCreate must run before inputdata, because the dialog reads the weight, height and both unit
 * strings that onCreate loads.
 */
public class CongratsActivity_Intermediate extends AppCompatActivity{


    /**
     * The finished day number is a 1-based index into the 30-entry trophy array and the duration
     * table, and is also the Col_Day key. It must therefore lie between 1 and 30.
     */
    int day;
    long total_time;
    DatabaseHelper databaseHelper;
    String query;
    float height;
    float heightm;
    String heightunit;
    double bmi;
    String weightunit;
    double weightinkg;
    Button kgbtn,lbsbtn,cmbtn,inbtn;
    /**
     * lbs and kg say which unit the number in weight_text or weight_edit currently holds, and cm
     * and in do the same for height_edit. Each toggle acts only when the opposite flag is set, so
     * clicking the unit that is already active does nothing.
     */
    boolean lbs,kg,cm,in;
    TextView bmi_view;
    TextView weight_text,height_edit,weight_edit;
    TextView categoryview;
    ImageView trophy_view;
    Button editbtn;
    Button okbtn,cancelbtn;
    LayoutInflater inflater;
    AlertDialog.Builder alertDialog;
    AlertDialog dialog;
    float weight;
    /**
     * One cursor serves both queries in onCreate; the second query replaces the first cursor.
     */
    Cursor data;
    ArrayList<Integer> imageslist;
    RadioButton onBtn,offBtn;
    String OnOff;
    TextView completed_view;
    TextView total_exercises,total_kcal,total_duration;
    String total_workouts;
    float total_kcal_burned;
    KonfettiView konfettiView;
    Integer [] tropies;
    SharedPreferences sharedPref;
    MoreRoutineRecyclerAdapter moreRoutineRecyclerAdapter;

    AdView mAdView;
    RelativeLayout relativeLayout;


    PieChart pieChart;
    List<PieEntry> piechart_entries;
    PieData piechart_data;
    Integer [] color;
    PieDataSet piechar_set;

    /**
     * Builds the screen in one pass in which later steps read what earlier ones set. For example,
     * the BMI category loop parses the text that the unit switch wrote into bmi_view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_congrats__intermediate);

        // Clearing the translucent flag and asking the window to draw system bar backgrounds lets
        // setStatusBarColor take effect. That call exists only from Lollipop on, hence the version
        // check.
        Window window =getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(CongratsActivity_Intermediate.this, R.color.colorPrimaryDark));
        }

        relativeLayout =findViewById(R.id.layoutforbannerads);

        mAdView = findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // The banner's container is made visible only once an ad has actually loaded.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded(){
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });

        sharedPref = getSharedPreferences("mypreferences",
                Context.MODE_PRIVATE);

        imageslist=new ArrayList<Integer>();

        pieChart=findViewById(R.id.piechart);

        piechart_entries=new ArrayList<>();
        // The data set wraps the list object before any slices exist. The same list is filled
        // further down, before PieData is built from the set.
        piechar_set=new PieDataSet(piechart_entries,"BMI Classification");



        weight_text=findViewById(R.id.weighttext);
        databaseHelper = new DatabaseHelper(this);
        kgbtn=findViewById(R.id.kgbtn);
        lbsbtn=findViewById(R.id.lbsbtn);
        bmi_view=findViewById(R.id.bmiview);
        categoryview=findViewById(R.id.category_view);
        editbtn=findViewById(R.id.editbtn);
        inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        alertDialog=new AlertDialog.Builder(this);
        completed_view=findViewById(R.id.completedtext);
        trophy_view=findViewById(R.id.trophy);

        total_exercises=findViewById(R.id.totalexercises);
        total_kcal=findViewById(R.id.totalkcal);
        total_duration=findViewById(R.id.totalduratrion);
        konfettiView=findViewById(R.id.viewKonfetti);

        // Day N shows entry N-1, so day 1 gets the first trophy and day 30 the last.
        tropies=new Integer[]{R.drawable.tropy1,R.drawable.tropy2,R.drawable.tropy3,R.drawable.tropy4,R.drawable.tropy5,R.drawable.tropy6,R.drawable.tropy7,R.drawable.tropy8,R.drawable.tropy9,R.drawable.tropy10,
                R.drawable.tropy11, R.drawable.tropy12,R.drawable.tropy13,R.drawable.tropy14,R.drawable.tropy15,R.drawable.tropy16,R.drawable.tropy17,R.drawable.tropy18,R.drawable.tropy19,R.drawable.tropy20,
                R.drawable.tropy21,R.drawable.tropy22,R.drawable.tropy23,R.drawable.tropy24,R.drawable.tropy25,R.drawable.tropy26,R.drawable.tropy27,R.drawable.tropy28,R.drawable.tropy29,R.drawable.tropy30};

        // Streams confetti from a strip just above the view's top edge, in every direction from 0
        // to 359 degrees, for five seconds; each piece fades out within two seconds.
        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(new Size(12, 5f))
                .setPosition(-50f, konfettiView.getWidth() + 50f, -50f, -50f)
                .streamFor(300, 5000L);

        // Defaults to day 1 when nothing is stored yet, which gives trophy index 0.
        day = sharedPref.getInt("position_intermediate", 1);

        trophy_view.setImageResource(tropies[day-1]);

        //total workouts
        query = "SELECT Col_Day_Exercises_Completed,Col_Daily_Kcal_Burned FROM Daily_Exercises_intermediate WHERE Col_Day='" + day + "'";

        // If several rows match the day, the loop keeps the last row's values. If none match,
        // total_workouts stays null and total_kcal_burned keeps 0.
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            total_workouts = data.getString(0);
            total_kcal_burned = Float.parseFloat(data.getString(1));

        }

        total_exercises.setText(total_workouts);
        // Calories are shown with four decimals in the default locale, whereas the weight and BMI
        // texts force Locale.US.
        total_kcal.setText(String.format("%.4f",total_kcal_burned));
        //total duration

        String total_training_time=ConstantValues.daily_exercise_totaltime_intermediate[day-1];
        // The table entry is a minutes:seconds string, which is parsed with mm:ss and rebuilt with
        // %02d:%02d. For example, "12:30" gives 12 min plus 30 s = 750000 ms; 750 s minus 720 s
        // leaves 30, so the text is 12:30.
        SimpleDateFormat spf=new SimpleDateFormat("mm:ss");
        Date newDate= null;
        try {
            newDate = spf.parse(total_training_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        total_time = TimeUnit.MINUTES.toMillis(newDate.getMinutes()) + TimeUnit.SECONDS.toMillis(newDate.getSeconds());
        String duration = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(total_time),
                TimeUnit.MILLISECONDS.toSeconds(total_time) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_time)));
        total_duration.setText(duration);


        imageslist.add(R.drawable.liveweather);
        imageslist.add(R.drawable.koifishlivewallpapers);


        // Columns are read by position: 1 is weight, 2 weight unit, 3 height and 4 height unit. As
        // above, the last row read wins.
        query="SELECT * FROM Weight_Length_intermediate";

        data=databaseHelper.getdata(query);

        while(data.moveToNext()){
            weight=Float.parseFloat(data.getString(1));
            weightunit=data.getString(2);
            height=Float.parseFloat(data.getString(3));
            heightunit=data.getString(4);
        }

        // For both handled weight units, the screen starts in kilograms with the kg toggle
        // highlighted, and BMI is computed from kilograms and metres.
        switch (weightunit){
            case "lbs":
                // The weight is shown in kg, so kg is the unit that the toggles start from.
                this.lbs=false;
                this.kg=true;
                // Pounds become kilograms by dividing by 2.2046. For example, 154 lbs gives 69.85
                // kg; with 69 in / 39.37 = 1.7526 m, the BMI is 69.85 / 3.0716 ≈ 22.74.
                weightinkg=weight/2.2046;
                weight_text.setText(String.format(Locale.US, "%.2f",weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
                    case "in":
                        heightm=(float) (height / 39.37);
                        bmi=weightinkg/(heightm * heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                    case "cm":
                        heightm=height/100;
                        bmi=weightinkg/(heightm * heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                }

                break;

            case "kg":
                this.kg=true;
                this.lbs=false;
                weightinkg=weight;
                weight_text.setText(String.format(Locale.US, "%.2f",weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
                    case "in":

                        heightm=(float) (height / 39.37);
                        bmi=weightinkg/(heightm * heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                    case "cm":
                        // Centimetres become metres by dividing by 100. For example, 70 kg at 175
                        // cm gives 1.75 m and 1.75² = 3.0625, so the BMI is 70 / 3.0625 = 22.857,
                        // shown as 22.86.
                        heightm=height/100;
                        bmi=weightinkg/(heightm * heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f",bmi));
                        break;
                }
                break;
        }

        // Converts the number already on screen, not the stored value, and writes nothing to the
        // database. For example, 153.99 lbs shows as 153.99 / 2.2046 = 69.85 kg.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String wieght500=String.valueOf(weight_text.getText());

                if(lbs){
                    lbs=false;
                    kg=true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newweight=Float.parseFloat(wieght500)/2.2046;

                    weight_text.setText(String.format(Locale.US, "%.2f",newweight));

                }


            }
        });

        // Multiplies by the same factor the kg button divides by, so toggling back and forth
        // returns the starting figure up to two-decimal rounding. For example, 69.85 kg shows as
        // 153.99 lbs.
        lbsbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String wieght500=String.valueOf(weight_text.getText());

                if(kg){
                    kg=false;
                    lbs=true;

                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newweight=Float.parseFloat(wieght500)*2.2046;
                    weight_text.setText(String.format(Locale.US, "%.2f",newweight));

                }



            }
        });


        // The dialog layout is inflated fresh on each click, so every edit starts from the values
        // loaded in onCreate rather than from an earlier dialog.
        editbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final View inflatedlayout;
                inflatedlayout=inflater.inflate(R.layout.weightheight_input_layout,null);
                inputdata(inflatedlayout);
            }
        });

        //To show piechart and categorize the risk factor
        piechart_entries.add(new PieEntry(18.5f,"Under Weight"));
        // Each slice value, including the one above, is the upper BMI bound of its class, and the
        // loop below compares against these bounds. Slices are drawn as shares of their total of
        // 198.0, so Under Weight takes 18.5 / 198 ≈ 9.3%.
        piechart_entries.add(new PieEntry(24.9f,"Normal Weight"));
        piechart_entries.add(new PieEntry(29.9f,"Over Weight"));
        piechart_entries.add(new PieEntry(34.9f,"ClassI Obesity"));
        piechart_entries.add(new PieEntry(39.9f,"ClassII Obesity"));
        piechart_entries.add(new PieEntry(49.9f,"ClassIII Obesity"));


        // Colours match the entries by index. The category text reuses color[i], so the label
        // shows in the colour of its slice.
        color=new Integer[]{Color.rgb(170, 183, 184),Color.rgb(46, 204, 113),Color.rgb(31, 97, 141)
                ,Color.rgb(250, 215, 160),Color.rgb(220, 118, 51),Color.rgb(255, 0, 0)};
        piechar_set.setSliceSpace(3f);
        piechar_set.setSelectionShift(5f);
        piechar_set.setColors(Arrays.asList(color));
        piechart_data=new PieData(piechar_set);

        // setUsePercentValues makes the chart show each value as a share of the total, and
        // PercentFormatter appends the percent sign.
        piechart_data.setValueFormatter(new PercentFormatter());
        piechart_data.setValueTextSize(15);

        pieChart.setData(piechart_data);
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setEntryLabelTextSize(10);
        // Starts with the Normal Weight slice highlighted; a match in the loop below replaces this
        // highlight.
        pieChart.highlightValue(1f,0,false);
        pieChart.setHoleRadius(30f);
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.animateY(6000);
        pieChart.setRotation(0f);
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);



        // Each class covers the range from the previous bound (exclusive) to its own bound
        // (inclusive), and the first class starts at 0. For example, BMI 22.86 fails 0–18.5, then
        // satisfies 18.5 < 22.86 ≤ 24.9 and selects Normal Weight. A BMI above 49.9 matches no
        // case, so the category text and the first highlight stay as they were. The BMI is parsed
        // back from bmi_view, so the loop uses the two-decimal value shown rather than the
        // unrounded double.
        for(int i=0;i<piechart_entries.size();i++){
            Entry entry=piechart_entries.get(i);
            PieEntry pieEntry=(PieEntry) entry;
            switch (i){
                case 0:
                    if((Float.parseFloat(bmi_view.getText().toString()))>=0 && (Float.parseFloat(bmi_view.getText().toString()) <= pieEntry.getValue())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 1:
                    PieEntry prev_pieEntry=piechart_entries.get(i-1);
                    if((Float.parseFloat(bmi_view.getText().toString()))>prev_pieEntry.getValue() && (Float.parseFloat(bmi_view.getText().toString()) <= pieEntry.getValue())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

                case 2:
                    PieEntry prev0_pieEntry=piechart_entries.get(i-1);
                    // For a PieEntry, getY() returns the slice value, the same number that
                    // getValue() returns in the cases above.
                    if((Float.parseFloat(bmi_view.getText().toString()))>prev0_pieEntry.getValue() && (Float.parseFloat(bmi_view.getText().toString()) <= entry.getY())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

                case 3:
                    PieEntry prev1_pieEntry=piechart_entries.get(i-1);
                    if((Float.parseFloat(bmi_view.getText().toString()))>prev1_pieEntry.getValue() && (Float.parseFloat(bmi_view.getText().toString()) <= entry.getY())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

                case 4:
                    PieEntry prev2_pieEntry=piechart_entries.get(i-1);
                    if((Float.parseFloat(bmi_view.getText().toString()))>prev2_pieEntry.getValue() && (Float.parseFloat(bmi_view.getText().toString()) <= entry.getY())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

                case 5:
                    PieEntry prev3_pieEntry=piechart_entries.get(i-1);
                    if((Float.parseFloat(bmi_view.getText().toString()))>prev3_pieEntry.getValue() && (Float.parseFloat(bmi_view.getText().toString()) <= entry.getY())) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(pieEntry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;

            }

        }

        // Redraws the chart so the final highlight shows.
        pieChart.invalidate();

    }


    /**
     * Wires up the edit dialog inside v. It pre-fills the stored weight and height in their stored
     * units, marks those unit buttons, and installs the unit toggles and the save and cancel
     * handlers. Because it reuses the shared flag fields, afterwards they describe the dialog's
     * fields instead of the screen's.
     */
    private void inputdata(View v){
        okbtn=v.findViewById(R.id.ok_btn);
        cancelbtn=v.findViewById(R.id.cancel_btn);
        // These assignments replace the activity's kgbtn and lbsbtn fields with the dialog's
        // buttons. Every later use of those fields, including inside the screen listeners set in
        // onCreate, reaches the dialog's buttons.
        kgbtn=v.findViewById(R.id.kg_btn);
        lbsbtn=v.findViewById(R.id.lbs_btn);
        cmbtn=v.findViewById(R.id.cm_btn);
        inbtn=v.findViewById(R.id.in_btn);
        weight_edit=v.findViewById(R.id.weighttext);
        height_edit=v.findViewById(R.id.heighttext);
        // Shows the raw float first; for in or cm, the unit switch below overwrites it with a
        // two-decimal version.
        height_edit.setText(String.valueOf(height));

        // Unlike onCreate, the dialog starts in the stored units, so lbs, kg, cm and in are reset
        // here from weightunit and heightunit.
        switch (weightunit) {
            case "lbs":
                this.lbs = true;
                this.kg = false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                switch (heightunit) {
                    case "in":
                        this.in=true;
                        this.cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                    case "cm":
                        this.cm=true;
                        this.in=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }
                break;
            case "kg":
                this.kg=true;
                this.lbs=false;
                weight_edit.setText(String.format(Locale.US, "%.2f",weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));

                switch (heightunit) {

                    case "in":
                        this.in=true;
                        this.cm=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                    case "cm":
                        this.cm=true;
                        this.in=false;
                        height_edit.setText(String.format(Locale.US, "%.2f",height));
                        cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                        break;
                }


                break;


        }


        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String wieght500=String.valueOf(weight_edit.getText());
                // The empty check keeps a cleared field from reaching Float.parseFloat, which
                // throws on an empty string.
                if (lbs && !wieght500.isEmpty()){
                    lbs=false;
                    kg=true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newweight=Float.parseFloat(wieght500)/2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",newweight));
                }

            }
        });

        // Mirrors the kg handler: it converts the typed weight in place and flips the flags, so
        // the save handler later stores the number with the lbs unit.
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String wieght500=String.valueOf(weight_edit.getText());
                if (kg && !wieght500.isEmpty()){
                    kg=false;
                    lbs=true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newweight=Float.parseFloat(wieght500)*2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f",newweight));

                }

            }
        });

        // Inches become centimetres by dividing by 0.3937, so 69 in gives 175.26 cm. The in button
        // multiplies by the same factor, so 175 cm gives 68.90 in.
        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cmvalue=String.valueOf(height_edit.getText());
                if (in && !cmvalue.isEmpty()){
                    in=false;
                    cm=true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newheight=Float.parseFloat(cmvalue)/0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",newheight));

                }

            }
        });

        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String incvalue=String.valueOf(height_edit.getText());
                if (cm && !incvalue.isEmpty()){
                    cm=false;
                    in=true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double newheightt=Float.parseFloat(incvalue)*0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f",newheightt));

                }
            }
        });

        // The dialog is shown before okbtn and cancelbtn get their listeners. Both handlers close
        // it through the dialog field set here.
        alertDialog.setView(v);
        dialog=alertDialog.show();

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(CongratsActivity_Intermediate.this, weight_edit, height_edit))
                    return;

                // Builds the Daily_report key from the day of the month and the English short
                // weekday name; for example, the 5th on a Monday gives "5Mon". Only today's report
                // row is updated.
                Date today_date=Calendar.getInstance().getTime();
                SimpleDateFormat df=new SimpleDateFormat("d");
                String formattedDate=df.format(today_date);
                SimpleDateFormat simpleDateFormat=new SimpleDateFormat("EE", Locale.ENGLISH);
                String day_name=simpleDateFormat.format(today_date.getTime());
                String date_and_dayofweek=formattedDate+day_name;



                // The weight is stored as typed, in whichever unit the toggles left it, together
                // with that unit, so onCreate's conversion can read it back. This UPDATE has no
                // WHERE clause, so it rewrites every row of the table.
                if(lbs){
                    query="UPDATE Weight_Length_intermediate SET Col_Weight='"+weight_edit.getText()+"',Col_Weight_Unit='lbs'";
                    databaseHelper.update(query);

                    //for daily_report
                    query="UPDATE Daily_report_intermediate SET Col_Total_Weight='"+weight_edit.getText()+"' WHERE Col_Date='"+date_and_dayofweek+"'";
                    databaseHelper.update(query);

                }else if(kg){
                    query="UPDATE Weight_Length_intermediate SET Col_Weight='"+weight_edit.getText()+"',Col_Weight_Unit='kg'";
                    databaseHelper.update(query);

                    //for daily_report
                    query="UPDATE Daily_report_intermediate SET Col_Total_Weight='"+weight_edit.getText()+"' WHERE Col_Date='"+date_and_dayofweek+"'";
                    databaseHelper.update(query);
                }

                // 137.16 cm equals 54 in (54 × 2.54), so both branches enforce the same minimum
                // height. A shorter height leaves the stored height unchanged and shows a toast,
                // but the weight has already been saved above.
                if(cm){
                    if((Float.parseFloat(height_edit.getText().toString()))>=137.16){
                        query="UPDATE Weight_Length_intermediate SET Col_Height='"+height_edit.getText()+"',Col_Height_Unit='cm'";
                        databaseHelper.update(query);
                    }else{
                        Toast.makeText(CongratsActivity_Intermediate.this,"Height must be greater than or equal 137.16cm ",Toast.LENGTH_SHORT).show();
                    }

                }else if(in){
                    if((Float.parseFloat(height_edit.getText().toString()))>=54)
                    {
                        query="UPDATE Weight_Length_intermediate SET Col_Height='"+height_edit.getText()+"',Col_Height_Unit='in'";
                        databaseHelper.update(query);
                    }else{
                        Toast.makeText(CongratsActivity_Intermediate.this,"Height must be greater than or equal 54in ",Toast.LENGTH_SHORT).show();
                    }


                }

                // The dialog closes and the screen restarts even when the height was rejected.
                // Starting the same intent runs a fresh onCreate, which re-reads the updated rows
                // and recomputes BMI and category; the zero transitions suppress the animation.
                dialog.dismiss();
                //reload the activity or refresh the activity

                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);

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
    * Back leaves this screen for MainActivity with section set to intermediate. If MainActivity is
    * already in the task, CLEAR_TOP clears the activities above it. The zero-duration transitions
    * around each step suppress the default animations.
    */
   @Override
    public void onBackPressed() {
       super.onBackPressed();
       Intent intent = new Intent(this, MainActivity.class);
       intent.putExtra("section", "intermediate");
       intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       overridePendingTransition(0, 0);
       startActivity(intent);
       overridePendingTransition(0, 0);
       finish();
       overridePendingTransition(0, 0);
    }

    /**
     * Handles both reminder radio buttons: it stores the choice in ReminderOnOff, closes the
     * dialog held in the dialog field, and then cancels or schedules the alarms. The dialog field
     * must be non-null when this runs.
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch(view.getId()) {
            case R.id.Offbtn :
                if (checked) {
                    query = "UPDATE ReminderOnOff SET Col_ReminderOnOff='false'";
                }
                databaseHelper.update(query);

                dialog.dismiss();
                stopAlarm();

                break;
            case R.id.Onbtn :
                if (checked) {
                    query = "UPDATE ReminderOnOff SET Col_ReminderOnOff='true'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                startAlarm(true);

                break;
        }
    }

    /**
     * Schedules two alarms broadcast to AlarmNotificationReceiver: request code 1 at 09:00 today
     * and request code 2 at 22:00 today. When isNotification is true, each repeats every day. Only
     * the hour and minute are set, so the seconds and milliseconds come from the current time. The
     * distinct request codes keep the two PendingIntents separate; with the same code and intent,
     * the second would replace the first.
     */
    private void startAlarm(boolean isNotification) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        for (int i=1;i<=2;i++)
        {
            if(i==1) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                Intent intent = new Intent(this, AlarmNotificationReceiver.class);
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, intent, 0);

                if (!isNotification) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            }else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                calendar.set(Calendar.MINUTE, 0);
                Intent intent = new Intent(this, AlarmNotificationReceiver.class);
                final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, intent, 0);

                if (!isNotification) {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
                } else {
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
                }

            }
        }

    }
    /**
     * Cancels both alarms by rebuilding PendingIntents with request codes 1 and 2 and the same
     * receiver intent. AlarmManager.cancel matches on these, so the codes must stay in step with
     * startAlarm.
     */
    private void stopAlarm() {
        for (int i=1;i<=2;i++) {
            final AlarmManager manager;
            final PendingIntent pendingIntent;
            if (i == 1) {
                pendingIntent = PendingIntent.getBroadcast(this, i,
                        new Intent(this, AlarmNotificationReceiver.class), 0);
                manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                manager.cancel(pendingIntent);
            } else {
                pendingIntent = PendingIntent.getBroadcast(this, i,
                        new Intent(this, AlarmNotificationReceiver.class), 0);
                manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                manager.cancel(pendingIntent);

            }
        }

    }

}
