/*
 * Runs a single exercise of the chosen intermediate day. onCreate reads the day number from
 * preferences and the day's progress from SQLite, then picks that exercise's animation and step
 * count. It starts two background loops: one counts the day's remaining time down each second, the
 * other advances the exercise one step every four seconds. When the step loop ends, its
 * onPostExecute calls updatedatabase, which estimates the calories burned from the stored body
 * data, writes the day's progress, a daily report row and running totals, and then opens either
 * the congratulations screen (after an interstitial when one is ready) or the day's start screen.
 * Both loops share activity fields and the ThreadControl that onPause pauses and onResume resumes.
 */
package com.miveren.buttocksapp.intermediate;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.miveren.buttocksapp.ConstantValues;
import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.MainActivity;
import com.miveren.buttocksapp.MediaPlayerManager;
import com.miveren.buttocksapp.R;
import com.miveren.buttocksapp.ThreadControl;
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

/**
 * Expects the day number under position_intermediate in mypreferences, a
 * Daily_Exercises_intermediate row for that day, and DailyExercises_Intermediatelevel.list holding
 * the day's exercises in the same order as the drawable array chosen below, because all of them
 * are looked up with completed_exercises as the index.
 */
public class DailyDoingExercise_Intermediate extends AppCompatActivity {

    /**
     * Each AsyncTask instance can be executed only once, so one countdown task and one step task
     * serve the whole life of the activity; onBackPressed, onDestroy and updatedatabase cancel
     * both.
     */
    CountDownAsyncTask countDownAsyncTask;
    ProgressBarAsyncTask progressBarAsyncTask;
    RoundCornerProgressBar roundCornerProgressBar;
    SegmentedProgressBar segmentedProgressBar;
    TextView countdown_view;
    /**
     * Number of 4-second steps finished in the current exercise; the step task raises it on its
     * thread and the UI thread reads it for the progress bar and the spoken warning.
     */
    int progress;
    long totalduration;
    Cursor data;
    DatabaseHelper databaseHelper;
    String query;
    SharedPreferences sharedPreferences;
    /**
     * Day number read from preferences, used 1-based: ConstantValues arrays are read at day - 1,
     * while the SQL rows are matched on the number itself.
     */
    int day;
    /**
     * Exercises of this day done before this screen opened; it is the index of the exercise to run
     * now and, after onPostExecute adds one, the count saved back.
     */
    int completed_exercises;
    String current_day_remaining_time;
    /**
     * Drawable ids of the day's exercises in play order, set by the day switch in onCreate.
     */
    public Integer[] list;
    /**
     * Shared by both background loops: they block in waitIfPaused while it is paused and stop once
     * it reports cancelled.
     */
    ThreadControl threadControl;
    TextView stepsview;
    String current_exercise_duration;
    /**
     * Digits taken from the exercise's counter text, e.g. "20"; shown as the step total and
     * compared with progress for the spoken warning.
     */
    String totalsteps;
    int steps;
    int current_day_total_exercise;
    String exercise_name;
    /**
     * Length of the current exercise in ms at four seconds per step, e.g. 20 steps give 80000.
     */
    long currentexercise_duration;
    String gender, agee;
    float weightt, height;
    String weightunit, heightunit;
    float weightinkg, heightcm;
    int age;
    double rmr;
    double correctedMET;
    float minutes;
    /**
     * Countdown text captured when the exercise ends, stored as the day's Col_Total_Time_Remaining
     * so the next exercise resumes the day clock from it.
     */
    String remaining_time;
    /**
     * Raised once per updatedatabase call and written as Col_Total_WorkOuts of the new
     * Daily_report_intermediate row; it starts at 0 for each activity instance.
     */
    int dailyexercisescompleted;
    String weight;
    double kcalburned;
    String OnOff;
    double dailyexeciseskcalburned;
    int totalworkoutsdone;
    double totalkcalburned;
    GifImageView gifImageView;
    /**
     * Time the step loop still has to run, in ms; onCreate sets it one step longer than the
     * exercise.
     */
    long currentexercisetime;
    /**
     * Remaining day time in ms, lowered by the countdown task and printed as mm:ss; the step
     * task's onPostExecute copies the printed text into remaining_time.
     */
    long timeinmillies;
    long total_time;
    ImageView musicOnOff;
    MediaPlayer mPlayer;
    /**
     * Set by onPause only when the built-in track was playing, so onResume restarts just that
     * case, seeking to the position saved in length.
     */
    boolean pause;
    int length;
    TextToSpeech tts;
    AdView mAdView;
    private ImageView mplayselect, mPlayPauseIv, mplaynext, mfindmusic;
    /**
     * True while the built-in track is off; the pick, previous, play/pause and next buttons for
     * device audio act only then.
     */
    boolean checkmusic = false;
    /**
     * Index into audioList of the device track last started by the previous, next or play buttons.
     */
    int num = 0;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    InterstitialAd mAdmobInterstitialAd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_doing_exercise_intermediate);

        mAdView = findViewById(R.id.bannerads);
        musicOnOff = findViewById(R.id.musinOnOff);


        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
        // Makes the banner visible once an ad has loaded.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

        });
        mPlayPauseIv = findViewById(R.id.playselect);
        mplayselect = findViewById(R.id.select);
        mplaynext = findViewById(R.id.playnext);
        mfindmusic = findViewById(R.id.selectmusic);
        // Collecting the paths of the audio files on external storage
        ArrayList<String> audioList = new ArrayList<>();

        // Only the row id and the file path are read; the path in DATA is what the buttons below
        // turn into a Uri.
        String[] projection = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA
        };
        // Without the storage permission the query is skipped and cursor is null, leaving
        // audioList empty; the list is built only here, in onCreate.
        Cursor cursor = ActivityCompat.checkSelfPermission(DailyDoingExercise_Intermediate.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? null : getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, null);
// Filling with items
        if (cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            } while (cursor.moveToNext());
        }
        if (cursor != null) cursor.close();

        mfindmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMusic();
            }
        });
// Playing the previous track
        mplayselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the built-in track is on or no audio files were found.
                if (checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num = num - 1;
                    // Stepping back from the first track stays on the first track rather than
                    // wrapping to the last. An empty audioList leaves the button doing nothing.
                    if (num < 0 || num >= audioList.size()) {
                        num = 0;
                        Uri fileUri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri fileUri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }

            }
        });

        // Pausing and playing a music file
        mPlayPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkmusic) {
                    // The first press, with no track loaded yet, starts audioList[num], the first
                    // file unless previous or next moved num; later presses toggle between pause
                    // and play.
                    if (!MediaPlayerManager.isInitialized()) {
                        if (audioList.isEmpty()) return;
                        Uri fileUri = Uri.parse(audioList.get(num));
                        try {
                            mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                            MediaPlayerManager.startNewTrack(getApplicationContext(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else if (MediaPlayerManager.isPlaying()) {
                        MediaPlayerManager.pauseMusic();
                        mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                    } else {
                        MediaPlayerManager.startPlaying();
                        mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    }
                }

            }
        });
// Playing the next track

        mplaynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num = num + 1;
                    // Past the last file it wraps to the first: with 3 files, num 2 becomes 3,
                    // fails this test and is reset to 0.
                    if (num < audioList.size()) {
                        Uri fileUri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        num = 0;
                        Uri fileUri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), fileUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });


        // Both interstitials start loading now so that one may be ready when the day's last
        // exercise finishes; updatedatabase tries the AdMob one first and the Facebook one second.
        mAdmobInterstitialAd = new InterstitialAd(this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));

        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());

// Initializing the fb interstitial ads
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();


        // The speech engine is set up asynchronously, and the UK locale is applied only if
        // initialisation did not fail; it speaks the warning near the end of each exercise.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        databaseHelper = new DatabaseHelper(this);


        roundCornerProgressBar = (RoundCornerProgressBar) findViewById(R.id.step_progress);
        segmentedProgressBar = (SegmentedProgressBar) findViewById(R.id.segmented_progressbar);
        countdown_view = (TextView) findViewById(R.id.time_view);
        stepsview = findViewById(R.id.steps_view);
        gifImageView = findViewById(R.id.exercise_gif);

        // A missing key gives 0, which matches no case of the day switch.
        sharedPreferences = getSharedPreferences("mypreferences", MODE_PRIVATE);
        day = sharedPreferences.getInt("position_intermediate", 0);

        // MediaPlayer.create returns an already prepared player, replacing the one made on the
        // line before, so start can be called without prepare; the built-in track loops at one
        // tenth volume on both channels.
        mPlayer = new MediaPlayer();
        mPlayer = MediaPlayer.create(DailyDoingExercise_Intermediate.this, R.raw.music1);
        mPlayer.setLooping(true);
        mPlayer.setVolume(0.1f, 0.1f);


        countDownAsyncTask = new CountDownAsyncTask();
        progressBarAsyncTask = new ProgressBarAsyncTask();
        // Shared pause and cancel state handed to both background loops before they start.
        threadControl = new ThreadControl();

        roundCornerProgressBar.setProgressColor(Color.parseColor("#28BA7E"));
        roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#ffaaaaaa"));


        // SoundOnOff is read row by row and the last row's second column wins; it holds the text
        // "true" or "false".
        query = "SELECT * FROM SoundOnOff";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            OnOff = data.getString(1);
        }
        // "true" starts the built-in track and disables the device-audio buttons; "false" leaves
        // it silent and enables them.
        switch (OnOff) {
            case "true":
                musicOnOff.setImageResource(R.drawable.musicon);
                mPlayer.start();
                checkmusic = false;
                break;
            case "false":
                musicOnOff.setImageResource(R.drawable.musicoff);
                checkmusic = true;
                break;
        }

        musicOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the built-in track and stores the new state in SoundOnOff, so the next
                // exercise screen starts the same way.
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                    checkmusic = true;
                    musicOnOff.setImageResource(R.drawable.musicoff);
                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='false'";
                    databaseHelper.update(query);
                    try {
                        // A stopped MediaPlayer has to be prepared again before start can be
                        // called, which the else branch does on the next tap.
                        mPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (!mPlayer.isPlaying()) {
                    checkmusic = false;
                    musicOnOff.setImageResource(R.drawable.musicon);
                    mPlayer.start();
                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='true'";
                    databaseHelper.update(query);
                    // Turning the built-in track on also stops any device track, so after this tap
                    // the two do not play together.
                    if (MediaPlayerManager.isPlaying()) {
                        MediaPlayerManager.stopMusic();
                        mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                    }
                }
            }
        });

        // Each case is one day's exercise order as drawable ids; the position in each array must
        // match DailyExercises_Intermediatelevel.list, since both are read at completed_exercises.
        switch (day) {
            case 1:
                Integer[] day1 = {R.drawable.jumping_jacks_l, R.drawable.mountain_climber_l, R.drawable.quick_feet, R.drawable.lunges_l, R.drawable.modified_burpees, R.drawable.plank_jacks, R.drawable.flutter_kicks_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.side_lying_leg_lift_left_l, R.drawable.skipping_without_rope, R.drawable.curtsy_lunges_l, R.drawable.plie_squat_l, R.drawable.butt_kicks_l, R.drawable.heel_touch_l};
                list = day1;
                break;

            case 2:
                Integer[] day2 = {R.drawable.sketer_jump, R.drawable.modified_burpees, R.drawable.butt_bridge_l, R.drawable.butt_kicks_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.mountain_climber_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.high_stepping, R.drawable.single_leg_bridge, R.drawable.lunges_l, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.squats_l, R.drawable.adductor_stretch_in_standing_l};
                list = day2;
                break;

            case 3:
                Integer[] day3 = {R.drawable.plank_jacks, R.drawable.flutter_kicks_l, R.drawable.plank_leg_up, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.curtsy_lunges_l, R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l, R.drawable.jumping_squats, R.drawable.butt_kicks_l, R.drawable.quick_feet, R.drawable.step_onto_chair, R.drawable.heel_touch_l};
                list = day3;
                break;

            case 5:
                Integer[] day5 = {R.drawable.sketer_jump, R.drawable.flutter_kicks_l, R.drawable.double_knee_to_chest, R.drawable.plank_jacks, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.jumping_jacks_l, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.adductor_stretch_in_standing_l, R.drawable.lunges_l, R.drawable.squats_reach_up, R.drawable.modified_burpees};
                list = day5;
                break;

            case 6:
                Integer[] day6 = {R.drawable.single_leg_bridge, R.drawable.sketer_jump, R.drawable.backward_lunges, R.drawable.butt_bridge_l, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.flutter_kicks_l, R.drawable.jumping_jacks_l, R.drawable.butt_bridge_l, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.heel_touch_l};
                list = day6;
                break;


            case 7:
                Integer[] day7 = {R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.mountain_climber_l, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.sketer_jump, R.drawable.butt_kicks_l, R.drawable.skipping_without_rope, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.flutter_kicks_l, R.drawable.plank_leg_up, R.drawable.curtsy_lunges_l, R.drawable.quick_feet, R.drawable.high_stepping};
                list = day7;
                break;

            case 9:
                Integer[] day9 = {R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.sketer_jump, R.drawable.skipping_without_rope, R.drawable.squats_l, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.quick_feet, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.heel_touch_l};
                list = day9;
                break;

            case 10:
                Integer[] day10 = {R.drawable.side_lunges_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.single_leg_bridge, R.drawable.jumping_squats, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.plie_squat_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.lunges_l, R.drawable.high_stepping, R.drawable.flutter_kicks_l, R.drawable.plank_leg_up, R.drawable.side_lunges_l, R.drawable.heel_touch_l};
                list = day10;
                break;

            case 11:
                Integer[] day11 = {R.drawable.sketer_jump, R.drawable.plank_jacks, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.jumping_jacks_l, R.drawable.curtsy_lunges_l, R.drawable.modified_burpees, R.drawable.plie_squat_l, R.drawable.backward_lunges, R.drawable.squats_reach_up, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.heel_touch_l};
                list = day11;
                break;

            case 13:
                Integer[] day13 = {R.drawable.high_stepping, R.drawable.squats_l, R.drawable.butt_bridge_l, R.drawable.mountain_climber_l, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.sketer_jump, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.backward_lunges, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.heel_touch_l};
                list = day13;
                break;

            case 14:
                Integer[] day14 = {R.drawable.curtsy_lunges_l, R.drawable.plie_squat_l, R.drawable.skipping_without_rope, R.drawable.plank_jacks, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.flutter_kicks_l, R.drawable.butt_kicks_l, R.drawable.quick_feet, R.drawable.single_leg_bridge, R.drawable.squats_l, R.drawable.lunges_l, R.drawable.lying_butterfly_stretch};
                list = day14;
                break;


            case 15:
                Integer[] day15 = {R.drawable.jumping_jacks_l, R.drawable.curtsy_lunges_l, R.drawable.squats_l, R.drawable.plank_jacks, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.butt_bridge_l, R.drawable.flutter_kicks_l, R.drawable.step_onto_chair, R.drawable.single_leg_bridge, R.drawable.quick_feet, R.drawable.modified_burpees, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                list = day15;
                break;

            case 17:
                Integer[] day17 = {R.drawable.sketer_jump, R.drawable.double_knee_to_chest, R.drawable.skipping_without_rope, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.flutter_kicks_l, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.step_onto_chair, R.drawable.lying_butterfly_stretch, R.drawable.heel_touch_l};
                list = day17;
                break;

            case 18:
                Integer[] day18 = {R.drawable.high_stepping, R.drawable.squats_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.butt_bridge_l, R.drawable.plank_jacks, R.drawable.quick_feet, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.modified_burpees, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                list = day18;
                break;

            case 19:
                Integer[] day19 = {R.drawable.jumping_squats, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.plank_jacks, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.mountain_climber_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                list = day19;
                break;

            case 21:
                Integer[] day21 = {R.drawable.jumping_jacks_l, R.drawable.mountain_climber_l, R.drawable.curtsy_lunges_l, R.drawable.butt_bridge_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.plank_leg_up, R.drawable.side_lunges_l, R.drawable.flutter_kicks_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.single_leg_bridge, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                list = day21;
                break;


            case 22:
                Integer[] day22 = {R.drawable.jumping_squats, R.drawable.sketer_jump, R.drawable.butt_bridge_l, R.drawable.squats_l, R.drawable.quick_feet, R.drawable.skipping_without_rope, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.step_onto_chair, R.drawable.lying_butterfly_stretch, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                list = day22;
                break;

            case 23:
                Integer[] day23 = {R.drawable.high_stepping, R.drawable.plie_squat_l, R.drawable.butt_kicks_l, R.drawable.mountain_climber_l, R.drawable.flutter_kicks_l, R.drawable.plank_jacks, R.drawable.step_onto_chair, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.curtsy_lunges_l, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.squats_reach_up, R.drawable.heel_touch_l};
                list = day23;
                break;

            case 25:
                Integer[] day25 = {R.drawable.butt_kicks_l, R.drawable.squats_reach_up, R.drawable.butt_bridge_l, R.drawable.skipping_without_rope, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.plank_leg_up, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.lying_butterfly_stretch};
                list = day25;
                break;

            case 26:
                Integer[] day26 = {R.drawable.sketer_jump, R.drawable.curtsy_lunges_l, R.drawable.side_lunges_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.quick_feet, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.step_onto_chair, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.adductor_stretch_in_standing_l, R.drawable.heel_touch_l};
                list = day26;
                break;

            case 27:
                Integer[] day27 = {R.drawable.jumping_jacks_l, R.drawable.butt_bridge_l, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.squats_l, R.drawable.skipping_without_rope, R.drawable.quick_feet, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                list = day27;
                break;

            case 29:
                Integer[] day29 = {R.drawable.high_stepping, R.drawable.lunges_l, R.drawable.butt_bridge_l, R.drawable.step_onto_chair, R.drawable.mountain_climber_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.single_leg_bridge, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.side_lunges_l, R.drawable.plie_squat_l, R.drawable.lying_butterfly_stretch, R.drawable.curtsy_lunges_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.heel_touch_l};
                list = day29;
                break;

            case 30:
                Integer[] day30 = {R.drawable.lunges_l, R.drawable.curtsy_lunges_l, R.drawable.butt_kicks_l, R.drawable.double_knee_to_chest, R.drawable.plank_jacks, R.drawable.mountain_climber_l, R.drawable.skipping_without_rope, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.squats_reach_up, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.squats_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.heel_touch_l};
                list = day30;
                break;


            default:

        }


        // Reads how many of this day's exercises are done and the mm:ss time left, both stored as
        // text; the last matching row wins, and without one completed_exercises stays 0.
        query = "SELECT Col_Day_Exercises_Completed,Col_Total_Time_Remaining FROM Daily_Exercises_intermediate WHERE Col_Day = " + day;
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            completed_exercises = Integer.parseInt(data.getString(0));
            current_day_remaining_time = data.getString(1);
            // The per-day total comes from ConstantValues at day - 1, e.g. day 5 reads index 4;
            // the segmented bar gets one segment per exercise with the done ones filled.
            current_day_total_exercise = ConstantValues.daily_totalexercises_list_intermediate[day - 1];
            segmentedProgressBar.setSegmentCount(current_day_total_exercise);
            segmentedProgressBar.setCompletedSegments(completed_exercises);
        }


        // The count of done exercises doubles as the 0-based index of the next one: with 3 done,
        // index 3, the fourth exercise, is shown.
        gifImageView.setBackgroundResource(list[completed_exercises]);
        current_exercise_duration = DailyExercises_Intermediatelevel.list.get(completed_exercises).getCounter();
        exercise_name = DailyExercises_Intermediatelevel.list.get(completed_exercises).getExcercise_name();

        // Keeps only the digit characters of the counter text, so a counter such as "x20" yields
        // "20"; every digit in the text is joined, wherever it sits.
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < current_exercise_duration.length(); i++) {
            char c = current_exercise_duration.charAt(i);

            if (Character.isDigit(c)) {
                digits.append(c);
            }
        }
        totalsteps = digits.toString();
        // Each step lasts 4 seconds: "20" gives 80000 ms, and the progress bar's maximum is set
        // back in steps, 80000 / 4000 = 20.
        currentexercise_duration = Long.parseLong(digits.toString()) * 4000;
        roundCornerProgressBar.setMax((currentexercise_duration / 4000));
        // The current segment is animated over the exercise's full length in ms.
        segmentedProgressBar.playSegment(currentexercise_duration);


        // Time left for the day: the stored remaining time is used when it differs from the day's
        // total in ConstantValues, otherwise the total, and when the two are equal both branches
        // give the same value. Both are mm:ss text, e.g. "12:30" gives 12 × 60000 + 30 × 1000 =
        // 750000 ms.
        String Total_time = ConstantValues.daily_exercise_totaltime_intermediate[day - 1];
        String Remaining_time = current_day_remaining_time;
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date date1 = null;
        Date date2 = null;


        try {
            date1 = format.parse(Total_time);
            date2 = format.parse(Remaining_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = date1.getTime() - date2.getTime();


        if (difference == 0) {
            total_time = (TimeUnit.MINUTES.toMillis(date1.getMinutes()) + TimeUnit.SECONDS.toMillis(date1.getSeconds()));
        }
        if (difference != 0) {
            total_time = (TimeUnit.MINUTES.toMillis(date2.getMinutes()) + TimeUnit.SECONDS.toMillis(date2.getSeconds()));
        }

        // Both tasks run on the thread pool executor so they run at the same time; plain execute
        // would queue the second behind the first on the serial executor.
        timeinmillies = total_time;
        countDownAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


        // One extra step makes the loop run steps + 1 times: 80000 + 4000 = 84000 gives 21 passes
        // publishing progress 0 to 20, so the bar and text reach 20/20 before onPostExecute.
        currentexercisetime = currentexercise_duration + 4000;
        progressBarAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


    }

    /**
     * Counts the day's remaining time down in one-second steps on a background thread and shows it
     * as mm:ss; it returns when the time reaches zero, when ThreadControl reports cancelled, or
     * when an interrupt from cancel(true) breaks the sleep.
     */
    private class CountDownAsyncTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            try {

                while (timeinmillies > 0) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()) {
                        break;
                    }

                    // publishProgress comes before the sleep and the subtraction, so the text
                    // normally shows the value at the start of each second, e.g. 12:30 first for
                    // 750000 ms.
                    publishProgress();
                    Thread.sleep(1000);
                    timeinmillies = timeinmillies - 1000;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return null;
        }

        /**
         * Runs on the UI thread and reads timeinmillies directly: 750000 ms is 12 whole minutes,
         * and 750 - 12 × 60 = 30 seconds, giving 12:30.
         */
        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            //Converting milliseconds to minutes and seconds

            countdown_view.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeinmillies),
                    TimeUnit.MILLISECONDS.toSeconds(timeinmillies) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeinmillies))));

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


        }
    }


    /**
     * Whole years from first to last, lowered by one when last's month and day come before
     * first's: 15 Mar 1990 to 10 Mar 2024 gives 2024 - 1990 = 34, then 33 because the 15th falls
     * after the 10th in the same month.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * A fixed US locale gives a Gregorian calendar whatever the device locale is, so YEAR above is
     * the usual year number.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }


    /**
     * Called from the step task's onPostExecute once an exercise ends, after completed_exercises
     * has been raised and remaining_time captured. It reads body data, works out the calories for
     * this exercise, writes them into the day row, a new daily report row and the overall report,
     * then leaves this screen. Which screen follows depends on whether the raised count now equals
     * the day's total.
     */
    public void updatedatabase() {
        // The last Biodata row wins: column 1 is the sex text and column 2 the birth date as
        // dd-MMM-yyyy text.
        query = "SELECT * FROM Biodata";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            gender = data.getString(1);
            agee = data.getString(2);
        }
        query = "SELECT * FROM Weight_Length_intermediate";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            // Weight, its unit, height and its unit are stored as text in columns 1 to 4 and
            // parsed here; the last row wins.
            weightt = Float.parseFloat(data.getString(1));
            weightunit = data.getString(2);
            height = Float.parseFloat(data.getString(3));
            heightunit = data.getString(4);


        }
        // Pounds become kg, and the (int) cast drops the fraction: 150 lbs × 0.45359237 = 68.04,
        // stored as 68. Any other unit is taken as kg.
        if (weightunit.equals("lbs")) {
            weightinkg = (int) (weightt * 0.45359237);
        } else {
            weightinkg = weightt;
        }
        // Inches become cm: 65 in × 2.54 = 165.1. Any other unit is taken as cm.
        if (heightunit.equals("in")) {
            heightcm = (float) (height * 2.54);
        } else {
            heightcm = height;
        }


        // Today is formatted and parsed back, so curr holds today at midnight; the birth date is
        // parsed with the same dd-MMM-yyyy pattern.
        Date d = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        String current_date = dateFormat.format(d);

        Date curr = d;
        Date dob = null;
        try {
            curr = dateFormat.parse(current_date);
            dob = dateFormat.parse(agee);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Age in whole years from the birth date to today, e.g. 33 for the dates in the
        // getDiffYears example.
        age = getDiffYears(dob, curr);
        Log.d("age", String.valueOf(age));

        // Resting energy in kcal per day from height in cm, weight in kg and age, with separate
        // coefficients for "Male" and "Female"; any other text leaves rmr unchanged. For a male of
        // 175 cm, 70 kg and 33 years: 88.362 + 839.825 + 937.79 - 187.341 ≈ 1678.6.
        if (gender.equals("Male")) {
            rmr = (4.799 * heightcm) + 88.362 + (13.397 * weightinkg) - (5.677 * age);
        } else if (gender.equals("Female")) {
            rmr = (3.098 * heightcm) + 477.593 + (9.247 * weightinkg) - (4.6756 * age);

        }
        // The resting rate goes in as oxygen, in ml per kg per minute (5 kcal per litre). For
        // example, rmr 1500 at 70 kg is 2.976, so correctedMET is 3.5 / 2.976 × 3.5 ≈ 4.116.
        correctedMET = (3.5 / (rmr / 1440 / 5 * 1000 / weightinkg)) * 3.5;


        // Parts of a minute count. For example, 20 steps give 84000 ms, 1.4 minutes.
        minutes = (currentexercise_duration + 4000) / 60000f;
        // For example, 1.4 minutes × (1500 / 1440) × 4.116 ≈ 6.0 kcal.
        kcalburned = minutes * (rmr / 1440) * correctedMET;
        Log.d("kcal", String.valueOf(kcalburned));

        // Adds this exercise's kcal to the day's stored total; only a matching day row
        // contributes, and the sum is written back in the updates below.
        query = "SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises_intermediate WHERE Col_Day='" + day + "'";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {

            dailyexeciseskcalburned = Double.parseDouble(data.getString(0));
            dailyexeciseskcalburned = dailyexeciseskcalburned + kcalburned;


        }

        Log.d("kcalb", String.valueOf(dailyexeciseskcalburned));

        Date c = Calendar.getInstance().getTime();
        // Day of month without padding, e.g. "7", and the short English weekday name from "EE",
        // e.g. "Tue"; together they form the report's date text "7Tue".
        SimpleDateFormat dayFormat = new SimpleDateFormat("d");
        String mcurrent_date = dayFormat.format(c);

        SimpleDateFormat month = new SimpleDateFormat("EE", Locale.ENGLISH);
        String current_month = month.format(Calendar.getInstance().getTime());

        // The last stored weight text, in its stored unit, is copied into the report row as it is.
        query = "SELECT Col_Weight FROM Weight_Length_intermediate";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {

            weight = data.getString(0);

        }

        dailyexercisescompleted = dailyexercisescompleted + 1;

        String currentdate_month = mcurrent_date + current_month;


        // One row is inserted per finished exercise, with the workout count, the weight text and
        // the day-and-weekday text.
        query = "INSERT INTO Daily_report_intermediate(Col_Total_WorkOuts,Col_Total_Weight,Col_Date)VALUES('" + dailyexercisescompleted + "','" + weight + "','" + currentdate_month + "')";
        databaseHelper.update(query);


        // Running totals over all intermediate workouts, parsed from the last row's text; this
        // exercise adds one workout, its kcal and its length in ms without the extra step, e.g.
        // 80000.
        query = "SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report_intermediate";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {

            totalworkoutsdone = Integer.parseInt(data.getString(0));
            totalkcalburned = Double.parseDouble(data.getString(1));
            totalduration = Long.parseLong(data.getString(2));

        }

        totalworkoutsdone = totalworkoutsdone + 1;
        totalkcalburned = totalkcalburned + kcalburned;
        totalduration = totalduration + currentexercise_duration;
        // The raised count reaching the day's total means the day is finished: the day row and the
        // totals are saved and the congratulations screen follows, after an interstitial when one
        // is ready. Otherwise the same rows are saved and the day's start screen opens for the
        // next exercise.
        if (completed_exercises == current_day_total_exercise) {
            query = "UPDATE Daily_Exercises_intermediate SET Col_Total_Time_Remaining='" + remaining_time + "',Col_Day_Exercises_Completed='" + completed_exercises + "',Col_Daily_Kcal_Burned='" + dailyexeciseskcalburned + "' WHERE Col_Day='" + day + "'";
            databaseHelper.update(query);

            query = "UPDATE Report_intermediate SET Col_Total_WorkOuts='" + totalworkoutsdone + "', Col_Total_Kcal_Burned='" + totalkcalburned + "', Col_Total_Duration='" + totalduration + "', Col_Date='" + mcurrent_date + "'";
            databaseHelper.update(query);


            // A dialog that cannot be cancelled covers the screen while the ad step runs;
            // ad-loaded, error and no-ad paths dismiss it.
            final ProgressDialog dialog;
            dialog = new ProgressDialog(this);
            dialog.setTitle("Ads");
            dialog.setMessage("Loading Ads...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // Order of choice: a loaded AdMob interstitial, else a loaded and still valid Facebook
            // one, else straight to the congratulations screen. Leaving is tied to the ad's close
            // or error callbacks, so the user sees the ad first.
            if (mAdmobInterstitialAd.isLoaded()) // to check if ad is loaded or not
            {
                mAdmobInterstitialAd.show();
                mAdmobInterstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                        dialog.dismiss();
                    }


                    // An AdMob failure falls back to the Facebook interstitial under the same
                    // checks, and to the congratulations screen without an ad if that one is not
                    // ready either.
                    @Override
                    public void onAdFailedToLoad(int i) {

                        if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                            mFbInterstitialAd.show();
                            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {

                                    // The step task has already finished here; cancelling with
                                    // interrupt still stops the day countdown, whose sleep throws
                                    // and ends its loop.
                                    progressBarAsyncTask.cancel(true);
                                    countDownAsyncTask.cancel(true);
                                    Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                                    // NEW_TASK with CLEAR_TOP closes any activities above an
                                    // existing instance of the target in its task;
                                    // overridePendingTransition(0, 0) around startActivity and
                                    // finish turns off the switch animations.
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    overridePendingTransition(0, 0);
                                    startActivity(myIntent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                    overridePendingTransition(0, 0);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {

                                    dialog.dismiss();
                                    progressBarAsyncTask.cancel(true);
                                    countDownAsyncTask.cancel(true);
                                    Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    overridePendingTransition(0, 0);
                                    startActivity(myIntent);
                                    overridePendingTransition(0, 0);
                                    finish();
                                    overridePendingTransition(0, 0);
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

                            dialog.dismiss();
                            progressBarAsyncTask.cancel(true);
                            countDownAsyncTask.cancel(true);
                            Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0, 0);
                            startActivity(myIntent);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
                        }

                    }

                    @Override
                    public void onAdOpened() {

                    }


                    // Closing the AdMob ad is what moves on to the congratulations screen.
                    @Override
                    public void onAdClosed() {

                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(myIntent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
                    }


                    @Override
                    public void onAdLeftApplication() {
                    }


                });
            } else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                // AdMob had nothing loaded, so the Facebook interstitial is shown; its dismissal
                // or error moves on to the congratulations screen.
                mFbInterstitialAd.show();
                mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(myIntent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                        dialog.dismiss();
                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(myIntent);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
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
                // No ad is ready, so the screen moves on at once.
                dialog.dismiss();
                progressBarAsyncTask.cancel(true);
                countDownAsyncTask.cancel(true);
                Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, CongratsActivity_Intermediate.class);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overridePendingTransition(0, 0);
                startActivity(myIntent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);

            }

        } else {
            query = "UPDATE Daily_Exercises_intermediate SET Col_Total_Time_Remaining='" + remaining_time + "',Col_Day_Exercises_Completed='" + completed_exercises + "',Col_Daily_Kcal_Burned='" + dailyexeciseskcalburned + "' WHERE Col_Day='" + day + "'";
            databaseHelper.update(query);

            query = "UPDATE Report_intermediate SET Col_Total_WorkOuts='" + totalworkoutsdone + "', Col_Total_Kcal_Burned='" + totalkcalburned + "', Col_Total_Duration='" + totalduration + "', Col_Date='" + mcurrent_date + "'";
            databaseHelper.update(query);
            // Before returning to the start screen, the countdown is stopped and the built-in
            // player is reset to its idle state.
            progressBarAsyncTask.cancel(true);
            countDownAsyncTask.cancel(true);
            mPlayer.reset();
            Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, DailyStartBtnActivity_Intermediate.class);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(myIntent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }


    }

    /**
     * Runs the current exercise as 4-second steps on a background thread, publishing each step to
     * the UI; when the loop ends without AsyncTask cancellation, onPostExecute hands over to
     * updatedatabase.
     */
    private class ProgressBarAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // When ThreadControl reports cancelled the method returns early; onPostExecute
                // still runs then, unless the AsyncTask itself was cancelled.
                while (currentexercisetime > 0) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()) {
                        return null;
                    }
                    publishProgress();


                    Thread.sleep(4000);
                    // progress and steps rise together after the sleep, so a step counts only once
                    // its four seconds have passed.
                    progress++;
                    ++steps;
                    currentexercisetime = currentexercisetime - 4000;

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {

            super.onProgressUpdate(values);

            roundCornerProgressBar.setProgress(progress);
            stepsview.setText(exercise_name + ":  " + steps + "/" + totalsteps);

            // Speaks when the step shown is two short of the total, e.g. 18 of 20, leaving three
            // 4-second waits before onPostExecute; QUEUE_FLUSH drops anything still being spoken.
            if (progress + 2 == Integer.parseInt(totalsteps)) {
                tts.speak("Ten Seconds Left To Go", TextToSpeech.QUEUE_FLUSH, null);
            }


        }

        /**
         * Runs on the UI thread after the last step: the exercise counts as done, the countdown
         * text at this moment is kept as the day's remaining time, and updatedatabase saves and
         * navigates. Android calls onCancelled instead when the task was cancelled through
         * AsyncTask.cancel.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            completed_exercises = completed_exercises + 1;
            remaining_time = countdown_view.getText().toString();
            updatedatabase();

        }


    }

    /**
     * super.onBackPressed finishes this activity; both loops are then cancelled and the main
     * screen is opened with "section" set to "intermediate".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressBarAsyncTask.cancel(true);
        countDownAsyncTask.cancel(true);
        Intent myIntent = new Intent(DailyDoingExercise_Intermediate.this, MainActivity.class);
        myIntent.putExtra("section", "intermediate");
        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(myIntent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the device track, cancels ThreadControl and both AsyncTasks, and stops the
        // built-in track if it is playing.
        MediaPlayerManager.stopMusic();


        threadControl.cancel();
        progressBarAsyncTask.cancel(true);
        countDownAsyncTask.cancel(true);
        if (mPlayer.isPlaying()) {
            mPlayer.stop();

        }
        finish();
    }

    /**
     * Leaving the screen without finishing makes both loops stop at their next waitIfPaused check,
     * after the current second or step, and remembers the built-in track's position.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // pause the background tasks unless the activity is finishing
        if (!this.isFinishing()) {
            threadControl.pause();

        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            length = mPlayer.getCurrentPosition();
            pause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Releases both loops, then restarts the built-in track at the saved position only if
        // onPause had paused it.
        threadControl.resume();
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;

        }
    }

    /**
     * Opens an audio picker only while the built-in track is off. Without the storage permission
     * it asks for it with request code 102, and onRequestPermissionsResult calls back here when it
     * is granted; with the permission, the picker result comes back to onActivityResult under code
     * 101. ACTION_OPEN_DOCUMENT is used from API 19 on, ACTION_PICK below that.
     */
    private void selectMusic() {

        if (checkmusic) {
            if (ActivityCompat.checkSelfPermission(DailyDoingExercise_Intermediate.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // Requesting the permission
                ActivityCompat.requestPermissions(DailyDoingExercise_Intermediate.this, new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
            } else {

                Intent intent;
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_PICK);
                } else {
                    // For Android version 4.4
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                }
                intent.setType("audio/*");
                startActivityForResult(intent, 101);
            }
        }
    }

    // This method is called when the user accepts or declines the runtime permission
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // A denied or empty result for code 102 just returns; other request codes go to the
        // superclass.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectMusic();
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked file replaces whatever device track is playing; cancelled picks and other
        // request codes go to the superclass.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    MediaPlayerManager.stopMusic();
                    // Starting a new track
                    MediaPlayerManager.startNewTrack(this, data.getData());
                    // Set the play pause btn image
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
