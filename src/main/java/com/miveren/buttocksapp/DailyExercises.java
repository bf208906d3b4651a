/*
 * Shows one day's workout from a 30-day plan. onCreate reads the selected day number from shared
 * preferences and fills the static list with that day's exercise entries, or hands off to RestDay
 * on rest days, then binds the list to a RecyclerView. It then reads the day's completed-exercise
 * count from the Daily_Exercises table through DatabaseHelper and wires the start button. Start
 * either reports the day as already complete, or shows a loading dialog and tries an AdMob
 * interstitial, then a com.facebook.ads interstitial. It moves on to DailyStartBtnActivity once an
 * ad closes or fails, or at once when neither ad is ready.
 */
package com.miveren.buttocksapp;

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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Vector;

/**
 * The activity registers itself as the adapter's item click listener in onCreate. All setup and
 * the whole start-button flow are built inside onCreate, so the fields below are assigned there
 * and then read from the anonymous click and ad callbacks.
 */
public class DailyExercises extends AppCompatActivity implements ExcercisesRecyclerViewAdapter.ItemClickListener {
/**
 * Banner ad view taken from the layout. Only its onAdLoaded callback sets it VISIBLE, so whatever
 * visibility the layout gives it holds until a banner arrives.
 */
AdView mAdView;
/**
 * Private preferences file named "mypreferences"; its "position" key supplies the day number read
 * in onCreate.
 */
SharedPreferences sharedPref;
SharedPreferences.Editor editor;
RecyclerView recyclerView;
/**
 * Created once per onCreate and used here only for the completed-count query on Daily_Exercises.
 */
DatabaseHelper databaseHelper;
/**
 * Reused by the rest-day redirects and by onBackPressed; the ad callbacks declare their own local
 * Intent variables instead of touching this field.
 */
Intent intent;
Button start_btn;
/**
 * Completed-exercise count for the current day as read from the database. It stays at the field
 * default 0 when no row matches, and the start button compares it with the day's total.
 */
int exercises_completed;
/**
 * Secondary interstitial, consulted only when the AdMob one is not loaded at click time or reports
 * a load failure after being shown.
 */
private com.facebook.ads.InterstitialAd mFbInterstitialAd;
/**
 * Primary interstitial; the start handler checks isLoaded() on it before anything else.
 */
InterstitialAd mAdmobInterstitialAd;
/**
 * Static, so the day's entries belong to the class rather than to one activity instance. Each
 * onCreate replaces it with a fresh Vector before the switch fills it, so entries from a previous
 * day never carry over.
 */
public static Vector<ExcercisesSetterGetter> list;
ExcercisesRecyclerViewAdapter dailyRecyclerViewAdapter;
/**
 * Day number from preferences, 0 when the key was never written. The switch handles 1 to 30, and
 * the start button indexes the totals array with day-1.
 */
int day;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide bannerads, start_btn and exercises_recycler_view, because all
        // three are looked up with findViewById and used without null checks.
        setContentView(R.layout.daily_excercise_recyclerview);
        databaseHelper = new DatabaseHelper(this);

        sharedPref = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        // Reads the day chosen elsewhere under the "position" key; for example, a stored 5 selects
        // the day-5 case below, with nine entries.
        day = sharedPref.getInt("position", 0);

        mAdView=findViewById(R.id.bannerads);
        start_btn=findViewById(R.id.start_btn);
        AdRequest adRequest = new AdRequest.Builder().build();
        // loadAd is asynchronous, so attaching the listener on the next statement still catches
        // onAdLoaded when the banner finishes loading.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Reveals the banner only once an ad is actually available, so a failed banner
                // load leaves the layout's visibility unchanged.
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // The title shows the raw day number, for example "Day 12", and is set before the switch,
        // so it is applied even on rest days that redirect immediately.
        setTitle("Day "+day);
        // A new Vector on every create keeps the static list from accumulating entries across
        // visits; on a rest day or an unhandled day it stays empty.
        list=new Vector<>();


        mAdmobInterstitialAd = new InterstitialAd(this);
        // The unit id comes from string resources, so switching ad units needs only a resource
        // change.
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        // Loading starts when the screen opens so that isLoaded() has a chance to be true by the
        // time the user presses start.
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());

        mFbInterstitialAd=new com.facebook.ads.InterstitialAd(DailyExercises.this, getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        // The fallback interstitial loads in parallel with the AdMob one; the start handler later
        // checks isAdLoaded() and isAdInvalidated() on it.
        mFbInterstitialAd.loadAd();

                // Rest days open RestDay instead of listing exercises
                switch (day) {
                    // Each entry pairs a drawable, a display label and a repetition string such as
                    // "x10", appended in display order. A label containing \n carries its line
                    // break inside the string itself. Days 4, 8, 12, 16, 20, 24 and 28 redirect to
                    // RestDay, and any other value without a case, including the default 0, leaves
                    // the list empty.
                    case 1:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FFLUTTER KICKS", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x10"));
                        break;
                    // Left and right variants of one movement are separate entries, each with its
                    // own drawable, so day 2 still totals 8 rows.
                    case 2:
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT\nLEFT", "x12s"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT\nRIGHT", "x12s"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT\nLeft", "x12s"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT\nRight", "x12s"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x10"));
                        break;
                    case 3:
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEG UP", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPE", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE\nHOPE", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x12"));
                        break;
                    case 4:
                // Rest day: RestDay is started and this activity finished, with the 0,0 overrides
                // suppressing the open and close animations. finish() does not return from
                // onCreate, so the statements after the switch still run and bind the empty list
                // before the activity goes away.
                intent = new Intent(DailyExercises.this, RestDay.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                DailyExercises.this.finish();
                overridePendingTransition(0, 0);
                break;
                    // Day sizes vary. Day 5 holds 9 entries, while the smallest days hold 8, so
                    // any count that must match a day's length has to follow these cases.
                    case 5:
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMPS", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.double_knee_to_chest, "DOUBLE KNEE TO CHEST", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x12s"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK\nLEFT", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK\nRIGHT", "x10"));
                        list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN\nSTANDING", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x12"));
                        break;
                    case 6:
                        list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEST", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICK BACK CROSSOVER LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICK BACK CROSSOVER RIGHT", "x12"));
                        break;
                    case 7:
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPPING", "x14"));
                        break;
                    case 8:
                // Same rest-day redirect as day 4; the seven rest cases repeat this block
                // verbatim, so a change to rest-day handling must be made in each of them.
                intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 9:
                        list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE HOPE", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPE", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_left, "GLUTE STRTCH LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_stretch_right, "GLUTE STRETCH RIGHT", "x12"));
                        break;
                    // Day 10 holds 10 entries; later days mostly range from 8 to 12 entries, and
                    // day 30 has 13.
                    case 10:
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICKS\nLEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICKS\nRIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x14"));
                        break;
                    case 11:
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GULLET KICK BACK LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GULLET KICK BACK RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.modified_burpees, "MODIFIED BURPEES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x14"));
                        break;
                    case 12:
                        // Rest-day redirect again, on every fourth day of the plan.
                        intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 13:
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.backward_lunges, "BACKWARD LUNGE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x14"));
                        break;
                    case 14:
                        list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANKS JACKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE KICK LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE KICK RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "LAYING BUTTERFLY STRETCH", "x14"));
                        break;
                    case 15:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x12"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEPUP ONTO CHAIR", "x14"));
                        break;
                    case 16:
                        intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 17:
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRTCH RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.left_lunge_knee_hops_s, "LEFT LUNGE KNEE HOPS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.right_lunge_knee_hops_s, "RIGHT LUNGE KNEE\nHOPS", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x16"));
                        break;
                    case 18:
                        list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUAT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUAT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x14"));
                        break;
                    case 19:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACK", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "LAYING TWIST STRETCH LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "LAYING TWIST STRETCH RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                        break;
                    case 20:
                        intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 21:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGES", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICK", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.single_leg_bridge, "SINGLE LEG BRIDGE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_left, "SINGLE TWIST STRETCH LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_twist_stretch_right, "SINGLE TWIST STRETCH LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                        break;
                    // Day 22 holds 12 entries, one of the longest lists, which is where the
                    // scrolling RecyclerView matters most.
                    case 22:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_squats, "JUMPING SQUATS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_s, "SQUATS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.skipping_without_rope, "SKIPPING WITHOUT ROPE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_left_s, "SIDE LAYING LEG LIFT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lying_leg_lift_right_s, "SIDE LAYING LEG LIFT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x16"));
                        break;
                    case 23:
                        list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.flutter_kicks_s, "FLUTTER KICKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.curtsy_lunges_s, "CURTSY LUNGES", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                        break;
                    case 24:
                        intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 25:
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_kicks_s, "BUTT KICK", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_leg_up, "PLANK LEGUP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.lying_butterfly_stretch, "BUTTERFLY STRETCH", "x16"));
                        break;
                    case 26:
                        list.add(new ExcercisesSetterGetter(R.drawable.sketer_jump, "SKETER JUMP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.quick_feet, "QUICK FEET", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH IN STANDING", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER LEFT", "x14"));
                        break;
                    case 27:
                        list.add(new ExcercisesSetterGetter(R.drawable.jumping_jacks_s, "JUMPING JACKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_left_s, "DONKEY KICK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.donkey_kick_right_s, "DONKEY KICK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_left, "BENCH GLUTE KICKBACK LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bench_glute_kickback_right, "BENCH GLUTE KICKBACK RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_left, "GLUTE KICKBACK CROSSOVER LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.glute_kickback_crossover_right, "GLUTE KICKBACK CROSSOVER RIGHT", "x14"));
                        break;
                    case 28:
                        intent = new Intent(DailyExercises.this, RestDay.class);
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        DailyExercises.this.finish();
                        overridePendingTransition(0, 0);
                        break;
                    case 29:
                        list.add(new ExcercisesSetterGetter(R.drawable.high_stepping, "HIGH STEPING", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.butt_bridge_s, "BUTT BRIDGE", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.step_onto_chair, "STEP ONTO CHAIR", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDLING GLUTE RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.side_lunges_s, "SIDE LUNGES", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plie_squats_s, "PILE SQUATS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.adductor_stretch_in_standing_s, "ADDUCTOR STRETCH", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                        break;
                    // Day 30, the final case, holds 13 entries, the most of any day. A day value
                    // above 30 falls through the switch with no match and leaves the list empty.
                    case 30:
                        list.add(new ExcercisesSetterGetter(R.drawable.lunges_s, "LUNGES", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.plank_jacks, "PLANK JACKS", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.mountain_climber_s, "MOUNTAIN CLIMBER", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_left, "STANDING GLUTE LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.standing_glute_right, "STANDING GLUTE RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.squats_reach_up, "SQUATS REACH UP", "x16"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_left_s, "FIRE HYDRANT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.fire_hydrant_right_s, "FIRE HYDRANT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.split_squat_left_s, "SPLIT SQUATS LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.split_squat_right_s, "SPLIT SQUATS RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_left, "BOTTOM LEG LIFT LEFT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.bottom_leg_lift_right, "BOTTOM LEG LIFT RIGHT", "x14"));
                        list.add(new ExcercisesSetterGetter(R.drawable.heel_touch_s, "HEEL TOUCH", "x16"));
                        break;
                }

        // show the day's exercises in the RecyclerView
        recyclerView=findViewById(R.id.exercises_recycler_view);
        // LinearLayoutManager lays the entries out as a single vertical scrolling column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
         // The adapter is built with the application context and the list filled above. On rest
         // days, or for a day with no case, it receives an empty list and shows no rows.
         dailyRecyclerViewAdapter = new ExcercisesRecyclerViewAdapter(getApplicationContext(), list);
        // Row taps are routed to this activity's onItemClick.
        dailyRecyclerViewAdapter.setClickListener(this);
        recyclerView.setAdapter(dailyRecyclerViewAdapter);
        // The day number is concatenated into a quoted literal; for example, day 9 produces WHERE
        // Col_Day = '9'. The completed count is read as text and parsed below.
        String sql = "SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day = '" + day + "'";
        Cursor res = databaseHelper.getdata(sql);
        // Every matching row overwrites the previous value, so with several rows the last one
        // wins. With none, exercises_completed keeps its default 0.
        while (res.moveToNext()) {
            // Integer.parseInt throws NumberFormatException for text that is not a plain integer,
            // including a NULL column value.
            exercises_completed = Integer.parseInt(res.getString(0));
        }
        // The cursor is closed right after reading, before any button handling, so the click
        // handler works only from the cached count.
        res.close();
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The day counts as done only when the recorded count equals that day's entry in
                // ConstantValues.daily_totalexercises_list, read at index day-1; for example, day
                // 3 compares with element 2. Only exact equality counts, so a stored count above
                // the total still goes to the else branch.
                if(exercises_completed==ConstantValues.daily_totalexercises_list[day-1]){
                    // A completed day only shows this toast; the user stays on the current screen
                    // and no ad is attempted.
                    Toast.makeText(DailyExercises.this, "complete already", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The dialog is shown before any ad check. setCancelable(false) and
                    // setCanceledOnTouchOutside(false) stop back presses and outside taps from
                    // closing it, so only the dismiss() calls in the branches below remove it.
                    final ProgressDialog dialog=new ProgressDialog(DailyExercises.this);
                    dialog.setTitle("Ads");
                    dialog.setMessage("Loading Ads...");
                    dialog.show();
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    // Ad priority: AdMob first, then the com.facebook.ads interstitial, then
                    // straight navigation. The order matters because each ad's listener is what
                    // finally moves the user on.
                    if (mAdmobInterstitialAd.isLoaded()) {

                        // show() runs before setAdListener, but the callbacks that drive
                        // navigation, onAdClosed and onAdFailedToLoad, arrive later on the main
                        // thread and so still reach the listener attached next.
                        mAdmobInterstitialAd.show();
                        mAdmobInterstitialAd.setAdListener(new AdListener(){
                            @Override
                            public void onAdLoaded() {
                                // Dismisses the loading dialog if a load completes while this
                                // listener is attached.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdOpened() {
                            }

                            @Override
                            public void onAdLeftApplication() {
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {

                                // On an AdMob failure the fallback ad gets one chance, and only if
                                // it is both loaded and not invalidated. Its listener mirrors the
                                // one in the direct fallback branch further down.
                                if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                                    mFbInterstitialAd.show();
                                    mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Closing the fallback ad is the normal way onward
                                            // from this path: open DailyStartBtnActivity and
                                            // finish this one, all without transition animations.
                                            Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                            overridePendingTransition(0, 0);
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            DailyExercises.this.finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // On a fallback error, the dialog is dismissed before
                                            // starting the next screen because this activity is
                                            // about to finish.
                                            Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                            overridePendingTransition(0, 0);
                                            dialog.dismiss();
                                            startActivity(intent);
                                            overridePendingTransition(0, 0);
                                            DailyExercises.this.finish();
                                            overridePendingTransition(0, 0);
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Dismisses the loading dialog if the fallback reports
                                            // a completed load while this listener is attached.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }
                                    });

                                } else {
                                    // Neither ad is usable after the AdMob failure, so the dialog
                                    // is closed and the user moves straight on to
                                    // DailyStartBtnActivity.
                                    Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                    overridePendingTransition(0, 0);
                                    dialog.dismiss();
                                    startActivity(intent);
                                    overridePendingTransition(0, 0);
                                    DailyExercises.this.finish();
                                    overridePendingTransition(0, 0);
                                }

                            }

                            @Override
                            public void onAdClosed() {
                                // A closed AdMob interstitial is the main route to the workout
                                // screen; the zero-animation overrides around startActivity and
                                // finish keep the swap instant.
                                Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                DailyExercises.this.finish();
                                overridePendingTransition(0, 0);
                            }
                        });


                    }
                    else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {

                        // Reached when AdMob is not loaded at click time but the fallback is
                        // loaded and not invalidated. Both checks must pass before show() is
                        // called.
                        mFbInterstitialAd.show();
                        mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                // Dismissing the fallback interstitial continues to
                                // DailyStartBtnActivity and finishes this activity.
                                Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                DailyExercises.this.finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // If the fallback reports an error, the dialog is dismissed first
                                // and the user continues anyway, so an ad problem never blocks the
                                // workout.
                                Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                                overridePendingTransition(0, 0);
                                dialog.dismiss();
                                startActivity(intent);
                                overridePendingTransition(0, 0);
                                DailyExercises.this.finish();
                                overridePendingTransition(0, 0);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Dismisses the loading dialog when the fallback reports a
                                // completed load while this listener is attached.
                                dialog.dismiss();
                            }

                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                            }
                        });

                    }
                    else {

                        // No ad is ready when start is pressed, so nothing is shown and the user
                        // moves on immediately after the dialog is dismissed.
                        Intent intent = new Intent(DailyExercises.this, DailyStartBtnActivity.class);
                        overridePendingTransition(0, 0);
                        dialog.dismiss();
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        // Inside the anonymous listener, an unqualified finish() resolves to the
                        // enclosing activity, the same as DailyExercises.this.finish() in the
                        // other branches.
                        finish();
                        overridePendingTransition(0, 0);
                    }
                }
            }
        });

    }

    /**
     * Row taps reach this callback because onCreate registers the activity as the adapter's click
     * listener; tapping a row leaves the screen as it is.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Runs when the activity is torn down, including after each of the finish() calls in the
     * rest-day, ad and back-press paths above.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    /**
     * super.onBackPressed() finishes this activity through the default handling. The code then
     * starts MainActivity with "section" set to "beginner" as an extra, with animations suppressed
     * around the start and the final finish().
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        intent = new Intent(DailyExercises.this, MainActivity.class);
        intent.putExtra("section","beginner");
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
       finish();
        overridePendingTransition(0, 0);
    }
}
