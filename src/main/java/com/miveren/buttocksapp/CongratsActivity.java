/*
 * Shows the results screen for the current workout day and the user's body mass index, and lets
 * the user edit weight and height. onCreate reads the day from preferences, shows that day's
 * trophy, exercise count, kcal and duration, starts confetti and a banner ad, then reads
 * Weight_Length to compute BMI and mark its class on a pie chart. The edit button opens a dialog
 * built by inputdata, whose OK button writes the database and restarts the activity. The unit
 * flags and the query and data fields are shared across listeners. Reminder radio buttons store an
 * on or off flag and schedule or cancel two daily alarms.
 */
package com.miveren.buttocksapp;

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
 * Work happens in onCreate, in the edit dialog built by inputdata and in the reminder handlers.
 * Fields hold the views and values that these and their click listeners share, and the four unit
 * flags lbs, kg, cm and in record which unit the weight or height text currently shows.
 */
public class CongratsActivity extends AppCompatActivity {
    /**
     * Reused for each query; after a while loop over it, the fields keep the values of the last
     * row read.
     */
    Cursor data;
    /**
     * query is overwritten by each SQL statement just before it runs, including inside listeners.
     */
    String query,OnOff;
    /**
     * Day number from preferences, used as a 1-based index into the 30 trophies and the per-day
     * durations, so it has to lie between 1 and 30.
     */
    int day;
    String total_workouts;
    float total_kcal_burned;
    /**
     * heightm is the height converted to metres for the BMI formula.
     */
    float weight,height,heightm;
    double bmi;
    /**
     * Weight in kilograms, the unit BMI is computed in.
     */
    double weightinkg;
    RelativeLayout relativeLayout;
    DatabaseHelper databaseHelper;
    SharedPreferences sharedPref;
    MoreRoutineRecyclerAdapter moreRoutineRecyclerAdapter;
    long total_time;
    /**
     * Each toggle sets one flag of a pair and clears the other, and checks the opposite flag
     * first, so pressing the already active unit converts nothing.
     */
    boolean lbs,kg,cm,in;
    ArrayList<Integer> imageslist;
    TextView total_exercises,total_kcal,total_duration,weight_edit,height_edit;
    ImageView trophy_view;
    Integer[] tropies;
    TextView bmi_view,weight_text,categoryview;
    Button kgbtn,lbsbtn,editbtn,okbtn,cancelbtn,cmbtn,inbtn;
    LayoutInflater inflater;
    AlertDialog.Builder alertDialog;
    TextView completed_view;
    KonfettiView konfettiView;
    /**
     * The edit dialog currently shown; assigned in inputdata and dismissed by its buttons and by
     * onRadioButtonClicked.
     */
    AlertDialog dialog;
    String heightunit,weightunit;
    PieChart pieChart;
    AdView mAdView;
    /**
     * Six BMI class upper bounds, used both as slice sizes and as the ranges that pick the
     * category.
     */
    List<PieEntry> piechart_entries;
    PieDataSet piechar_set;
    PieData piechart_data;
    /**
     * Slice colours in entry order; the category text takes the colour at the matching index.
     */
    Integer[] color;
    RadioButton onBtn,offBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.congrats_layout);
        //Changing color of status bar to the matching theme
        Window window = this.getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, hence the version check.
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
        relativeLayout = findViewById(R.id.layoutforbannerads);
        mAdView = findViewById(R.id.bannerads);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad container is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });

        // Only the position key is read from this file, to know the current day.
        sharedPref = getSharedPreferences("mypreferences",
                Context.MODE_PRIVATE);

        imageslist = new ArrayList<>();
        pieChart = findViewById(R.id.piechart);
        piechart_entries = new ArrayList<>();
        piechar_set = new PieDataSet(piechart_entries, "BMI Classification");
        weight_text = findViewById(R.id.weighttext);

        databaseHelper = new DatabaseHelper(this);
        kgbtn = findViewById(R.id.kgbtn);
        lbsbtn = findViewById(R.id.lbsbtn);
        bmi_view = findViewById(R.id.bmiview);
        categoryview = findViewById(R.id.category_view);
        editbtn = findViewById(R.id.editbtn);
        inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        alertDialog = new AlertDialog.Builder(CongratsActivity.this);

        completed_view = findViewById(R.id.completedtext);
        trophy_view = findViewById(R.id.trophy);
        total_exercises = findViewById(R.id.totalexercises);
        total_kcal = findViewById(R.id.totalkcal);
        total_duration = findViewById(R.id.totalduratrion);
        konfettiView = findViewById(R.id.viewKonfetti);

        // Thirty trophy images, one per day; tropies[day-1] picks the current day's.
        tropies = new Integer[]{R.drawable.tropy1,R.drawable.tropy2, R.drawable.tropy3,R.drawable.tropy4,R.drawable.tropy5,R.drawable.tropy6,
                R.drawable.tropy7,R.drawable.tropy8,R.drawable.tropy9,R.drawable.tropy10,R.drawable.tropy11,R.drawable.tropy12,R.drawable.tropy13,
                R.drawable.tropy14,R.drawable.tropy15,R.drawable.tropy16,R.drawable.tropy17,R.drawable.tropy18,R.drawable.tropy19,R.drawable.tropy20,
                R.drawable.tropy21, R.drawable.tropy22,R.drawable.tropy23,R.drawable.tropy24,R.drawable.tropy25,R.drawable.tropy26,R.drawable.tropy27,
                R.drawable.tropy28,R.drawable.tropy29,R.drawable.tropy30};

        // Confetti streams at 300 particles a second for 5 seconds, each piece fading out after 2
        // seconds, from a strip above the top edge and spreading in every direction.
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

       // Falls back to day 1 when no position was stored.
       day = sharedPref.getInt("position", 1);

        trophy_view.setImageResource(tropies[day-1]);
        // Reads the completed exercise count and kcal for this day; if several rows match the last
        // one wins, and if none match the count stays null and the kcal stays 0.
        query = "SELECT Col_Day_Exercises_Completed,Col_Daily_Kcal_Burned FROM Daily_Exercises WHERE Col_Day='" + day +"'";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            total_workouts = data.getString(0);
            total_kcal_burned = Float.parseFloat(data.getString(1));
        }

        total_exercises.setText(total_workouts);
        // Kcal is shown to four decimals in the device locale.
        total_kcal.setText(String.format("%.4f",total_kcal_burned));
        // Planned duration as mm:ss text, indexed by day-1 like the trophies.
        String totaltime = ConstantValues.daily_exercise_totaltime[day-1];

        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date time = null;

        try {
            time = format.parse(totaltime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
       // Turns the parsed time into milliseconds and formats it back, e.g. "12:30" gives 12 min 30
       // s = 750000 ms, shown again as 12:30.
       total_time = TimeUnit.MINUTES.toMillis(time.getMinutes())+
                TimeUnit.SECONDS.toMillis(time.getSeconds());
        total_duration.setText(String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(total_time),
                TimeUnit.MILLISECONDS.toSeconds(total_time) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(total_time))));

        imageslist.add(R.drawable.liveweather);
        imageslist.add(R.drawable.koifishlivewallpapers);

        // Columns 1 to 4 hold weight, weight unit, height and height unit; the last row read is
        // the one used.
        query = "SELECT * FROM Weight_Length";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            weight = Float.parseFloat(data.getString(1));
            weightunit = data.getString(2);
            height = Float.parseFloat(data.getString(3));
            heightunit = data.getString(4);

        }
        // Weight is shown in kg in both cases, whatever unit it is stored in, and BMI is kg over
        // the square of height in metres. Example: 154 lbs and 170 cm give 154/2.2046 = 69.85 kg
        // and 1.70 m, so BMI = 69.85/2.89 = 24.17.
        switch (weightunit) {
            case "lbs":
                // The weight is shown in kg, so kg is the unit that the toggles start from.
                lbs = false;
                kg = true;
                weightinkg = weight/2.2046;
                // Locale.US keeps a dot as decimal separator, so the text can be read back later
                // with Float.parseFloat.
                weight_text.setText(String.format(Locale.US, "%.2f", weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
                    case "in":
                        // 39.37 inches make a metre, e.g. 67 in gives 1.70 m.
                        heightm = (float) (height/39.37);
                        bmi = weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f", bmi));
                        break;
                    case "cm":
                        heightm = height/100;
                        bmi = weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f", bmi));
                        break;
                }
                break;
            case "kg":
                kg = true;
                lbs = false;
                weightinkg = weight;
                weight_text.setText(String.format(Locale.US, "%.2f", weightinkg));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
                    case "in":
                        heightm = (float) (height/39.37);
                        bmi = weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f", bmi));
                        break;
                    case "cm":
                        heightm = height/100;
                        bmi = weightinkg/(heightm*heightm);
                        bmi_view.setText(String.format(Locale.US, "%.2f", bmi));
                        break;
                }
                break;
        }
        // Converts the number currently shown, not the stored value, e.g. 153.99 lbs back to
        // 153.99/2.2046 = 69.85 kg; the lbs check stops a second press from dividing again.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueofweight = String.valueOf(weight_text.getText());
              if (lbs) {
                  lbs = false;
                  kg = true;
                  kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                  lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                  double temp = Float.parseFloat(valueofweight)/2.2046;
                  weight_text.setText(String.format(Locale.US, "%.2f", temp));

              }
            }
        });

        // Mirror of the kg toggle: 69.85 kg becomes 69.85*2.2046 = 153.99 lbs. Only the displayed
        // text changes; nothing is written to the database and the BMI stays as computed.
        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueofweight = String.valueOf(weight_text.getText());
                if (kg) {
                    kg = false;
                    lbs = true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double temp = Float.parseFloat(valueofweight)*2.2046;
                    weight_text.setText(String.format(Locale.US, "%.2f", temp));

                }
            }
        });
        editbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog layout is inflated on each press, so the dialog starts from the
                // stored values every time.
                final View layout = inflater.inflate(R.layout.weightheight_input_layout, null);
               inputdata(layout);
            }
        });
        // Values are class upper bounds: 18.5, 24.9, 29.9, 34.9, 39.9 and 49.9. With percent
        // values on, each slice shows its share of their sum 198, e.g. Under Weight shows 18.5/198
        // = 9.3%, not the bound itself.
        piechart_entries.add(new PieEntry(18.5f, "Under Weight"));
        piechart_entries.add(new PieEntry(24.9f, "Normal Weight"));
        piechart_entries.add(new PieEntry(29.9f, "Over Weight"));
        piechart_entries.add(new PieEntry(34.9f, "ClassI Obesity"));
        piechart_entries.add(new PieEntry(39.9f, "ClassII Obesity"));
        piechart_entries.add(new PieEntry(49.9f, "ClassIII Obesity"));
        color = new Integer[]{
                Color.rgb(170,183,184),
                Color.rgb(46, 204, 113),
                Color.rgb(31,97,141),
                Color.rgb(250,215,160),
                Color.rgb(220,118,51),
                Color.rgb(255,0,0)
        };
        piechar_set.setSliceSpace(3f);
        piechar_set.setSelectionShift(5f);
        piechar_set.setColors(Arrays.asList(color));

        piechart_data = new PieData((piechar_set));
        piechart_data.setValueFormatter(new PercentFormatter());
        piechart_data.setValueTextSize(15f);
        pieChart.setData(piechart_data);

        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setEntryLabelTextSize(10f);
        // Highlights the Normal Weight slice by default; the loop below moves the highlight when
        // the BMI falls in another range.
        pieChart.highlightValue(1f,0,false);
        pieChart.setHoleRadius(30f);
        pieChart.setTransparentCircleRadius(40f);
        pieChart.setRotationAngle(00);
        pieChart.setRotationEnabled(true);
        // Slices sweep in over 6 seconds.
        pieChart.animateY(6000);
        pieChart.setRotation(00);
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        // Each case tests the range from the previous bound (exclusive) to its own bound
        // (inclusive), the first starting at 0. The BMI is read back from bmi_view's text, e.g.
        // 24.17 lies in (18.5, 24.9] and picks Normal Weight in green. A BMI above 49.9 matches no
        // case, leaving the default highlight and the category text as the layout sets it.
        for (int i=0; i<piechart_entries.size();i++) {
            Entry current_entry = piechart_entries.get(i);
            PieEntry new_pie_entry;
            switch (i) {
                case 0:
                    new_pie_entry = (PieEntry) current_entry;
                    if (Float.parseFloat(bmi_view.getText().toString()) >= 0 && Float.parseFloat(bmi_view.getText().toString()) <= new_pie_entry.getValue()) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 1:
                    PieEntry old1 = piechart_entries.get(i-1);
                    new_pie_entry = (PieEntry) current_entry;
                    if (Float.parseFloat(bmi_view.getText().toString()) > old1.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= new_pie_entry.getValue()) {
                        pieChart.highlightValue(i,0,false);
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 2:
                    PieEntry old2 = piechart_entries.get(i-1);
                    // getY() on a pie entry returns the same slice value that getValue() gives in
                    // the cases above.
                    if (Float.parseFloat(bmi_view.getText().toString()) >  old2.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= current_entry.getY()) {
                        pieChart.highlightValue(i,0,false);
                        new_pie_entry = (PieEntry) current_entry;
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 3:
                    PieEntry old3 = piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) >  old3.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= current_entry.getY()) {
                        pieChart.highlightValue(i,0,false);
                        new_pie_entry = (PieEntry) current_entry;
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 4:
                    PieEntry old4 = piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) >  old4.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= current_entry.getY()) {
                        pieChart.highlightValue(i,0,false);
                        new_pie_entry = (PieEntry) current_entry;
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
                case 5:
                    PieEntry old5 = piechart_entries.get(i-1);
                    if (Float.parseFloat(bmi_view.getText().toString()) >  old5.getValue() && Float.parseFloat(bmi_view.getText().toString()) <= current_entry.getY()) {
                        pieChart.highlightValue(i,0,false);
                        new_pie_entry = (PieEntry) current_entry;
                        categoryview.setText(new_pie_entry.getLabel());
                        categoryview.setTextColor(color[i]);
                    }
                    break;
            }

        }
        // Redraws the chart with the data and highlight set above.
        pieChart.invalidate();


    }
    /**
     * Sets up and shows the weight and height edit dialog around the given inflated view. kgbtn
     * and lbsbtn are reassigned here to the dialog's own buttons, so afterwards those fields no
     * longer refer to the screen's toggles, while the lbs and kg flags stay shared with the screen
     * listeners.
     */
    private void inputdata(View v) {
        okbtn = v.findViewById(R.id.ok_btn);
        cancelbtn = v.findViewById(R.id.cancel_btn);
        kgbtn = v.findViewById(R.id.kg_btn);
        lbsbtn = v.findViewById(R.id.lbs_btn);
        cmbtn = v.findViewById(R.id.cm_btn);
        inbtn = v.findViewById(R.id.in_btn);
        weight_edit = v.findViewById(R.id.weighttext);
        height_edit = v.findViewById(R.id.heighttext);
        // Replaced below by a two-decimal version when the height unit is in or cm.
        height_edit.setText(String.valueOf(height));

        // Unlike the screen, the dialog shows weight and height in their stored units and sets the
        // flags to match, so OK saves the numbers in whichever unit is currently highlighted.
        switch (weightunit) {
            case "lbs":
                lbs = true;
                kg = false;
                weight_edit.setText(String.format(Locale.US, "%.2f", weight));
                lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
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
                break;
            case "kg":
                kg = true;
                lbs = false;
                weight_edit.setText(String.format(Locale.US, "%.2f", weight));
                kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                switch (heightunit) {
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
                break;
        }

        // Same conversion as on the screen but on the dialog's field; an empty field is left
        // alone, so parseFloat never sees empty text here.
        kgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueofweight = String.valueOf(weight_edit.getText());
                if (lbs && !valueofweight.isEmpty()) {
                    lbs = false;
                    kg = true;
                    kgbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    lbsbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double temp = Float.parseFloat(valueofweight)/2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f", temp));

                }
            }
        });

        lbsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueofweight = String.valueOf(weight_edit.getText());
                if (kg && !valueofweight.isEmpty()) {
                    kg = false;
                    lbs = true;
                    lbsbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    kgbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double temp = Float.parseFloat(valueofweight)*2.2046;
                    weight_edit.setText(String.format(Locale.US, "%.2f", temp));

                }
            }
        });
        // 0.3937 inches per centimetre, so 67 in becomes 67/0.3937 = 170.18 cm.
        cmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String valueofheight = String.valueOf(height_edit.getText());
                if (in && !valueofheight.isEmpty()) {
                    in = false;
                    cm = true;
                    cmbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    inbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double temp = Float.parseFloat(valueofheight)/0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f", temp));

                }
            }
        });

        // The reverse: 170.18 cm times 0.3937 gives 67.00 in.
        inbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String valueofheight = String.valueOf(height_edit.getText());
                if (cm && !valueofheight.isEmpty()) {
                    cm = false;
                    in = true;
                    inbtn.setBackgroundColor(Color.parseColor("#008e8a"));
                    cmbtn.setBackgroundResource(android.R.drawable.btn_default);
                    double temp = Float.parseFloat(valueofheight)*0.3937;
                    height_edit.setText(String.format(Locale.US, "%.2f", temp));

                }
            }
        });

        // show() has to run before the OK and Cancel listeners use dialog, since it is what
        // assigns it; the builder is reused, so setView replaces the previous dialog's view.
        alertDialog.setView(v);
        dialog = alertDialog.show();

        okbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is saved unless both fields hold numbers.
                if (!UnitsStandard.holdNumbers(CongratsActivity.this, weight_edit, height_edit))
                    return;
                // The date key is day of month followed by the English short weekday, e.g. the 5th
                // on a Monday gives "5Mon"; the Daily_report update only touches rows whose
                // Col_Date equals this text.
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat sdf1 =  new SimpleDateFormat("d");
                SimpleDateFormat sdf2 =  new SimpleDateFormat("EE", Locale.ENGLISH);
                String date = sdf1.format(c) + sdf2.format(c.getTime());
                // escape quotes so the typed weight cannot break out of the SQL literal
                String valueofweight = String.valueOf(weight_edit.getText()).replace("'", "''");
                // This UPDATE has no WHERE clause, so every Weight_Length row gets the new weight
                // and the selected unit, while Daily_report only gets today's row.
                if (lbs) {
                    query = "UPDATE Weight_Length SET Col_Weight='" + valueofweight +"',"+
                    "Col_Weight_Unit='" +"lbs" +"'";
                    databaseHelper.update(query);
                    query ="UPDATE Daily_report SET Col_Total_Weight='" + valueofweight + "' WHERE Col_Date='" + date +"'";
                    databaseHelper.update(query);
                } else if (kg) {
                    query = "UPDATE Weight_Length SET Col_Weight='" + valueofweight +"',"+
                            "Col_Weight_Unit='" +"kg" +"'";
                    databaseHelper.update(query);
                    query ="UPDATE Daily_report SET Col_Total_Weight='" + valueofweight + "' WHERE Col_Date='" + date +"'";
                    databaseHelper.update(query);
                }
                if (cm) {
                    // 137.16 cm is 54 in times 2.54, so both units hold the same minimum height. A
                    // rejected height only shows a toast: the weight is already saved and the
                    // dialog still closes.
                    if (Float.parseFloat(height_edit.getText().toString())>=137.16)  {
                        query = "UPDATE Weight_Length SET Col_Height='" + height_edit.getText() + "'," +
                                "Col_Height_Unit='" + "cm" + "'";
                        databaseHelper.update(query);
                    } else {
                        Toast.makeText(CongratsActivity.this,"Height must be greater than or equal 137.16cm "
                                , Toast.LENGTH_SHORT).show();
                    }
                } else if (in) {
                    if (Float.parseFloat(height_edit.getText().toString())>=54)  {
                        query = "UPDATE Weight_Length SET Col_Height='" + height_edit.getText() + "'," +
                                "Col_Height_Unit='" + "in" + "'";
                        databaseHelper.update(query);
                    } else {
                        Toast.makeText(CongratsActivity.this,"Height must be greater than or equal 54in "
                                , Toast.LENGTH_SHORT).show();
                    }
                }
                // Restarts this activity with its own intent and no animation, so onCreate rereads
                // the table and recomputes BMI; this instance is not finished and stays beneath
                // the new one.
                dialog.dismiss();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }
        });

        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without saving; conversions made in the dialog are discarded.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, then MainActivity is started with section
        // set to beginner; CLEAR_TOP removes any activities above an existing MainActivity in the
        // task.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("section", "beginner");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Handler for the reminder On and Off radio buttons: it stores the choice in ReminderOnOff,
     * closes the dialog held in the dialog field, then schedules or cancels the reminders.
     */
    public void onRadioButtonClicked(View v) {
        boolean checked = ((RadioButton) v).isChecked();
        switch(v.getId()) {
            case R.id.Onbtn:
                if (checked) {
                    query = "UPDATE ReminderOnOff SET Col_ReminderOnOff='true'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                // Passes true, so the repeating branch of startAlarm is the one used here.
                startAlarm(true);
                break;
            case R.id.Offbtn:
                if (checked) {
                    query = "UPDATE ReminderOnOff SET Col_ReminderOnOff='false'";
                }
                databaseHelper.update(query);
                dialog.dismiss();
                stopAlarm();
                break;
        }
    }
    private void startAlarm(boolean isNotification) {
        // Schedules the two daily reminder broadcasts at 9:00 and 22:00
        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Request codes 1 and 2 give the two reminders separate PendingIntents aimed at
        // AlarmNotificationReceiver. Each calendar keeps today's date with only hour and minute
        // set, and with true each alarm repeats every INTERVAL_DAY; with false each gets a
        // one-shot alarm instead.
        for (int i=1; i<=2; i++) {
            if (i==1) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, new Intent(this,
                        AlarmNotificationReceiver.class), 0);
                if (!isNotification) {
                    manager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
                } else {
                    manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                calendar.set(Calendar.MINUTE, 0);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, new Intent(this,
                        AlarmNotificationReceiver.class), 0);
                if (!isNotification) {
                    manager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);
                } else {
                    manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                            AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            }

        }
    }

    /**
     * Rebuilds each PendingIntent with the same request code and receiver as startAlarm, which is
     * what lets cancel match and remove both scheduled alarms.
     */
    private void stopAlarm() {
        for (int i=1; i<=2; i++) {
            if (i==1) {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, new Intent(this,
                        AlarmNotificationReceiver.class), 0);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                manager.cancel(pendingIntent);
            } else {
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, new Intent(this,
                        AlarmNotificationReceiver.class), 0);
                AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                manager.cancel(pendingIntent);
            }

        }

    }
}
