/*
 * Shows a rest-day screen for the beginner level. When the user taps OK, it records the day as
 * done and returns to MainActivity on the beginner section. The day comes from the "position"
 * entry in the "mypreferences" shared preferences, and onCreate builds the update statement once
 * for that day. If an interstitial has loaded, OK shows it and defers the update and return until
 * the ad closes; otherwise both happen at once. Back returns without recording anything.
 */
package com.miveren.buttocksapp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RestDay extends AppCompatActivity{

    Button ok_btn;
    String query;
    int day;
    DatabaseHelper databaseHelper;
    SharedPreferences sharedPref;
    InterstitialAd mInterstitialAd;
    AdView mAdView;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restday_layout);

        sharedPref = getSharedPreferences("mypreferences",MODE_PRIVATE);
        // Falls back to day 1 when no position has been saved.
        day = sharedPref.getInt("position",1);

        setTitle("Rest Day");

        databaseHelper = new DatabaseHelper(getApplicationContext());
        // Daily_Exercises is the table that beginer() in Main_Option_Activity reads, so this write
        // moves the beginner bar. Since day is an int, the text holds only digits: with day 4 the
        // statement sets the count to '1' WHERE Col_Day='4'.
        query = "UPDATE Daily_Exercises SET Col_Day_Exercises_Completed='"+"1"+"' WHERE Col_Day='"+day+"'";
        ok_btn = (Button)findViewById(R.id.ok_btn);
        // Ad Declaration
        mAdView = (AdView)findViewById(R.id.bannerads);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog=new ProgressDialog(RestDay.this);
                dialog.setTitle("Ads");
                dialog.setMessage("Loading Ads...");
                dialog.show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                // When the ad is closed, onAdClosed dismisses the dialog, writes the row and
                // leaves; until then the dialog stays up behind the ad.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorcode) {
                            // A failure takes the same path as closing, so the day is still
                            // recorded.
                            dialog.dismiss();
                            databaseHelper.update(query);
                            Intent intent = new Intent(RestDay.this,MainActivity.class);
                            intent.putExtra("section","beginner");
                            // CLEAR_TOP removes any activities above an existing MainActivity in
                            // the task, so this screen is not returned to.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
                        }

                        @Override
                        public void onAdOpened() {
                        }

                        @Override
                        public void onAdLeftApplication() {
                        }

                        @Override
                        public void onAdClosed() {
                            dialog.dismiss();
                            databaseHelper.update(query);
                            Intent intent = new Intent(RestDay.this,MainActivity.class);
                            intent.putExtra("section","beginner");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
                        }
                    });
                }
                else {
                    // With no loaded ad, the day is recorded and MainActivity opened right away.
                    dialog.dismiss();
                    databaseHelper.update(query);
                    Intent intent = new Intent(RestDay.this,MainActivity.class);
                    intent.putExtra("section","beginner");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                    overridePendingTransition(0, 0);}
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, then MainActivity opens on the beginner level. No update
        // runs, so the rest day is not recorded.
        super.onBackPressed();
        Intent intent = new Intent(RestDay.this,MainActivity.class);
        intent.putExtra("section","beginner");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
}
