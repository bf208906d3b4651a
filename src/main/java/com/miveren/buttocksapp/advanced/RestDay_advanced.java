/*
 * Shows the rest-day screen of the advanced plan and marks that day done once the user confirms.
 * The day number saved under position_advanced is written into Daily_Exercises_advanced, then
 * MainActivity opens with section set to advanced. Tapping OK shows an AdMob interstitial when one
 * is loaded and runs the update and navigation when it closes or fails, or at once when none is
 * ready. Back skips the update and returns to MainActivity the same way.
 */
package com.miveren.buttocksapp.advanced;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.MainActivity;
import com.miveren.buttocksapp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class RestDay_advanced extends AppCompatActivity {
    AdView mAdView;
    Button ok_btn;
    int day;
    DatabaseHelper databaseHelper;
    String query;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    SharedPreferences sharedPref;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_day_advanced);
        sharedPref = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // A default of 1 means the first day is the one updated if no day was ever saved.
        day=sharedPref.getInt("position_advanced",1);
        setTitle("Rest Day");
        databaseHelper=new DatabaseHelper(getApplicationContext());
         // Built once here, so the day read at creation is the one updated even if the preference
         // changes later. A count of 1 makes this day's percentage in DaysFragment_Advanced
         // nonzero whenever 1 over that day's total rounds above zero, so it no longer counts
         // toward days left.
         query="UPDATE Daily_Exercises_advanced SET Col_Day_Exercises_Completed='1' WHERE Col_Day='"+day+"'";
        ok_btn=(Button)findViewById(R.id.ok_btn);
        mAdView=(AdView)findViewById(R.id.bannerads);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner view is shown only after an ad has loaded.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // Loaded at creation so it may be ready by the time OK is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        ok_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = new ProgressDialog(RestDay_advanced.this);
                dialog.setTitle("Ads");
                dialog.setMessage("Loading Ads...");
                dialog.show();
                dialog.setCancelable(false);
                // The dialog blocks input until an ad event or the no-ad path dismisses it.
                dialog.setCanceledOnTouchOutside(false);
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Attached after show(); the update runs when the ad closes or a load fails,
                    // not when it opens.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                           dialog.dismiss();
                        }
                        @Override
                        public void onAdFailedToLoad(int i) {
                            dialog.dismiss();
                            // The row is written before MainActivity is started.
                            databaseHelper.update(query);
                            Intent in=new Intent(RestDay_advanced.this, MainActivity.class);
                            in.putExtra("section","advanced");
                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0,0);
                            startActivity(in);
                            overridePendingTransition(0,0);
                            finish();
                            overridePendingTransition(0,0);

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
                            Intent in=new Intent(RestDay_advanced.this, MainActivity.class);
                            in.putExtra("section","advanced");
                            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0,0);
                            startActivity(in);
                            overridePendingTransition(0,0);
                            finish();
                            overridePendingTransition(0,0);

                        }
                    });

                }
                else {
                    // No interstitial is loaded, so the update and navigation happen right away.
                    dialog.dismiss();
                    databaseHelper.update(query);
                    Intent in=new Intent(RestDay_advanced.this, MainActivity.class);
                    in.putExtra("section","advanced");
                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    overridePendingTransition(0,0);
                    startActivity(in);
                    overridePendingTransition(0,0);
                    finish();
                    overridePendingTransition(0,0);
                }



            }
        });

    }

    /**
     * Back leaves without running the update, opening MainActivity with the same extra, flag and
     * suppressed animations as the OK path.
     */
    @Override
    public void onBackPressed(){

        super.onBackPressed();
        Intent in=new Intent(RestDay_advanced.this, MainActivity.class);
        in.putExtra("section","advanced");
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        overridePendingTransition(0,0);
        startActivity(in);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }
}
