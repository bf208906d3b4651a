/*
 * Runs one timed exercise from one day of the workout plan. onCreate reads the saved day and
 * progress through DatabaseHelper and shows that exercise's gif. It then starts two AsyncTasks
 * side by side: one counts the day's remaining time down each second, and the other steps the
 * exercise every four seconds. When the step task ends, its onPostExecute raises
 * completed_exercises, takes the countdown text and calls updatedatabase, which estimates kcal
 * from the stored biodata, writes the day and report tables, and opens DailyStartBtnActivity, or
 * shows an interstitial and then CongratsActivity after the day's last exercise. Music comes
 * either from a looping bundled track, whose on/off state is kept in the SoundOnOff table, or,
 * while that track is off, from device audio played through MediaPlayerManager. onPause and
 * onResume hold and restart both loops through ThreadControl and the bundled player.
 */
package com.miveren.buttocksapp;

import android.Manifest;
import android.app.Activity;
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
 * Each instance handles a single exercise: its index comes from the stored completed count, and
 * the activity finishes once that exercise has been saved.
 */
public class DailyDoingExercise extends AppCompatActivity {

    Cursor data;
    DatabaseHelper databaseHelper;
    RoundCornerProgressBar roundCornerProgressBar;
    SegmentedProgressBar segmentedProgressBar;
    TextView countdown_view, stepsview;
    /**
     * completed_exercises is the 0-based index of the exercise shown, and after onPostExecute adds
     * one it is the count written back. day is 1-based and picks table rows, plus ConstantValues
     * entries at day - 1.
     */
    int completed_exercises, current_day_total_exercise, day, totalworkoutsdone, length;
    /**
     * OnOff holds the text "true" or "false" read from SoundOnOff. totalsteps is the digit string
     * of the exercise counter, compared as a number in onProgressUpdate.
     */
    String current_exercise_duration, query, current_day_remaining_time, totalsteps, exercise_name, OnOff, heightunit, weightunit, weight;
    /**
     * The gif drawables of the current day, in the order the exercises are done, filled by the
     * switch in onCreate.
     */
    public Integer[] list;
    ThreadControl threadControl;
    CountDownAsyncTask countDownAsyncTask;
    /**
     * All of these are milliseconds. timeinmillies is the day countdown, currentexercise_duration
     * is steps times 4000, currentexercisetime is what the step loop has left, and totalduration
     * is the running total read from Report.
     */
    long timeinmillies, total_time, currentexercise_duration, currentexercisetime, totalduration;
    /**
     * The countdown text at the moment the step loop ends, stored as the day's remaining time and
     * parsed again by the next onCreate.
     */
    String remaining_time;
    ProgressBarAsyncTask progressBarAsyncTask;
    /**
     * progress and steps both start at 0 and rise together once per four-second pass.
     * dailyexercisescompleted is raised only in updatedatabase.
     */
    int steps, progress, dailyexercisescompleted;
    GifImageView gifImageView;
    double dailyexeciseskcalburned, kcalburned, correctedMET, rmr, totalkcalburned;
    SharedPreferences sharedPreferences;
    MediaPlayer mPlayer;
    TextToSpeech tts;
    AdView mAdView;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    ImageView musicOnOff;
    /**
     * Set when onPause paused the bundled track, so that onResume restarts it from length.
     */
    boolean pause;
    private ImageView mPlayPauseIv, mfindmusic, mplaynext, mplayselect;
    String gender, agee;
    int age;
    float weightt, height, weightinkg, heightcm, minutes;
    /**
     * True while the bundled track is off. Only then do the picker and the device-track buttons
     * act.
     */
    boolean checkmusic = false;
    /**
     * Index into audioList of the device track the buttons last started.
     */
    int num = 0;

    /**
     * Opens a system audio picker, asking for storage read permission first when it is missing.
     * Request code 102 brings the grant back to onRequestPermissionsResult, which calls this
     * again, and code 101 routes the picked item to onActivityResult.
     */
    private void selectMusic() {
        if (checkmusic) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, 102);
            } else {
                Intent intent;
                // ACTION_OPEN_DOCUMENT needs API 19, so older devices use ACTION_PICK instead.
                if (Build.VERSION.SDK_INT < 19) {
                    intent = new Intent(Intent.ACTION_PICK);
                } else {
                    intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                }
                intent.setType("audio/*");
                startActivityForResult(intent, 101);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only a grant for request 102 retries the picker. A denial does nothing, and other codes
        // go to the superclass.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectMusic();
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // The current device track is stopped first, so a single track plays. The play icon is set
        // to match the new track, and an IOException from the manager is only logged.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                if (resultData.getData() != null) {
                    try {
                        MediaPlayerManager.stopMusic();
                        MediaPlayerManager.startNewTrack(this, resultData.getData());
                        mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else super.onActivityResult(requestCode, resultCode, resultData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doingexercise_layout);

        // The engine is used only by the step task's progress update and is shut down in
        // onDestroy.
        tts = new TextToSpeech(DailyDoingExercise.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only after a successful init.
                if (status != TextToSpeech.ERROR) tts.setLanguage(Locale.UK);
            }
        });
        mAdView = findViewById(R.id.bannerads);
        musicOnOff = findViewById(R.id.musinOnOffa);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The banner is made visible only once an ad has loaded into it.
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

        final ArrayList<String> audioList = new ArrayList();

        // audioList holds file paths from the DATA column, and the buttons below parse them as
        // Uris. With an empty list they do nothing.
        String[] proj = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA};
        // The device audio list is read only if storage permission is already granted when the
        // screen is created, so a later grant made through selectMusic does not fill it for this
        // instance.
        Cursor musiccursor = ActivityCompat.checkSelfPermission(DailyDoingExercise.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? null : DailyDoingExercise.this.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, proj, null, null, null);

        if (musiccursor != null && musiccursor.moveToFirst()) {
            int audioPathColumn = musiccursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            do {
                // Only the DATA column is kept, in the order the query returns the rows, with no
                // sorting.
                audioList.add(musiccursor.getString(audioPathColumn));
            } while (musiccursor.moveToNext());
        }
        if (musiccursor != null) {
            musiccursor.close();
        }

        mfindmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMusic();
            }
        });

        // Steps back one track. From index 0 the index drops to -1 and is reset to 0, so the first
        // track restarts instead of wrapping to the last. The range check also catches a num left
        // beyond the list.
        mplayselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num--;
                    if (num < 0 || num >= audioList.size()) {
                        num = 0;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(DailyDoingExercise.this.getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(DailyDoingExercise.this.getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        mPlayPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic) {
                    // While the manager has no track yet, the track at num is started. After that
                    // the button toggles pause and play on the manager's player and swaps the icon
                    // to match.
                    if (!MediaPlayerManager.isInitialized()) {
                        if (audioList.isEmpty()) return;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                            MediaPlayerManager.startNewTrack(DailyDoingExercise.this.getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (MediaPlayerManager.isPlaying()) {
                            MediaPlayerManager.pauseMusic();
                            mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                        } else {
                            MediaPlayerManager.startPlaying();
                            mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                        }
                    }
                }
            }
        });

        // Steps forward one track and wraps to 0 past the end. With 3 tracks, num goes 2, then 3,
        // and is reset to 0.
        mplaynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num++;
                    if (num < audioList.size()) {
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(DailyDoingExercise.this.getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        num = 0;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(DailyDoingExercise.this.getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        });

        //ADMOB
        mAdmobInterstitialAd = new InterstitialAd(this);
        // Both interstitials start loading here so that one may be ready by the time
        // updatedatabase reaches the day's last exercise.
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());

        //FACEBOOK
        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();

        databaseHelper = new DatabaseHelper(this);
        roundCornerProgressBar = findViewById(R.id.step_progress);
        segmentedProgressBar = findViewById(R.id.segmented_progressbar);
        countdown_view = findViewById(R.id.time_view);
        stepsview = findViewById(R.id.steps_view);
        gifImageView = findViewById(R.id.exercise_gif);

        sharedPreferences = getSharedPreferences("mypreferences", MODE_PRIVATE);
        // position is read as a 1-based day, because the later lookups into ConstantValues use day
        // - 1.
        day = sharedPreferences.getInt("position", 0);

        mPlayer = new MediaPlayer();
        // The bundled track loops at a tenth of full volume. It starts below only when the stored
        // sound setting is "true".
        mPlayer = MediaPlayer.create(this, R.raw.music1);
        mPlayer.setLooping(true);
        mPlayer.setVolume(0.1f, 0.1f);

        try {
            mPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both tasks are created here but started only at the end of onCreate, once the fields
        // their loops read have been set.
        countDownAsyncTask = new CountDownAsyncTask();
        progressBarAsyncTask = new ProgressBarAsyncTask();
        threadControl = new ThreadControl();

        roundCornerProgressBar.setProgressColor(Color.parseColor("#28BA7E"));
        roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#ffaaaaaa"));

        // The loop keeps only the last row's second column. The switch handles "true" and "false",
        // and any other text leaves the icon and checkmusic unchanged.
        query = "SELECT * FROM SoundOnOff";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            OnOff = data.getString(1);
        }
        data.close();
        switch (OnOff) {
            case ("true"):
                musicOnOff.setImageResource(R.drawable.musicon);
                mPlayer.start();
                checkmusic = false;
                break;
            case ("false"):
                musicOnOff.setImageResource(R.drawable.musicoff);
                checkmusic = true;
                break;
        }

        // Toggles the bundled track and stores the choice in SoundOnOff, so the next exercise
        // screen starts in the same state.
        musicOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPlayer.isPlaying()) {
                    // A stopped player has to be prepared again before it can restart. Turning the
                    // track off also sets checkmusic, which enables the device-track controls.
                    mPlayer.stop();
                    checkmusic = true;
                    musicOnOff.setImageResource(R.drawable.musicoff);

                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='false'";
                    databaseHelper.update(query);

                    try {
                        mPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (!mPlayer.isPlaying()) {
                    // Turning the track on builds a fresh player instead of restarting the old
                    // one, and stops any device track so that two sources don't play together.
                    mPlayer.release();
                    mPlayer = MediaPlayer.create(DailyDoingExercise.this, R.raw.music1);
                    mPlayer.setLooping(true);
                    mPlayer.start();
                    musicOnOff.setImageResource(R.drawable.musicon);

                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='true'";
                    databaseHelper.update(query);

                    checkmusic = false;
                    if (MediaPlayerManager.isPlaying()) {
                        MediaPlayerManager.stopMusic();
                        mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                    }
                }
            }
        });

        // Each case lists the gif for every exercise of that day in order. Day 1 has 8 entries and
        // day 30 has 13. completed_exercises indexes this array, and DailyExercises.list is read
        // at the same index. A day with no case leaves list unset.
        switch (day) {
            case 1:
                list = new Integer[]{R.drawable.jumping_jacks_l, R.drawable.mountain_climber_l, R.drawable.quick_feet, R.drawable.plank_jacks, R.drawable.flutter_kicks_l, R.drawable.skipping_without_rope, R.drawable.curtsy_lunges_l, R.drawable.heel_touch_l};
                break;
            case 2:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.modified_burpees, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.lunges_l, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.squats_l};
                break;
            case 3:
                list = new Integer[]{R.drawable.plank_jacks, R.drawable.flutter_kicks_l, R.drawable.plank_leg_up, R.drawable.curtsy_lunges_l, R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l, R.drawable.step_onto_chair, R.drawable.heel_touch_l};
                break;
            case 5:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.double_knee_to_chest, R.drawable.plank_jacks, R.drawable.jumping_jacks_l, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.adductor_stretch_in_standing_l, R.drawable.lunges_l, R.drawable.modified_burpees};
                break;
            case 6:
                list = new Integer[]{R.drawable.backward_lunges, R.drawable.flutter_kicks_l, R.drawable.jumping_jacks_l, R.drawable.butt_bridge_l, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right};
                break;
            case 7:
                list = new Integer[]{R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.mountain_climber_l, R.drawable.sketer_jump, R.drawable.butt_kicks_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.high_stepping};
                break;
            case 9:
                list = new Integer[]{R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.squats_l, R.drawable.quick_feet, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                break;
            case 10:
                list = new Integer[]{R.drawable.side_lunges_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.jumping_squats, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.plie_squat_l, R.drawable.lunges_l, R.drawable.flutter_kicks_l, R.drawable.plank_leg_up, R.drawable.heel_touch_l};
                break;
            case 11:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.plank_jacks, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.modified_burpees, R.drawable.plie_squat_l, R.drawable.backward_lunges, R.drawable.heel_touch_l};
                break;
            case 13:
                list = new Integer[]{R.drawable.squats_l, R.drawable.butt_bridge_l, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.backward_lunges, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.heel_touch_l};
                break;
            case 14:
                list = new Integer[]{R.drawable.plie_squat_l, R.drawable.plank_jacks, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.butt_kicks_l, R.drawable.quick_feet, R.drawable.lunges_l, R.drawable.lying_butterfly_stretch};
                break;
            case 15:
                list = new Integer[]{R.drawable.jumping_jacks_l, R.drawable.curtsy_lunges_l, R.drawable.squats_l, R.drawable.plank_jacks, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.butt_bridge_l, R.drawable.flutter_kicks_l, R.drawable.step_onto_chair};
                break;
            case 17:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.flutter_kicks_l, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.step_onto_chair, R.drawable.lying_butterfly_stretch};
                break;
            case 18:
                list = new Integer[]{R.drawable.high_stepping, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.butt_bridge_l, R.drawable.plank_jacks, R.drawable.quick_feet, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right};
                break;
            case 19:
                list = new Integer[]{R.drawable.jumping_squats, R.drawable.plank_jacks, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                break;
            case 21:
                list = new Integer[]{R.drawable.jumping_jacks_l, R.drawable.mountain_climber_l, R.drawable.butt_bridge_l, R.drawable.flutter_kicks_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.single_leg_bridge, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                break;
            case 22:
                list = new Integer[]{R.drawable.jumping_squats, R.drawable.sketer_jump, R.drawable.butt_bridge_l, R.drawable.squats_l, R.drawable.quick_feet, R.drawable.skipping_without_rope, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.step_onto_chair, R.drawable.lying_butterfly_stretch};
                break;
            case 23:
                list = new Integer[]{R.drawable.plie_squat_l, R.drawable.mountain_climber_l, R.drawable.flutter_kicks_l, R.drawable.plank_jacks, R.drawable.step_onto_chair, R.drawable.curtsy_lunges_l, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.squats_reach_up, R.drawable.heel_touch_l};
                break;
            case 25:
                list = new Integer[]{R.drawable.butt_kicks_l, R.drawable.squats_reach_up, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.plank_leg_up, R.drawable.adductor_stretch_in_standing_l, R.drawable.lying_butterfly_stretch};
                break;
            case 26:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.quick_feet, R.drawable.step_onto_chair, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.adductor_stretch_in_standing_l, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right};
                break;
            case 27:
                list = new Integer[]{R.drawable.jumping_jacks_l, R.drawable.butt_bridge_l, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right};
                break;
            case 29:
                list = new Integer[]{R.drawable.high_stepping, R.drawable.butt_bridge_l, R.drawable.step_onto_chair, R.drawable.mountain_climber_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.side_lunges_l, R.drawable.plie_squat_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.heel_touch_l};
                break;
            case 30:
                list = new Integer[]{R.drawable.lunges_l, R.drawable.plank_jacks, R.drawable.mountain_climber_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.squats_reach_up, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.heel_touch_l};
                break;
            default:
                break;
        }

        // Reads how many of the day's exercises are done and the countdown text saved after the
        // last one. The total count comes from ConstantValues at day - 1, so day 1 reads index 0.
        query = "SELECT Col_Day_Exercises_Completed,Col_Total_Time_Remaining FROM Daily_Exercises WHERE Col_Day = " + day;
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            completed_exercises = Integer.parseInt(data.getString(0));
            current_day_remaining_time = data.getString(1);
            current_day_total_exercise = ConstantValues.daily_totalexercises_list[day - 1];
            segmentedProgressBar.setSegmentCount(current_day_total_exercise);
            segmentedProgressBar.setCompletedSegments(completed_exercises);
        }
        data.close();

        // Because completed_exercises counts finished exercises, it is also the index of the next
        // one. With 3 done, the fourth gif and the fourth counter are used.
        gifImageView.setBackgroundResource(list[completed_exercises]);
        current_exercise_duration = DailyExercises.list.get(completed_exercises).getCounter();
        exercise_name = DailyExercises.list.get(completed_exercises).getExcercise_name();

        StringBuilder sb = new StringBuilder();

        // Keeps only the digits of the counter text, in order, so a counter such as "x 15" gives
        // "15".
        for (int i = 0; i < current_exercise_duration.length(); i++) {
            char c = current_exercise_duration.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }

        // Each step of an exercise lasts four seconds
        totalsteps = sb.toString();
        // For 15 steps this gives 60000 ms, and the progress bar's maximum goes back to 15, one
        // unit per step. A counter with no digits makes parseLong throw NumberFormatException.
        currentexercise_duration = Long.parseLong(sb.toString()) * 4000L;
        roundCornerProgressBar.setMax(currentexercise_duration / 4000L);
        segmentedProgressBar.playSegment(currentexercise_duration);

        // The day's full time and the saved remaining time are both "mm:ss" text, so "12:30"
        // parses as 12 minutes and 30 seconds.
        String day_exercises_time = ConstantValues.daily_exercise_totaltime[day - 1];
        String remaining_exercises_time = current_day_remaining_time;
        final SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(day_exercises_time);
            date2 = sdf.parse(remaining_exercises_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // When the two times match, nothing has been done yet and the full day time is used.
        // Otherwise the saved remaining time is used. Either way the minutes and seconds become
        // ms, so 12:30 gives 750000 ms.
        long millse = date1.getTime() - date2.getTime();
        if (millse == 0)
            total_time = TimeUnit.MINUTES.toMillis(date1.getMinutes()) + TimeUnit.SECONDS.toMillis(date1.getSeconds());
        else
            total_time = TimeUnit.MINUTES.toMillis(date2.getMinutes()) + TimeUnit.SECONDS.toMillis(date2.getSeconds());

        timeinmillies = total_time;
        // THREAD_POOL_EXECUTOR lets the two tasks run at the same time. On the default serial
        // executor, the step task would wait until the whole countdown had finished.
        countDownAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The extra 4000 ms gives the step loop one more pass, so the shown count reaches
        // totalsteps. 15 steps mean 64000 ms and 16 passes, showing 0 through 15.
        currentexercisetime = currentexercise_duration + 4000L;
        progressBarAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs once, from the step task's onPostExecute, after completed_exercises has been raised and
     * remaining_time taken. It estimates kcal for this exercise, adds them to the day's row and to
     * the Report totals, inserts a Daily_report row, then opens CongratsActivity when the day is
     * done and DailyStartBtnActivity otherwise.
     */
    public void updatedatabase() {
        // As with every read in this method, the loop keeps only the last row's values.
        query = "SELECT * FROM Biodata";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            gender = data.getString(1);
            agee = data.getString(2);
        }
        data.close();

        query = "SELECT * FROM Weight_Length";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            weightt = Float.parseFloat(data.getString(1));
            weightunit = data.getString(2);
            height = Float.parseFloat(data.getString(3));
            heightunit = data.getString(4);
        }
        data.close();

        // Pounds are converted and cut to whole kg, so 150 lbs gives 68.04 and is stored as 68.0.
        // Inches are converted to centimetres without any cutting.
        if (weightunit.equals("lbs")) weightinkg = (int) (weightt * 0.45359237);
        else weightinkg = weightt;

        if (heightunit.equals("in")) heightcm = (float) (height * 2.54);
        else heightcm = height;

        String output_date_String;
        // Today's date and the stored birth date share the "dd-MMM-yyyy" pattern with English
        // month names, so getDiffYears can compare them field by field.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        output_date_String = sdf.format(Calendar.getInstance().getTime());

        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(output_date_String);
            date2 = sdf.parse(agee);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        age = getDiffYears(date2, date1);
        Log.d("age", String.valueOf(age));

        // Only "Male" and "Female" set rmr. The result is kcal per day, which is divided by 1440
        // minutes below.
        if (gender.equals("Male"))
            rmr = (4.799 * heightcm) + 88.362 + (13.397 * weightinkg) - (5.677 * age);
        else if (gender.equals("Female"))
            rmr = (3.098 * heightcm) + 477.593 + (9.247 * weightinkg) - (4.6756 * age);

        // The resting rate goes in as oxygen, in ml per kg per minute (5 kcal per litre).
        correctedMET = (3.5 / (rmr / 1440 / 5 * 1000 / weightinkg)) * 3.5;
        // Parts of a minute count, so 130000 ms is 2.17 minutes. The extra 4000 ms
        // matches the extra step that the progress loop runs.
        minutes = (currentexercise_duration + 4000) / 60000f;
        // With rmr 1440 and 60 kg, the oxygen rate is 1440 / 1440 / 5 * 1000 / 60 = 3.33 and
        // correctedMET is 3.5 / 3.33 * 3.5 = 3.675. Two minutes then give 2 * 1 * 3.675 = 7.35
        // kcal.
        kcalburned = minutes * (rmr / (24 * 60)) * correctedMET;
        Log.d("kcal", String.valueOf(kcalburned));

        // The day's stored kcal is read and this exercise's kcal is added. The addition sits
        // inside the loop, so with no matching row the daily figure stays at the field's earlier
        // value.
        query = "SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises WHERE Col_Day='" + day + "'";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            dailyexeciseskcalburned = Double.parseDouble(data.getString(0));
            dailyexeciseskcalburned += kcalburned;
        }
        data.close();
        Log.d("kcalb", String.valueOf(dailyexeciseskcalburned));

        Date dateget = Calendar.getInstance().getTime();
        // date is the day of the month without padding, such as "5". The local day, which hides
        // the field of the same name, is the short English weekday, such as "Mon". Joined, they
        // form "5Mon" for Col_Date.
        SimpleDateFormat cal = new SimpleDateFormat("d");
        String date = cal.format(dateget);

        SimpleDateFormat dayformat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String day = dayformat.format(Calendar.getInstance().getTime());

        query = "SELECT Col_Weight FROM Weight_Length";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            weight = data.getString(0);
        }
        data.close();
        // The counter is raised before the insert, so the first row an instance writes holds 1.
        dailyexercisescompleted++;
        String previousdate = date + day;
        query = "INSERT INTO Daily_report(Col_Total_WorkOuts,Col_Total_Weight,Col_Date)VALUES('" + dailyexercisescompleted + "','" + weight + "','" + previousdate + "')";
        databaseHelper.update(query);

        // Report holds the running totals. Workouts go up by one, kcal is added, and the duration
        // in ms is added without the extra loop pass.
        query = "SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report";
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            totalworkoutsdone = Integer.parseInt(data.getString(0));
            totalkcalburned = Double.parseDouble(data.getString(1));
            totalduration = Long.parseLong(data.getString(2));
        }
        data.close();

        totalworkoutsdone++;
        totalkcalburned += kcalburned;
        totalduration = totalduration + currentexercise_duration;

        // completed_exercises was raised in onPostExecute, so equality means this was the day's
        // last exercise. Both updates use DailyDoingExercise.this.day because the local day now
        // holds a weekday name.
        if (completed_exercises == current_day_total_exercise) {
            query = "UPDATE Daily_Exercises SET Col_Total_Time_Remaining='" + remaining_time + "',Col_Day_Exercises_Completed='" + completed_exercises + "',Col_Daily_Kcal_Burned='" + dailyexeciseskcalburned + "' WHERE Col_Day='" + DailyDoingExercise.this.day + "'";
            databaseHelper.update(query);

            query = "UPDATE Report SET Col_Total_WorkOuts='" + totalworkoutsdone + "', Col_Total_Kcal_Burned='" + totalkcalburned + "', Col_Total_Duration='" + totalduration + "', Col_Date='" + date + "'";
            databaseHelper.update(query);

            // The dialog covers the screen while an ad is chosen. It cannot be cancelled, so only
            // the ad callbacks or the fallback below move the app on.
            final ProgressDialog dialog = new ProgressDialog(this);
            dialog.setTitle("Ads");
            dialog.setMessage("Loading Ads...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // The AdMob interstitial is tried first, then the Facebook one if it is loaded and
            // still valid. Otherwise the app goes straight to CongratsActivity. Every path cancels
            // both tasks before leaving, so their loops stop.
            if (mAdmobInterstitialAd.isLoaded()) {

                mAdmobInterstitialAd.show();
                // The listener is attached right after show(). Closing the ad leads to
                // CongratsActivity, and a load failure falls back to the Facebook ad or to moving
                // on directly.
                mAdmobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                            mFbInterstitialAd.show();
                            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    progressBarAsyncTask.cancel(true);
                                    countDownAsyncTask.cancel(true);
                                    // NEW_TASK and CLEAR_TOP together with finish() keep this
                                    // screen off the back stack. overridePendingTransition(0, 0)
                                    // around each step turns off the transition animations.
                                    Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    overridePendingTransition(0, 0);
                                    startActivity(i);
                                    overridePendingTransition(0, 0);
                                    finish();
                                    overridePendingTransition(0, 0);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    dialog.dismiss();
                                    progressBarAsyncTask.cancel(true);
                                    countDownAsyncTask.cancel(true);
                                    Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    overridePendingTransition(0, 0);
                                    startActivity(i);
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
                            Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            overridePendingTransition(0, 0);
                            startActivity(i);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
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
                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

            } else if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                mFbInterstitialAd.show();
                // Dismissing the ad and an ad error both lead to CongratsActivity. onAdLoaded only
                // closes the dialog.
                mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                        finish();
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        dialog.dismiss();
                        progressBarAsyncTask.cancel(true);
                        countDownAsyncTask.cancel(true);
                        Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        overridePendingTransition(0, 0);
                        startActivity(i);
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
                // With no ad ready, the dialog is closed and the app moves on at once.
                dialog.dismiss();
                progressBarAsyncTask.cancel(true);
                countDownAsyncTask.cancel(true);
                Intent i = new Intent(DailyDoingExercise.this, CongratsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                overridePendingTransition(0, 0);
                startActivity(i);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
            }
        } else {
            // For a day not yet finished, the same rows are saved, the bundled player is reset and
            // DailyStartBtnActivity is opened.
            query = "UPDATE Daily_Exercises SET Col_Total_Time_Remaining='" + remaining_time + "',Col_Day_Exercises_Completed='" + completed_exercises + "',Col_Daily_Kcal_Burned='" + dailyexeciseskcalburned + "' WHERE Col_Day='" + DailyDoingExercise.this.day + "'";
            databaseHelper.update(query);

            query = "UPDATE Report SET Col_Total_WorkOuts='" + totalworkoutsdone + "', Col_Total_Kcal_Burned='" + totalkcalburned + "', Col_Total_Duration='" + totalduration + "', Col_Date='" + date + "'";
            databaseHelper.update(query);


            progressBarAsyncTask.cancel(true);
            countDownAsyncTask.cancel(true);
            mPlayer.reset();
            Intent intent = new Intent(DailyDoingExercise.this, DailyStartBtnActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Counts whole years from startDate to endDate. The year difference drops by one when the
     * end's month and day fall before the start's. Born 15 Mar 1990, on 10 Mar 2020 it gives 30 -
     * 1 = 29.
     */
    public static int getDiffYears(Date startDate, Date endDate) {
        Calendar first = getCalendar(startDate);
        Calendar last = getCalendar(endDate);
        int diff = last.get(Calendar.YEAR) - first.get(Calendar.YEAR);
        if (first.get(Calendar.MONTH) > last.get(Calendar.MONTH) ||
                first.get(Calendar.MONTH) == last.get(Calendar.MONTH) &&
                        first.get(Calendar.DATE) > last.get(Calendar.DATE)) {
            diff--;
        }
        return diff;
    }

    /**
     * Wraps a Date in a Calendar so that year, month and day of the month can be read.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Leaving mid-exercise stops both loops without saving anything and returns to MainActivity
     * with the "beginner" section.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressBarAsyncTask.cancel(true);
        countDownAsyncTask.cancel(true);

        Intent i = new Intent(DailyDoingExercise.this, MainActivity.class);
        i.putExtra("section", "beginner");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(i);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * Releases everything this screen started: the ThreadControl loops, both tasks, the device
     * track, the bundled player and the speech engine.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadControl.cancel();
        progressBarAsyncTask.cancel(true);
        countDownAsyncTask.cancel(true);
        MediaPlayerManager.stopMusic();

        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        mPlayer.release();
        tts.shutdown();
        finish();
    }

    @Override
    protected void onPause() {
        // threadControl.pause is skipped while finishing. The bundled track's position is saved so
        // that onResume can continue from it.
        super.onPause();
        if (!isFinishing()) {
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
        // The loops are resumed on every resume, including the first one after onCreate. The
        // bundled track restarts only if onPause paused it.
        threadControl.resume();

        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }
    }

    /**
     * Steps the current exercise every four seconds until currentexercisetime is used up. It
     * publishes before each sleep, so the UI shows the count from before that pass's increment.
     */
    private class ProgressBarAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                while (currentexercisetime > 0) {
                    // Each pass checks threadControl first, waiting while it is paused and
                    // returning early once it reports cancelled.
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled())
                        return null;
                    publishProgress();
                    // cancel(true) interrupts this sleep. The InterruptedException is caught by
                    // the handler below, which ends the loop.
                    Thread.sleep(4000);
                    progress++;
                    steps++;
                    currentexercisetime = (currentexercisetime - 4000);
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

            // The phrase is spoken when the shown progress is two below the step count, so with 15
            // steps it is spoken at 13.
            if ((progress + 2) == Integer.parseInt(totalsteps))
                tts.speak("Ten Seconds Left To Go", TextToSpeech.QUEUE_FLUSH, null);

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after the loop. The count is raised before the countdown text
            // is taken, and updatedatabase then writes both values.
            completed_exercises++;
            remaining_time = countdown_view.getText().toString();
            updatedatabase();
        }
    }

    /**
     * Counts the day's remaining time down once a second and shows it as mm:ss. Its text is read
     * by the step task when an exercise ends, and nothing else happens when it reaches zero.
     */
    private class CountDownAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                while (timeinmillies > 0) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled())
                        return null;
                    publishProgress();
                    Thread.sleep(1000);
                    timeinmillies = (timeinmillies - 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // 750000 ms shows as "12:30": 12 whole minutes, then 750 - 720 = 30 seconds.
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
}
