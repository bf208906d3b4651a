/*
 * Shows one day of the advanced workout plan. It reads the selected day from shared preferences
 * and fills the static exercise list for that day, or hands rest days off to RestDay_advanced. It
 * binds that list to a RecyclerView and reads from the database how many of the day's exercises
 * are done. The start button compares that count with the day's total in ConstantValues. If the
 * counts differ, it shows a blocking progress dialog, tries an AdMob interstitial and then a
 * Facebook one, and opens DailyStartBtnActivity_Advanced when the ad closes or fails, or at once
 * when neither ad is loaded.
 */
package com.miveren.buttocksapp.advanced;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.ExcercisesRecyclerViewAdapter;
import com.miveren.buttocksapp.ExcercisesSetterGetter;
import com.miveren.buttocksapp.MainActivity;
import com.miveren.buttocksapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Vector;

/**
 * Implements the adapter's ItemClickListener so it can register itself on the adapter; the day,
 * the completed count and both interstitials are set up once in onCreate, and the start button's
 * click handler later reads them.
 */
public class DailyExercises_Advanced extends AppCompatActivity implements ExcercisesRecyclerViewAdapter.ItemClickListener {

    /**
     * Public and static, so other classes can reach the current day's rows without an instance;
     * each onCreate replaces it with a fresh Vector before filling it, so rows from an earlier day
     * never carry over.
     */
    public static Vector<ExcercisesSetterGetter> list;
    /**
     * Built in onCreate over the static list after the switch has filled it, so it sees the day's
     * rows at construction time.
     */
    ExcercisesRecyclerViewAdapter dailyRecyclerViewAdapter;
    RecyclerView recyclerView;
    /**
     * Shared by the rest-day redirects and onBackPressed; the ad callbacks use their own local
     * Intent variables instead.
     */
    Intent intent;
    DatabaseHelper databaseHelper;
    /**
     * day is the plan day from 1 to 30 read from preferences; exercises_completed is the count
     * stored in the database for that day, or 0 when no row is found.
     */
    int day, exercises_completed;
    Button start_btn;
    AdView mAdView;
    /**
     * Google Mobile Ads interstitial, loaded in onCreate and shown first when the start button is
     * pressed.
     */
    InterstitialAd mAdmobInterstitialAd;
    /**
     * Fully qualified because the Google InterstitialAd import already takes the short name; it
     * serves as the fallback when the AdMob ad is not ready.
     */
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;

    /**
     * Opened on the private "mypreferences" file; only the read of the selected day happens in
     * this activity.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;

    /**
     * Builds the whole screen in a fixed order: preferences and day, ads, the day's list, the
     * RecyclerView, the completed count, then the start button handler. The list must be filled
     * before the adapter is created, and the completed count must be read before any click can
     * reach the comparison.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_exercises_advanced);

        // Used once below to run the raw query that reads the completed count for this day.
        databaseHelper = new DatabaseHelper(this);

        sharedPref = getSharedPreferences("mypreferences", MODE_PRIVATE);
        // Defaults to 0 when the key has never been written; 0 matches no case of the switch
        // below, so the list stays empty and the screen shows no rows.
        day = sharedPref.getInt("position_advanced", 0);

        // The banner view comes from the layout; the listener below switches it to VISIBLE once an
        // ad has been filled into it.
        mAdView = (AdView) findViewById(R.id.bannerads);

        start_btn = (Button) findViewById(R.id.start_btn);

        // load ads
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is empty, with no targeting; the load completes asynchronously, so the
        // listener attached on the next statement still receives onAdLoaded.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shows the banner only after an ad is present, so the space it takes stays empty
                // until a fill arrives.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // For example, a stored position of 7 gives the title "Day 7"; this is set before the
        // switch, so rest days also set a title before they redirect.
        setTitle("Day " + day);
        // A new Vector on every onCreate; because the field is static, this replaces whatever an
        // earlier instance of this screen left in it.
        list = new Vector<>();

        //implementing admob int ads
        mAdmobInterstitialAd = new InterstitialAd(this);
        // The ad unit id is kept in string resources, so changing it needs no code change.
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        // Loading starts here, well before the start button can be pressed, so that isLoaded() has
        // a chance to be true by the time the user taps.
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());

        //implementing FB int ads
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();


        // Maps each plan day from 1 to 30 to its exercise rows. Days 4, 8, 12, 16, 20, 24 and 28
        // are rest days that open RestDay_advanced instead. Any day outside 1 to 30 matches no
        // case and leaves the list empty, because there is no default branch.
        switch (day) {

            // 14 entries. The start check compares against daily_totalexercises_list_advanced[day - 1],
            // index 0 for this day, so changing the number of entries needs the same change there.
            case 1:
                // Each entry holds a drawable resource, a title and a repetition label. A "\n"
                // inside a title is a newline character, so that title's text spans two lines. On
                // this day the labels are "x16" and "x14".
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FFLUTTER KICKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LEG LIFT\nRIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LEG LIFT\nLEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;

            // 16 entries; the start check for day 2 reads index 1 of
            // daily_totalexercises_list_advanced. Labels here are "x16", "x14" and "x14s".
            case 2:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT\nLEFT", "x14s"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT\nRIGHT", "x14s"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK\nLEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK\nRIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPPING", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT\nLeft", "x14s"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT\nRight", "x14s"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN\nSTANDING", "x16"));
                break;

            // 13 entries, checked against index 2 of the totals array; labels mix "x16", "x14" and
            // one "x14s".
            case 3:
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEG UP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14s"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE\nHOPE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUAT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;

            // Rest day: nothing is added to the list. It opens RestDay_advanced and finishes this
            // activity. onCreate still runs to its end after finish(), so the RecyclerView, the
            // database read and the start handler are set up over an empty list before the
            // activity goes away.
            case 4:
                intent = new Intent(this, RestDay_advanced.class);
                // Passing 0 for both the enter and exit animations removes the transition. The
                // platform applies it when it is called right after startActivity or finish, which
                // is why a call follows each of them here and in every other redirect in this
                // class.
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finish() only requests that the activity close. It returns at once, so the break
                // and the rest of onCreate still execute.
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 5 has 15 entries and the start check reads index 4. Labels are "x16", "x14" and
            // "x16s".
            case 5:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUAT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUAT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16s"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK\nLEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK\nRIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN\nSTANDING", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.saquat_reachup_s, "SQUAT REACHUP", "x16s"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x16"));
                break;

            // Day 6 is the first day with "x18" as the larger label; left/right and stretch rows
            // use "x16". It has 14 entries, checked against index 5.
            case 6:
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEST", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICK BACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICK BACK CROSSOVER RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;

            // Day 7 has 15 entries, checked against index 6; labels are "x18" and "x16".
            case 7:
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPPING", "x18"));
                break;

            // Second rest day; it has the same effect as day 4, and the list again stays empty.
            case 8:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 9 has 13 entries, checked against index 8; labels are "x18" and "x16".
            case 9:
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE HOPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRTCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;

            // Day 10 has 15 entries, checked against index 9; labels are "x18" and "x16".
            case 10:
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICKS\nLEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICKS\nRIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;

            // Day 11 has 13 entries, checked against index 10; labels are "x18" and "x16".
            case 11:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.saquat_reachup_s, "SQUAT REACHUP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;

            // Third rest day; it redirects to RestDay_advanced like the other multiples of 4.
            case 12:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 13 has 17 entries, the most so far, checked against index 12; labels are "x18"
            // and "x16".
            case 13:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRTCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRTCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRTCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;

            // Day 14 has 13 entries, checked against index 13; labels are "x18" and "x16".
            case 14:
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "LAYING BUTTERFLY STRETCH", "x18"));
                break;

            // Day 15 has 14 entries, checked against index 14; labels are "x18" and "x16".
            case 15:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEPUP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                break;

            // Fourth rest day; the redirect has the same effect as the earlier rest days.
            case 16:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 17 starts the "x20"/"x18" label range. It has 15 entries, checked against index
            // 16.
            case 17:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SIDE WITHOUT ROPE", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE-LYING LEG LIFT\nLEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE-LYING LEG LIFT\nRIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRTCH RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x20"));
                break;

            // Day 18 has 16 entries, checked against index 17; labels are "x20" and "x18".
            case 18:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUAT LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUAT RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x18"));
                break;

            // Day 19 has 16 entries, checked against index 18; labels are "x20" and "x18".
            case 19:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACK", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRETCH RIGHT", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x20"));
                break;

            // Fifth rest day, redirected the same way.
            case 20:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 21 starts the "x22"/"x20" label range used through day 30. It has 14 entries,
            // checked against index 20.
            case 21:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "SINGLE TWIST STRETCH LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "SINGLE TWIST STRETCH LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x22"));
                break;

            // Day 22 has 16 entries, checked against index 21.
            case 22:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH\nLEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH\nRIGHT", "x20"));
                break;

            // Day 23 has 16 entries, checked against index 22.
            case 23:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x22"));
                break;

            // Sixth rest day, redirected the same way.
            case 24:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 25 has 15 entries, checked against index 24.
            case 25:
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGES KNEE HOPE", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGES KNEE HOPE", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x22"));
                break;

            // Day 26 has 17 entries, checked against index 25.
            case 26:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x22"));
                break;

            // Day 27 has 17 entries, checked against index 26.
            case 27:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPING WITHOUT ROPE", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x22"));
                break;

            // Last rest day of the plan; days 29 and 30 follow as exercise days.
            case 28:
                intent = new Intent(this, RestDay_advanced.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;

            // Day 29 has 16 entries, checked against index 28.
            case 29:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDLING GLUTE RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE HOPS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x22"));
                break;

            // Final day, with 18 entries, the most of any day. The start check reads index 29, the
            // last index a 30-day array holds.
            case 30:
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPING WITHOUT ROPE", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x22"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x20"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x22"));
                break;
        }
        // Now lets assign this list_vector to recycler view
        recyclerView = (RecyclerView) findViewById(R.id.exercises_recycler_view);
        // A vertical LinearLayoutManager lays the rows out as one scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // The adapter receives the same static Vector that the switch filled, so its row count
        // equals that day's entry count, or 0 on a rest day or an unknown day.
        dailyRecyclerViewAdapter = new ExcercisesRecyclerViewAdapter(getApplicationContext(), list);
        // Registers this activity as the row click target; onItemClick below leaves row taps
        // without effect.
        dailyRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(dailyRecyclerViewAdapter);

        // read how many exercises of this day are already completed
        String query = "SELECT Col_Day_Exercises_Completed FROM Daily_Exercises_advanced WHERE Col_Day = '" + day + "'";
        // Runs the query through DatabaseHelper.getdata. The loop below assumes it returns a
        // Cursor positioned before the first row.
        Cursor cursor = databaseHelper.getdata(query);
        // If several rows match, each pass overwrites the count, so the last row wins. If none
        // match, the loop never runs and exercises_completed keeps its default of 0.
        while (cursor.moveToNext()) {
            // The column is read as text and parsed. Non-numeric text, or a NULL column that makes
            // getString return null, makes parseInt throw NumberFormatException and ends onCreate.
            exercises_completed = Integer.parseInt(cursor.getString(0));
        }
        // Closed right after the single read, so the cursor's resources are released before the
        // screen finishes loading.
        cursor.close();
/****************************************** click start button *****************************************/
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the stored count with this day's total, using the zero-based index day
                // - 1. For example, on day 6 with 14 completed, an array value of 14 at index 5
                // shows the toast; any other stored count continues to the ad flow.
                if (exercises_completed == ConstantValues.daily_totalexercises_list_advanced[day - 1]) {
                    // The day counts as finished, so no ad is shown and no navigation happens.
                    Toast.makeText(DailyExercises_Advanced.this, "complete already", Toast.LENGTH_SHORT).show();
                } else {
                    // Declared final because every ad callback below is an anonymous inner class
                    // that must capture it.
                    final ProgressDialog dialog;
                    dialog = new ProgressDialog(DailyExercises_Advanced.this);
                    dialog.setTitle("Ads");
                    dialog.setMessage("Loading Ads...");
                    // Shown before the ad checks. setCancelable(false) and
                    // setCanceledOnTouchOutside(false) mean neither the back key nor a tap outside
                    // closes it, so it stays up until a callback dismisses it or the activity goes
                    // away.
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);


                    // show admob int ads if loaded
                    if (mAdmobInterstitialAd.isLoaded()) {
                        // show() is called before the listener below is attached; only the
                        // listener's callbacks lead on to the next screen.
                        mAdmobInterstitialAd.show();

                        // start activity once admob int ads Dismiss
                        mAdmobInterstitialAd.setAdListener(new AdListener() {
                            // Replaces any earlier listener on this ad. onAdClosed below is the
                            // path that moves on after the AdMob ad is shown.
                            @Override
                            public void onAdLoaded() {
                                // Hides the progress dialog if this listener reports a completed
                                // load.
                                dialog.dismiss();
                            }

                            // On a load failure reported to this listener, it falls back to the
                            // Facebook interstitial, using the same loaded-and-not-invalidated
                            // test as the branch further down. If that ad is not ready either, it
                            // goes straight to the next screen.
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Load FB Int ADs
                                if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                                    // As in the AdMob branch, show() comes first and the listener
                                    // that handles dismissal is attached afterward.
                                    mFbInterstitialAd.show();

                                    // start activity once Fb int ads Dismiss
                                    mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                        // The user closed the Facebook ad, so it opens the
                                        // exercise start screen and closes this one without a
                                        // transition animation.
                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                            overridePendingTransition(0, 0);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        // On an ad error, it dismisses the dialog first, then
                                        // moves on as if the ad had been closed, so the user is
                                        // not left behind the blocking dialog.
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                            overridePendingTransition(0, 0);
                                            dialog.dismiss();
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        // A load callback only hides the progress dialog;
                                        // navigation waits for dismissal or an error.
                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            dialog.dismiss();
                                        }

                                        // The click, display and impression callbacks are required
                                        // by InterstitialAdListener and take no action here.
                                        @Override
                                        public void onAdClicked(Ad ad) {

                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {

                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {

                                        }
                                    });

                                } else { // if fb int ads failed to load

                                    // Neither ad can be shown, so it dismisses the dialog and
                                    // moves straight on to the start screen.
                                    Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                    overridePendingTransition(0, 0);
                                    dialog.dismiss();
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                    overridePendingTransition(0, 0);
                                }
                            }

                            // Opening the ad or leaving the app needs no handling; the flow only
                            // continues from onAdClosed.
                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            // The user closed the AdMob interstitial. This callback starts
                            // DailyStartBtnActivity_Advanced and finishes this screen, which
                            // removes the dialog along with it.
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);

                            }
                        });
                    } else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) // load FB int ADS if admob not loaded
                    {
                        // Reached when the AdMob ad is not loaded but a valid Facebook ad is. It
                        // shows that ad and waits for the listener below to continue.
                        mFbInterstitialAd.show();

                        // start activity once Fb int ads Dismiss
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            // Dismissal of the Facebook ad continues to the start screen,
                            // mirroring the AdMob onAdClosed path.
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            // On error, it dismisses the dialog and then navigates, so a failed ad
                            // never blocks the user from starting.
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                                overridePendingTransition(0, 0);
                                dialog.dismiss();
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            // Hides the dialog on a load callback; moving on is left to
                            // onInterstitialDismissed or onError.
                            @Override
                            public void onAdLoaded(Ad ad) {
                                dialog.dismiss();
                            }

                            // The remaining callbacks are required by the interface and do
                            // nothing.
                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        });
                    } else { // start activity if both admob and fb ads not loaded
                        // Neither interstitial is ready at click time, so it skips ads entirely:
                        // the dialog is dismissed and the start screen opens at once.
                        Intent intent = new Intent(DailyExercises_Advanced.this, DailyStartBtnActivity_Advanced.class);
                        overridePendingTransition(0, 0);
                        dialog.dismiss();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }
        });

    }

    /**
     * Calls finish() after the superclass teardown while the activity is already being destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * Replaces plain back navigation with an explicit return to MainActivity for the advanced
     * section, started without a transition animation.
     */
    @Override
    public void onBackPressed() {
        // The default back handling runs first and finishes this activity; the new MainActivity
        // intent is started after it.
        super.onBackPressed();

        intent = new Intent(DailyExercises_Advanced.this, MainActivity.class);
        // Tags the intent with "section" = "advanced" so the main screen receives which plan
        // section the user came from.
        intent.putExtra("section", "advanced");

        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Required by ExcercisesRecyclerViewAdapter.ItemClickListener; a tap on an exercise row has no
     * effect on this screen, and the workout starts only from the start button.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
