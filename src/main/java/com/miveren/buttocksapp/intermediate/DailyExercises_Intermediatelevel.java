/*
 * Shows one day of the intermediate workout plan. It reads the current day from shared
 * preferences, fills the static exercise list for that day and hands it to a RecyclerView adapter;
 * on rest days it opens RestDay_Intermediate instead. A database row for the day gives how many
 * exercises were already completed, and the start button compares that count with a per-day total
 * in ConstantValues. If the day is not yet complete, the button shows an AdMob interstitial, or
 * else a Facebook interstitial, or neither, and then opens DailyStartBtnActivity_Intermediate.
 * Back navigation opens MainActivity with section=intermediate.
 */
package com.miveren.buttocksapp.intermediate;

import android.app.ProgressDialog;
import android.content.Context;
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
 * Implements the adapter's ItemClickListener so that it can be passed to setClickListener, but
 * onItemClick is empty, so only the start button moves the user on. All of the work happens in
 * onCreate and in the listeners it registers there; the other overrides deal only with back
 * navigation and teardown.
 */
public class DailyExercises_Intermediatelevel extends AppCompatActivity implements ExcercisesRecyclerViewAdapter.ItemClickListener {
    /**
     * Built with this activity as context and used once in onCreate, to read the
     * completed-exercise count for the current day.
     */
    DatabaseHelper databaseHelper;
    RecyclerView recyclerView;
    /**
     * Built in onCreate from the static list after the switch has filled it. On rest days and on
     * days with no case, it receives an empty list.
     */
    ExcercisesRecyclerViewAdapter dailyRecyclerViewAdapter;
    /**
     * Static, so it outlives any one instance of the activity. Each onCreate replaces it with a
     * new Vector before the switch adds entries, so its contents belong to the instance created
     * most recently. All access shown here happens in onCreate on the main thread.
     */
    public static Vector<ExcercisesSetterGetter> list;
    Button start_btn;
    /**
     * Opened on the private file "mypreferences" and read once, for the key
     * "position_intermediate", to pick the day.
     */
    SharedPreferences sharedPref;
    SharedPreferences.Editor editor;
    /**
     * Completed count read from the database for this day. It stays 0 when the query returns no
     * rows, because an int field starts at 0 and the read loop never runs.
     */
    int exercises_completed;
    /**
     * Primary interstitial. Loading starts in onCreate, and the start button shows it only if
     * isLoaded() is already true at the moment of the tap.
     */
    InterstitialAd mAdmobInterstitialAd;
    /**
     * Fallback interstitial from the Facebook ads library. It is used when the AdMob ad is not
     * loaded, or when the AdMob listener reports a load failure. show() is called only when the ad
     * is loaded and not invalidated.
     */
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    /**
     * Banner from the layout. Only a successful load makes it visible.
     */
    AdView mAdView;
    /**
     * Day of the intermediate plan that selects a case below. Cases exist for 1 to 30, and the
     * value is 0 when the preference key has never been written.
     */
    int day;
    /**
     * Shared by the rest-day redirect and by back navigation. The start-button paths declare their
     * own local Intent of the same name instead.
     */
    Intent intent;

    /**
     * Sets up the views and ads, picks the day's exercises, reads progress and wires the start
     * button, in that order. The list must be complete before the adapter is created near the end.
     * The progress read must come before any tap, because the click handler reads
     * exercises_completed from the field.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_excercise_recyclerview);
        databaseHelper = new DatabaseHelper(this);
        // MODE_PRIVATE limits the file to this app. getInt returns the default 0 when
        // "position_intermediate" is absent, and nothing in this class writes that key.
        sharedPref = getSharedPreferences(
                "mypreferences", Context.MODE_PRIVATE);
        day = sharedPref.getInt("position_intermediate", 0);
        // Both views must exist in daily_excercise_recyclerview. Otherwise findViewById returns
        // null, and the loadAd or setOnClickListener call that follows throws
        // NullPointerException.
        mAdView= (AdView) findViewById(R.id.bannerads);
        start_btn=(Button)findViewById(R.id.start_btn);

        AdRequest adRequest_ = new AdRequest.Builder()
                .build();
        // loadAd only starts an asynchronous request. The listener is attached afterwards, and the
        // result arrives later, so onAdLoaded still reaches it.
        mAdView.loadAd(adRequest_);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only on a successful load. No failure callback is
                // overridden, so after a failed load the view keeps the visibility the layout
                // gives it.
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // Set before the switch, so rest days and days with no case also get a title, such as "Day
        // 4" or "Day 0".
        setTitle("Day " + day);
        // A fresh Vector each time, so entries from a day shown earlier never carry over into this
        // one.
        list = new Vector();
        // Both interstitials start loading here, well before any tap, so that one of them may be
        // ready when the start button is pressed. The ad unit IDs come from string resources.
        mAdmobInterstitialAd = new InterstitialAd(DailyExercises_Intermediatelevel.this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        AdRequest adRequest_interstatial = new AdRequest.Builder()
                .build();
        mAdmobInterstitialAd.loadAd(adRequest_interstatial);
        // The Facebook interstitial is built with its placement ID from resources and loaded with
        // no listener attached. Its listener is set only in the click handler, after show() has
        // been called.
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();
        // Each case adds one day's entries in the order the adapter receives them. An entry is a
        // drawable, a label and a repetition string such as "x14", all passed through unchanged; a
        // "\n" in a label is a line break inside the string. Cases 4, 8, 12, 16, 20, 24 and 28 are
        // rest days. A day with no case, such as 0 or 31, adds nothing, and the screen shows an
        // empty list.
        switch (day) {
            // Day 1 has fourteen entries, each at x12 or x14.
            case 1:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FFLUTTER KICKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LEG LIFT\nRIGHT", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LEG LIFT\nLEFT", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICKS", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x14"));
                break;
            // Day 2 has sixteen entries, mostly x14, some x12 and some written x12s. The left and
            // right forms of an exercise are separate, adjacent entries.
            case 2:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT\nLEFT", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT\nRIGHT", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK\nLEFT", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK\nRIGHT", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPPING", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT\nLeft", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT\nRight", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN\nSTANDING", "x14"));
                break;
            // Day 3 has thirteen entries at x12 or x14, one of them written x12s.
            case 3:
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEG UP", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPE", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE\nHOPE", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUAT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT BRIDGE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x14"));
                break;
            // Rest day. The exercise list stays empty, and control passes to RestDay_Intermediate.
            case 4:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                // overridePendingTransition(0, 0) asks for no enter or exit animation. It applies
                // to the transition started by the startActivity or finish call just before it,
                // which is why it follows each of them.
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                // finish() only schedules the close. Execution continues to break and then past
                // the switch, so the adapter, database query and button listener below are still
                // set up, with an empty list, on an activity that is closing.
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 5 has fifteen entries at x10 or x12, two of them written x12s. It is the only
            // day in the plan that uses x10.
            case 5:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUAT LEFT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUAT RIGHT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK\nLEFT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK\nRIGHT", "x10"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN\nSTANDING", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x12"));
                list.add(new ExcercisesSetterGetter(R.drawable.saquat_reachup_s, "SQUAT REACHUP", "x12s"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x12"));
                break;
            // Day 6 has fourteen entries. Single exercises are at x16, and each left/right pair is
            // two lower, at x14.
            case 6:
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEST", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICK BACK CROSSOVER LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICK BACK CROSSOVER RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;
            // Day 7 has fifteen entries, with the same split: x16 for single exercises and x14 for
            // each left/right pair.
            case 7:
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPPING", "x16"));
                break;
            // Rest day, handled exactly as day 4 is, including the setup that still runs after
            // finish().
            case 8:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 9 has thirteen entries, at x16 for single exercises and x14 for each left/right
            // pair.
            case 9:
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE HOPE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRTCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;
            // Day 10 has fifteen entries with the same x16/x14 split.
            case 10:
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICKS\nLEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICKS\nRIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;
            // Day 11 has thirteen entries with the same x16/x14 split.
            case 11:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.saquat_reachup_s, "SQUAT REACHUP", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;
            // Rest day. It opens RestDay_Intermediate and leaves the list empty.
            case 12:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 13 has seventeen entries. Single exercises are at x16 and pairs at x14, except
            // BACKWARD LUNGE, which is also x14.
            case 13:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRTCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRTCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRTCH RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                break;
            // Day 14 has thirteen entries, at x16 except the standing glute pair, which is at x14.
            case 14:
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "LAYING BUTTERFLY STRETCH", "x16"));
                break;
            // Day 15 has fourteen entries, at x16 for single exercises and x14 for the donkey kick
            // and glute stretch pairs.
            case 15:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEPUP ONTO CHAIR", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x14"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x14"));
                break;
            // Rest day. It opens RestDay_Intermediate and leaves the list empty.
            case 16:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 17 has fifteen entries, and the counts step up again: x18 for single exercises
            // and x16 for left/right pairs.
            case 17:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SIDE WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE-LYING LEG LIFT\nLEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE-LYING LEG LIFT\nRIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRTCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Day 18 has sixteen entries with the same x18/x16 split.
            case 18:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUAT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUAT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                break;
            // Day 19 has sixteen entries, at x18 for single exercises and x16 for each pair.
            case 19:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Rest day. It opens RestDay_Intermediate and leaves the list empty.
            case 20:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 21 has fourteen entries, at x18 for single exercises and x16 for the leg lift
            // and twist stretch pairs.
            case 21:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "SINGLE TWIST STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "SINGLE TWIST STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Day 22 has sixteen entries with the x18/x16 split.
            case 22:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH\nLEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH\nRIGHT", "x16"));
                break;
            // Day 23 has sixteen entries with the x18/x16 split.
            case 23:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Rest day. It opens RestDay_Intermediate and leaves the list empty.
            case 24:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 25 has fifteen entries with the x18/x16 split.
            case 25:
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGES KNEE HOPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGES KNEE HOPE", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x18"));
                break;
            // Day 26 has seventeen entries with the x18/x16 split.
            case 26:
                list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Day 27 has seventeen entries with the x18/x16 split.
            case 27:
                list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRETCH LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x16"));
                break;
            // Last rest day of the plan. It opens RestDay_Intermediate and leaves the list empty.
            case 28:
                intent = new Intent(DailyExercises_Intermediatelevel.this,RestDay_Intermediate.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                break;
            // Day 29 has sixteen entries with the x18/x16 split.
            case 29:
                list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDLING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE HOPS", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
            // Day 30 has eighteen entries, the longest list in the plan. Single exercises are at
            // x18 and pairs at x16.
            case 30:
                list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPING WITHOUT ROPE", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x18"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x16"));
                list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x18"));
                break;
        }
        // This runs for every day value, including rest days and days with no case, because
        // nothing returns early from the switch.
        recyclerView = (RecyclerView) findViewById(R.id.exercises_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The list must be complete before this point. The adapter is created with it here, and no
        // notify call follows. setClickListener routes row taps to onItemClick below.
        dailyRecyclerViewAdapter = new ExcercisesRecyclerViewAdapter(getApplicationContext(), list);
        dailyRecyclerViewAdapter.setClickListener(DailyExercises_Intermediatelevel.this);
        recyclerView.setAdapter(dailyRecyclerViewAdapter);

        // The day is concatenated into the query as a quoted value. For example, day 7 gives "...
        // WHERE Col_Day = '7'".
        String sql = "SELECT Col_Day_Exercises_Completed FROM Daily_Exercises_intermediate WHERE Col_Day = '" + day + "'";
        Cursor res = databaseHelper.getdata(sql);
        // The loop visits every returned row, so if several rows match, the last row's value wins.
        // With no rows, exercises_completed keeps its prior value, which is 0 on a new instance.
        while (res.moveToNext()) {
            // Integer.parseInt throws NumberFormatException if the column holds null or
            // non-numeric text, and that exception would end onCreate.
            exercises_completed = Integer.parseInt(res.getString(0));
        }
        // The cursor is closed once read and is not used again.
        res.close();
        // The handler reads day and exercises_completed from the fields at tap time, not at
        // registration, so both must be set by now. With day 0, the array index in the check below
        // is -1, which throws ArrayIndexOutOfBoundsException on the tap.
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Days are 1-based here. Day 1 is checked against element 0 of
                // daily_totalexercises_list_intermediate, and day 5 against element 4. The day is "complete"
                // only when the stored count equals that entry exactly. Adding or removing entries
                // in a day's list does not change the number compared against.
                if (exercises_completed==ConstantValues.daily_totalexercises_list_intermediate[day-1]){
                    // For example, if the row stored 14 and the ConstantValues entry for the day
                    // is also 14, only this toast appears. If the row stored 9, the ad and
                    // navigation logic below runs.
                    Toast.makeText(DailyExercises_Intermediatelevel.this, "complete already", Toast.LENGTH_SHORT).show();
                }else {

                    // The dialog stays on screen while an ad is chosen. Because cancelable and
                    // cancel-on-touch-outside are both false, neither the back key nor an outside
                    // tap closes it; only dismiss() or leaving the activity removes it. The
                    // setters run right after show(), on the same thread, before the user can
                    // interact.
                    final ProgressDialog dialog = new ProgressDialog(DailyExercises_Intermediatelevel.this);
                    dialog.setTitle("Ads");
                    dialog.setMessage("Loading Ads...");
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);

                    // Order of choice: a loaded AdMob interstitial first, then a loaded and valid
                    // Facebook interstitial, and otherwise straight on. Wherever an ad is shown,
                    // the move to DailyStartBtnActivity_Intermediate waits for that ad's close or
                    // error callback, so the user reaches the workout after the ad.
                    if (mAdmobInterstitialAd.isLoaded()) {
                        mAdmobInterstitialAd.show();

                        // The listener is attached after show(). onAdClosed is the callback that
                        // moves on, so the workout screen opens only once the user closes the
                        // AdMob ad.
                        mAdmobInterstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // This opens the workout screen and finishes this activity, with
                                // no animation. dismiss() is not called on this path.
                                Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onAdLoaded() {
                                // On the AdMob branch, dismiss() is called only here and in the
                                // failure path below.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {

                                // When the AdMob listener reports a load failure, the same
                                // Facebook check as the outer else-if is tried. Without a usable
                                // Facebook ad, the code goes straight to the workout screen.
                                if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                                    mFbInterstitialAd.show();
                                    // This listener matches the one in the outer Facebook branch.
                                    // Dismissal and errors both lead to the workout screen, but
                                    // only errors also dismiss the dialog.
                                    mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                            overridePendingTransition(0, 0);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // A Facebook error on this path still leads to the
                                            // workout screen, so the user is not left on the
                                            // progress dialog.
                                            Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                            overridePendingTransition(0, 0);
                                            dialog.dismiss();
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Dismisses the dialog if this listener receives a
                                            // load event from the Facebook ad.
                                            dialog.dismiss();
                                        }

                                        // Required by InterstitialAdListener. Clicks, display and
                                        // impression logging need no handling here.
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

                                } else {
                                    // Neither ad is usable after the AdMob failure. The dialog is
                                    // dismissed before startActivity, so it is gone before this
                                    // activity finishes.
                                    Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                    overridePendingTransition(0, 0);
                                    dialog.dismiss();
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                    overridePendingTransition(0, 0);
                                }
                            }

                            // Opening the AdMob ad, or leaving the app from it, needs no handling
                            // here.
                            @Override
                            public void onAdOpened() {

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }
                        });
                    } else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                        mFbInterstitialAd.show();
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Opens the workout screen once the user dismisses the Facebook
                                // ad.
                                Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Errors also lead on to the workout screen. Unlike the dismiss
                                // case, they close the dialog first.
                                Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
                                overridePendingTransition(0, 0);
                                dialog.dismiss();
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Dismisses the dialog if this listener receives a load event. A
                                // plain dismissal of the ad does not call dismiss().
                                dialog.dismiss();
                            }

                            // Clicks, display and impression logging on the Facebook ad need no
                            // handling here.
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

                    } else {
                        // Neither ad is ready at tap time, for example when the button is pressed
                        // before either load has completed. The dialog is closed, and the user
                        // goes straight to the workout screen.
                        Intent intent = new Intent(DailyExercises_Intermediatelevel.this, DailyStartBtnActivity_Intermediate.class);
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
     * Row taps arrive here and are ignored. The list only shows the day's exercises, and the start
     * button is the way into the workout.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Runs when the platform destroys the activity, including after the finish() calls in the
     * navigation paths above.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * By default, super.onBackPressed() finishes this activity, yet the code after it still runs.
     * It opens MainActivity with the extra "section" set to "intermediate", using the shared
     * intent field, again with no transition animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        intent=new Intent(DailyExercises_Intermediatelevel.this,MainActivity.class);
        intent.putExtra("section","intermediate");
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
}
