/*
 * Shows three level choices, beginner, intermediate and advanced, as tappable layouts, each with a
 * progress bar filled from that level's daily-exercise table. Tapping a level opens MainActivity
 * with a "section" extra naming it. onCreate wires the views, starts the banner and interstitial
 * ad loads, then runs advance(), beginer() and intermediate() once. Each of these reads rows of
 * day and completed count, turns them into per-day percentages held in fields, and sums them into
 * its bar. Back opens an exit dialog instead of leaving directly.
 */
package com.miveren.buttocksapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Main_Option_Activity extends Activity {

    RelativeLayout btnbeginner, btnintermediate, btnadvanced;
    ProgressBar begprobar, interprobar, advprobar;

    /**
     * For each level, the rounded percentage of each day's exercises done, kept as text, and a
     * matching "Day N" label. The level's progress method fills these and nothing clears them, so
     * running it twice would count each row twice.
     */
    ArrayList<String> dailyprogress1, dailyprogress2, dailyprogress3;
    ArrayList<String> dayname1, dayname2, dayname3;
    Cursor data1, data2, data3;
    String query1, query2, query3;

    /**
     * Running sum of the daily percentages for each level; it starts at 0 in onCreate and becomes
     * the bar value.
     */
    float obtained1, obtained2, obtained3;

    //  Variables for Total Progress
    int daycounter1, daycounter2, daycounter3;

    /**
     * One helper per level, each read through a different query method in the progress methods
     * below.
     */
    DatabaseHelper mdbhelper, mdbhelper1, mdbhelper2;
    /**
     * Scratch values for the row being read: its day number and completed-exercise count.
     */
    int day1, day2, day3;
    int exercisescompleted1, exercisescompleted2, exercisescompleted3;

    //  AdMob Codes
    AdView madview;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__option);

            // The banner is made visible in onAdLoaded, once an ad has arrived.
            madview=(AdView)findViewById(R.id.option_bannerads);
            AdRequest adRequest = new AdRequest.Builder().build();
            madview.loadAd(adRequest);
            madview.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    madview.setVisibility(View.VISIBLE);
                }
            });


        //   Base activity initializing
        mdbhelper = new DatabaseHelper(Main_Option_Activity.this);
        mdbhelper1 = new DatabaseHelper(Main_Option_Activity.this);
        mdbhelper2 = new DatabaseHelper(Main_Option_Activity.this);

        //  Linked layout buttons
        btnbeginner = (RelativeLayout) findViewById(R.id.beginnerbtn);
        btnintermediate = (RelativeLayout) findViewById(R.id.intermediatebtn);
        btnadvanced = (RelativeLayout) findViewById(R.id.advancedbtn);

        // Linked progress bars
        begprobar = (ProgressBar) findViewById(R.id.beg_prog);
        interprobar = (ProgressBar) findViewById(R.id.inter_prog);
        advprobar = (ProgressBar) findViewById(R.id.advnc_prog);


        dailyprogress1 = new ArrayList<>();
        dailyprogress2 = new ArrayList<>();
        dailyprogress3  = new ArrayList<>();

        dayname1 = new ArrayList<>();
        dayname2 = new ArrayList<>();
        dayname3 = new ArrayList<>();

        obtained1 = 0;
        obtained2 = 0;
        obtained3 = 0;

        //  Total Progress Counter
        daycounter1 = 0;
        daycounter2 = 0;
        daycounter3 = 0;

        //  Set max values for progress bars
        begprobar.setMax(100);
        interprobar.setMax(100);
        advprobar.setMax(100);

        //  AdMob Init
        mAdmobInterstitialAd = new InterstitialAd(this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());

        //  Facebook Init
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();


        // Method for updating the progressbars
        try{

            advance();
            beginer();
            intermediate();
           }

        catch (Exception ex){}

        // Each button opens the same MainActivity; only the "section" extra, beginner,
        // intermediate or advanced, tells it which level to show.
        btnbeginner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent_beginner = new Intent(Main_Option_Activity.this, MainActivity.class);
                intent_beginner.putExtra("section", "beginner");
                startActivity(intent_beginner);
            }
        });

        btnintermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent_intermediate = new Intent(Main_Option_Activity.this, MainActivity.class);
                intent_intermediate.putExtra("section", "intermediate");
                startActivity(intent_intermediate);
            }
        });

        btnadvanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intent_advanced = new Intent(Main_Option_Activity.this, MainActivity.class);
                intent_advanced.putExtra("section", "advanced");
                startActivity(intent_advanced);
            }
        });

    }//end of onCreate

    //  Progress Bar Updation For Button 1
    private void beginer() {

        // Col_Day is 1-based: a row for day N uses count entry N-1, so day 1 reads index 0, and a
        // day of 0 or past the array's end throws.
        query1 = "SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises";
        data1 = mdbhelper.getdata(query1);

        while (data1.moveToNext()) {

            day1 = Integer.parseInt(data1.getString(0));
            exercisescompleted1 = Integer.parseInt(data1.getString(1));
            dayname1.add("Day" + day1);
            // Percent of the day's exercises done, rounded to a whole number by %.0f: 7 completed
            // out of 10 gives 0.7 * 100 = 70, stored as "70".
            dailyprogress1.add(String.format("%.0f", ((float) exercisescompleted1 / (float) ConstantValues.daily_totalexercises_list[day1 - 1]) * 100));

        }
        data1.close();

        // Sums the stored percentages and counts days whose rounded value is above zero; parseInt
        // relies on %.0f having produced plain digits.
        for(int i=0;i < dailyprogress1.size();i++)   {

            obtained1+=Float.parseFloat(dailyprogress1.get(i));

            if( Integer.parseInt(dailyprogress1.get(i)) > 0)
                daycounter1++;
        }

        // A total of 3000 fills the bar: three days at 100 give 300, and 300/3000*100 = 10, so the
        // bar shows 10. Math.round gives the int that setProgress takes.
        begprobar.setProgress(Math.round((obtained1/3000)*100));
    }

    //  Progress Bar Updation For Button 2
    private void intermediate() {

        // Same computation as beginer() on the intermediate table, read through getdata1. It
        // divides by the intermediate counts.
        query2 = "SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises_intermediate";
        data2 = mdbhelper1.getdata1(query2);

        while (data2.moveToNext()) {

            day2 = Integer.parseInt(data2.getString(0));
            exercisescompleted2 = Integer.parseInt(data2.getString(1));
            dayname2.add("Day" + day2);
            dailyprogress2.add(String.format("%.0f", ((float) exercisescompleted2 / (float) ConstantValues.daily_totalexercises_list_intermediate[day2 - 1]) * 100));

        }
        data2.close();

        for(int i=0;i < dailyprogress2.size();i++)   {

            obtained2+=Float.parseFloat(dailyprogress2.get(i));

            if(Integer.parseInt(dailyprogress2.get(i)) > 0)
                daycounter2++;
        }
        interprobar.setProgress(Math.round((obtained2/3000)*100));
    }

    //  Progress Bar Updation For Button 3
    private void advance() {

        // Same computation on the advanced table, read through getdata2, with the advanced
        // counts.
        query3 = "SELECT Col_Day,Col_Day_Exercises_Completed FROM Daily_Exercises_advanced";
        data3 = mdbhelper2.getdata2(query3);

        while (data3.moveToNext()) {

            day3 = Integer.parseInt(data3.getString(0));
            exercisescompleted3 = Integer.parseInt(data3.getString(1));
            dayname3.add("Day" + day3);
            dailyprogress3.add(String.format("%.0f", ((float) exercisescompleted3 / (float) ConstantValues.daily_totalexercises_list_advanced[day3 - 1]) * 100));

        }
        data3.close();

        for(int i=0;i < dailyprogress3.size();i++)   {

            obtained3+=Float.parseFloat(dailyprogress3.get(i));

            if(Integer.parseInt(dailyprogress3.get(i)) > 0)
                daycounter3++;
        }

        advprobar.setProgress(Math.round((obtained3/3000)*100));
    }

    //  Back Button Method
    @Override
    public void onBackPressed() {



        // super is never called here, so the activity stays open until the user confirms in the
        // exit dialog.
        exit();
    }

    /**
     * Builds and shows a new exit dialog on each call, with a larger banner ad inflated into its
     * custom view. The view is inflated with a null root because the dialog hosts it.
     */
    private void exit() {

        AdRequest adRequest = new AdRequest.Builder().build();

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Main_Option_Activity.this);
        LayoutInflater layoutInflater = getLayoutInflater();

        View view1_inflated = layoutInflater.inflate(R.layout.largexitload_buttocks,null);
        AdView mAdView = (AdView)view1_inflated.findViewById(R.id.largead);
        mAdView.loadAd(adRequest);


        alertDialogBuilder.setView(view1_inflated);

        alertDialogBuilder.setTitle(getResources().getString(R.string.alert_dialog_title));
        alertDialogBuilder.setMessage(getResources().getString(R.string.alert_dialog_message));
        // Yes finishes with transition animations turned off, then kills this app's process,
        // ending everything running in it.
        alertDialogBuilder.setPositiveButton(getResources().getString(R.string.btn_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
        });

        // No has an empty handler: the dialog closes after the tap and the activity stays.
        alertDialogBuilder.setNegativeButton(getResources().getString(R.string.btn_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });


        // Rate opens this package's Play Store page through an ACTION_VIEW web link.
        alertDialogBuilder.setNeutralButton(getResources().getString(R.string.btn_rate),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.miveren.buttocksapp")));

                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.miveren.buttocksapp")));
                }
            }
        });


        alertDialogBuilder.show();
    }

}//End-ofMainClass
