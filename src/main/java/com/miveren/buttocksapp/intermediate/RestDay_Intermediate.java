/*
 * Marks an intermediate rest day as done once the user confirms, with an optional interstitial in
 * between. onCreate reads the day, using 1 when none is stored, builds the UPDATE statement once,
 * and starts loading a banner and one interstitial. The OK button shows a non-cancellable dialog.
 * It then either shows the loaded interstitial and waits for it to close or fail, or goes straight
 * to markDayAndReturn. That method dismisses the dialog, runs the update and restarts MainActivity
 * on the intermediate section.
 */
package com.miveren.buttocksapp.intermediate;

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

/**
 * Rest-day screen for the intermediate plan. Confirming marks the day stored in
 * "position_intermediate" as done and returns to MainActivity's intermediate section, showing an
 * interstitial first when one is loaded. Back returns without marking the day.
 */
public class RestDay_Intermediate extends AppCompatActivity {
    AdView mAdView;
    Button ok_btn;
    int day;
    DatabaseHelper databaseHelper;
    SharedPreferences sharedPref;
    String query;
    InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.restday_layout);
        sharedPref = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        day = sharedPref.getInt("position_intermediate", 1);
        setTitle("Rest Day");
        databaseHelper = new DatabaseHelper(getApplicationContext());
        // Built once from the day read above, and sets the completed count to the text '1'; a
        // later change to "position_intermediate" does not affect this screen.
        query = "UPDATE Daily_Exercises_intermediate SET Col_Day_Exercises_Completed='1' WHERE Col_Day='" + day + "'";
        ok_btn = (Button) findViewById(R.id.ok_btn);
        mAdView = (AdView) findViewById(R.id.bannerads);
        mAdView.loadAd(new AdRequest.Builder().build());
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only after an ad has loaded.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ProgressDialog dialog = new ProgressDialog(RestDay_Intermediate.this);
                dialog.setTitle("Ads");
                dialog.setMessage("Loading Ads...");
                dialog.show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Only an interstitial already loaded at tap time is shown; otherwise the day is
                // marked at once.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            markDayAndReturn(dialog);
                        }

                        @Override
                        public void onAdClosed() {
                            markDayAndReturn(dialog);
                        }
                    });
                } else {
                    markDayAndReturn(dialog);
                }
            }
        });
    }

    // Records the rest day and returns to the intermediate section.
    private void markDayAndReturn(ProgressDialog dialog) {
        dialog.dismiss();
        // The update runs before MainActivity starts, so the days list it builds reads the new
        // count.
        databaseHelper.update(query);
        returnToMain();
    }

    /**
     * Zero animations hide the switch, and finish removes the rest screen from the back stack.
     */
    private void returnToMain() {
        Intent in = new Intent(RestDay_Intermediate.this, MainActivity.class);
        in.putExtra("section", "intermediate");
        // CLEAR_TOP brings an existing MainActivity in the task to the top and drops the
        // activities above it.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(in);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and returnToMain then starts MainActivity without running
        // the update.
        super.onBackPressed();
        returnToMain();
    }
}
