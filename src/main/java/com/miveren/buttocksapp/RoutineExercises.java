/*
 * Shows the exercises for one of two routines, picked by the "positionn" index in the
 * "mypreferences" store, in a RecyclerView under a banner ad. It starts loading an AdMob and a
 * Facebook interstitial when the screen is created. Tapping the start button shows a blocking
 * progress dialog, then tries the AdMob ad, falls back to the Facebook ad, and otherwise moves on
 * at once. Every path that leaves for RoutineStartBtnActivity first writes the routine's total
 * time under "totaltimee" and then finishes this screen with transitions suppressed.
 */
package com.miveren.buttocksapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Vector;

public class RoutineExercises extends AppCompatActivity implements ExcercisesRecyclerViewAdapter.ItemClickListener {

    RecyclerView recyclerView;
    ExcercisesRecyclerViewAdapter excercisesRecyclerViewAdapter;
    /**
     * Static, so other classes can reach the exercise list without it being passed in an intent;
     * each onCreate replaces it with a new Vector, so it holds the routine of the most recently
     * created instance.
     */
    public static Vector<ExcercisesSetterGetter> list;
    /**
     * pos chooses the routine: 0 and 1 are the only values the switch in onCreate handles.
     */
    int pos,completedexercises;
    Button start_btn;
    SharedPreferences.Editor editor;
    SharedPreferences sharedPref;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    AdView mAdView;
    InterstitialAd mAdmobInterstitialAd;
    /**
     * Total routine time in milliseconds, set by the switch in onCreate; it stays 0 when pos
     * matches neither case, and that 0 is what gets saved.
     */
    long totaltime;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_excercise_recyclerview);
        // A missing "positionn" key reads as 0, so without a saved choice the first routine is
        // shown.
        sharedPref  = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        completedexercises=sharedPref.getInt("recomplete",0);
        pos=sharedPref.getInt("positionn",0);
        mAdView= findViewById(R.id.bannerads);
        start_btn =findViewById(R.id.start_btn);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        // The banner is switched to VISIBLE only once an ad arrives, so a failed load leaves it at
        // whatever visibility the layout gives it.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        list = new Vector<ExcercisesSetterGetter>();
        // Both interstitials start loading now so that one may be ready when the start button is
        // tapped; the click handler only checks whether they have loaded and never loads them
        // again.
        mAdmobInterstitialAd = new InterstitialAd(this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());


        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID) );
        mFbInterstitialAd.loadAd();


        // Case 0 adds 13 exercises and case 1 adds 15; any other pos leaves the list empty, giving
        // an empty RecyclerView and a totaltime of 0.
        switch (pos){
            case 0:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump,"SKETER JUMP","x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.reverse_crunches_s,"REVERSE CRUNCHES","x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.abdominal_crunches_s,"ABDOMINAL CRUNCHES","x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bird_dog_s,"BIRD DOG","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest,"DOUBLE KNEE TO CHEST","x25"));
                list.add(new ExcercisesSetterGetter(R.drawable.cobra_stretch_s,"COBRA STRETCH","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees,"MODIFIED BURPEES","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet,"QUICK FEET","x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left,"BOTTOM LEG LIFT LEFT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right,"BOTTOM LEF LIFT RIGHT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks,"PLANK JACKS","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s,"SIDE LUNGES","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s,"HEEL TOUCH","x30"));
                totaltime=1020000; //17 minutes

                break;
            case 1:
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope,"SKIPING WITHOUT ROPE","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left,"STANDING GLUTE\nLEFT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right,"STANDING GLUTE\nRIGHT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s,"MOUNTAIN CLIMBER","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.cat_cow_pose_s,"CAT COW POSE","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s,"BUTT BRIDGE","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks,"PLANK JACKS","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s,"CURTSY LUNGES","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.quard_stretch_left_s,"QUARD STRETCH LEFT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.quard_stretch_right_s,"QUARD STRETCH RIGHT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair,"STEP ONTO CHAIR","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s,"SQUATS","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up,"SQUATS REACH UP","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left,"GLUTE STRETCH LEFT","x30"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right,"GLUTE STRETCH RIGHT","x30"));
                totaltime=1560000; //26 minutes
                break;
        }
        recyclerView = findViewById(R.id.exercises_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        excercisesRecyclerViewAdapter=new ExcercisesRecyclerViewAdapter(getApplicationContext(),list);
        // Row taps are delivered to onItemClick, which has an empty body, so the rows only display
        // exercises.
        excercisesRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(excercisesRecyclerViewAdapter);


        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is made non-cancelable so the user can't tap the back key or the
                // screen while an ad is pending; the ad listeners or the no-ad branches dismiss
                // it.
                final ProgressDialog dialog = new ProgressDialog(RoutineExercises.this);
                dialog.setTitle("Ads");
                dialog.setMessage("Loading Ads...");
                dialog.show();
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Order of preference: the AdMob ad if it has already loaded, otherwise the
                // Facebook ad if it has loaded and is still valid, otherwise no ad at all.
                if (mAdmobInterstitialAd.isLoaded()) {
                    mAdmobInterstitialAd.show();
                    // The listener is attached after show(); moving to the next screen is left to
                    // onAdClosed, when the user closes the ad.
                    mAdmobInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                            dialog.dismiss();

                        }


                        @Override
                        public void onAdFailedToLoad(int i) {

                            // Same fallback as the outer else branch: a Facebook ad that hasn't
                            // loaded, or that the SDK reports as invalidated, counts as no ad.
                            if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                                mFbInterstitialAd.show();
                                mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        // commit() writes the duration synchronously, so the value
                                        // is stored before the next activity starts.
                                        editor=sharedPref.edit();
                                        editor.putLong("totaltimee",totaltime);
                                        editor.commit();

                                        Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                                        // Calling overridePendingTransition(0, 0) around
                                        // startActivity and finish turns off the window animations
                                        // for both opening the next screen and closing this one.
                                        overridePendingTransition(0, 0);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                        // Finishing here takes this screen off the back stack, so
                                        // going back from the next screen doesn't return to it.
                                        finish();
                                        overridePendingTransition(0, 0);
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {

                                        editor=sharedPref.edit();
                                        editor.putLong("totaltimee",totaltime);
                                        editor.commit();

                                        Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                                        overridePendingTransition(0, 0);
                                        startActivity(intent);
                                        overridePendingTransition(0, 0);
                                        finish();
                                        overridePendingTransition(0, 0);

                                        // The dialog is dismissed only after navigation has
                                        // started, so the screen stays blocked until the error is
                                        // handled.
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {

                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }
                                });

                            } else {

                                // Neither ad can be shown, so the duration is saved and the next
                                // screen opened without waiting for any ad callback.
                                editor=sharedPref.edit();
                                editor.putLong("totaltimee",totaltime);
                                editor.commit();

                                Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);

                                dialog.dismiss();

                            }


                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {


                            // Reached when the user closes the AdMob ad; it saves the duration and
                            // moves on exactly as the no-ad path does.
                            editor=sharedPref.edit();
                            editor.putLong("totaltimee",totaltime);
                            editor.commit();

                            Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);

                        }
                    });
                } else {
                    // Showing Facebook Interstitial Ad
                    if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                        // The listener is set after show(), so it handles dismissal and errors of
                        // the ad already on screen.
                        mFbInterstitialAd.show();
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {


                                // Dismissing the Facebook ad is the normal way forward: it saves
                                // the duration and opens the start screen.
                                editor=sharedPref.edit();
                                editor.putLong("totaltimee",totaltime);
                                editor.commit();

                                Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onError(Ad ad, com.facebook.ads.AdError adError) {

                                // An ad error still leads to the start screen, so a failed ad
                                // never leaves the user stuck behind the dialog.
                                editor=sharedPref.edit();
                                editor.putLong("totaltimee",totaltime);
                                editor.commit();


                                Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);

                                dialog.dismiss();

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Closes the loading dialog once the Facebook SDK reports an ad
                                // has loaded.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });

                    } else {

                        // No interstitial is ready, so the duration is saved and navigation
                        // happens right away, with the dialog dismissed afterwards.
                        editor=sharedPref.edit();
                        editor.putLong("totaltimee",totaltime);
                        editor.commit();

                        Intent intent = new Intent(RoutineExercises.this, RoutineStartBtnActivity.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);

                        dialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() finishes the activity by default; the code then opens MainActivity
        // with the "section" extra set to "beginner", so going back leads to that section rather
        // than just the previous screen.
        super.onBackPressed();
        Intent intent = new Intent(RoutineExercises.this,MainActivity.class);
        intent.putExtra("section","beginner");
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
