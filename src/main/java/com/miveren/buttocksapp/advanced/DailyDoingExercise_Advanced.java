/*
 * Runs one exercise of the selected advanced-plan day. It picks the day's exercise animations,
 * shows the next undone one, and starts two background loops: one counts the day's remaining time
 * down per second, the other counts this exercise's steps every 4 seconds. When the step loop
 * ends, updatedatabase estimates the calories burned, updates the SQLite day, report and total
 * rows, and then leaves the screen. That is the next-exercise start screen, or, after the day's
 * last exercise, an interstitial ad and then the congratulations screen. Alongside this it handles
 * two music sources, a looping built-in track and tracks the user picks, plus lifecycle pausing of
 * both loops through a shared ThreadControl.
 */
package com.miveren.buttocksapp.advanced;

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
 * Most fields are shared between onCreate, the two AsyncTask inner classes and updatedatabase. The
 * tasks change their counters on background threads, while onProgressUpdate and onPostExecute read
 * them on the main thread.
 */
public class DailyDoingExercise_Advanced extends AppCompatActivity{
    CountDownAsyncTask countDownAsyncTask;
    ProgressBarAsyncTask progressBarAsyncTask;
    /**
     * Step count of the current exercise, raised once per 4-second pass of ProgressBarAsyncTask
     * and shown on roundCornerProgressBar, whose maximum is the exercise's step count.
     */
    int progress;
    /**
     * day is the plan day read from preferences and used 1-based, as day-1, for the ConstantValues
     * arrays. completed_exercises is both the number of exercises done that day and the index of
     * the next one to show.
     */
    int day,current_day_total_exercise,completed_exercises;
    /**
     * timeinmillies is the day countdown in milliseconds, which CountDownAsyncTask lowers by 1000
     * each second. total_time is its starting value.
     */
    long timeinmillies,total_time;
    /**
     * currentexercisetime is what ProgressBarAsyncTask counts down in 4000 ms passes.
     * currentexercise_duration is the step count times 4000 ms.
     */
    long  currentexercisetime,currentexercise_duration;
    /**
     * remaining_time holds the mm:ss countdown text captured when an exercise ends, and it is
     * written back as the day's remaining time. totalsteps is the step count as a digit string.
     */
    String current_day_remaining_time,remaining_time,totalsteps;
    String exercise_name,current_exercise_duration;
    TextToSpeech tts;
    GifImageView gifImageView;
    ThreadControl threadControl;
    /**
     * Animation drawables of the current day in play order, indexed by completed_exercises.
     */
    public Integer[] list;
    TextView countdown_view,stepsview;
    int steps;
    DatabaseHelper databaseHelper;
    String query;
    Cursor data;
    RoundCornerProgressBar roundCornerProgressBar;
    SegmentedProgressBar segmentedProgressBar;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    String gender,agee,weightunit,heightunit,weight;
    float height,weightt,weightinkg,heightcm,minutes;
    int age,dailyexercisescompleted,totalworkoutsdone;
    double rmr,correctedMET,kcalburned,dailyexeciseskcalburned,totalkcalburned;
    long totalduration;
    AdView mAdView;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    MediaPlayer mPlayer;
    ImageView musicOnOff;
    /**
     * The saved setting for the built-in track, read as the text "true" or "false" from
     * SoundOnOff.
     */
    String OnOff;
    /**
     * pause and length let onResume restart the built-in track from the millisecond position saved
     * in onPause.
     */
    boolean pause;
    int length;
    private ImageView mplaynext,mPlayPauseIv,mplayselect,mfindmusic;
    /**
     * True while the built-in track is off. Only then do the picker and the previous, play and
     * next buttons act on the user's own music.
     */
    boolean checkmusic=false;
    /**
     * Opens an audio picker, but only while checkmusic is true. Without read permission it asks
     * for it under request code 102 and returns. onRequestPermissionsResult calls back in here
     * once the permission is granted, so the picker opens after the grant without a second tap.
     */
    private void selectMusic() {
        if(checkmusic) {
            if (ActivityCompat.checkSelfPermission(DailyDoingExercise_Advanced.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(DailyDoingExercise_Advanced.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);
                return;
            }
            Intent intent;
            // ACTION_OPEN_DOCUMENT belongs to the storage access framework added in API 19, so
            // older releases fall back to ACTION_PICK. Either result comes back to
            // onActivityResult under request code 101.
            if (Build.VERSION.SDK_INT < 19) {
                intent = new Intent(Intent.ACTION_PICK);
            } else
                intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.setType("audio/*");
            startActivityForResult(intent, 101);
        }

    }

    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions,
                                             @NonNull int[] grantResults){
        // Only code 102, the one selectMusic sends, is handled here. A denial does nothing, so the
        // picker stays closed until the user taps again, and any other code goes to the
        // superclass.
        switch (requestCode) {
            case 102:
                if (grantResults [0] == PackageManager.PERMISSION_GRANTED) {
                    selectMusic();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent intent){
        // Handles the track chosen in selectMusic. Whatever MediaPlayerManager is playing is
        // stopped before the picked URI starts, so one user track plays at a time. A cancelled
        // pick, or any other request code, goes to the superclass.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (intent != null) {
                Uri uri = intent.getData();
                if (uri != null) {
                    try {
                        MediaPlayerManager.stopMusic();
                        MediaPlayerManager.startNewTrack(DailyDoingExercise_Advanced.this, uri);
                        mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
    /**
     * Index into audioList of the track the previous, play and next buttons last used. It starts
     * at the first track.
     */
    int num=0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_doing_exercise_advanced);
        mAdView=findViewById(R.id.bannerads);
        musicOnOff=findViewById(R.id.musinOnOff);
        //banner ads load
        AdRequest request = new AdRequest.Builder().build();
        mAdView.loadAd(request);
        // The banner becomes visible only from onAdLoaded, so a failed load leaves the screen
        // unchanged.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        /// find music code
        mPlayPauseIv=findViewById(R.id.playselect);
        mplayselect=findViewById(R.id.select);
        mplaynext=findViewById(R.id.playnext);
        mfindmusic=findViewById(R.id.selectmusic);
        // File paths from MediaStore's DATA column for every audio item on external storage,
        // collected once here. The three playback buttons index this list with num, and it stays
        // empty without storage permission.
        final ArrayList<String> audioList = new ArrayList<>();
        String[] projection = {
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA
        };
        // The query runs only with storage permission. A null cursor just leaves the list
        // empty.
        Cursor cursor = ActivityCompat.checkSelfPermission(DailyDoingExercise_Advanced.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? null : getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);
        // moveToFirst returns false on an empty result, so the do-while then adds nothing.
        // Otherwise it copies one path per row.
        if(cursor != null && cursor.moveToFirst()) {
            do {
                audioList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            } while(cursor.moveToNext());
        }
        // The cursor can be closed right away because only the copied strings are kept.
        if (cursor != null) cursor.close();
        mfindmusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectMusic();
            }
        });
        // Previous-track button. num is lowered first, and if that leaves the valid range it
        // restarts at index 0 rather than wrapping to the last track, so from 0 it goes to -1 and
        // plays track 0 again. The isEmpty check keeps audioList.get from running on an empty
        // list.
        mplayselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num--;
                    if (num >= 0 && num < audioList.size()) {
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    } else {
                        num = 0;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
        // When MediaPlayerManager has nothing loaded, this starts audioList[num]. After that it
        // toggles pause and resume on the same track, showing ic_musicpause while paused and
        // ic_playmusic while playing.
        mPlayPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkmusic) {
                    if (!MediaPlayerManager.isInitialized()) {
                        // Returns with no tracks found, because there is nothing at index num to
                        // start.
                        if (audioList.isEmpty()) return;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                            MediaPlayerManager.startNewTrack(getApplicationContext(), uri);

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
        // Next-track button. An index past the last track wraps to 0, so with three tracks
        // successive presses from 0 play 1, 2, 0, 1.
        mplaynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkmusic && !audioList.isEmpty()) {
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                    num++;
                    if (num < audioList.size()) {
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        num = 0;
                        Uri uri = Uri.parse(audioList.get(num));
                        try {
                            MediaPlayerManager.startNewTrack(getApplicationContext(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // Both interstitials are requested now so that one may be loaded by the time
        // updatedatabase reaches the day's last exercise, where the choice between them is made.
        mAdmobInterstitialAd=new InterstitialAd(this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        mAdmobInterstitialAd.loadAd(new AdRequest.Builder().build());
        mFbInterstitialAd=new com.facebook.ads.InterstitialAd(this,getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();
        // Used only for the spoken warning in ProgressBarAsyncTask. The language is set in onInit
        // because the engine is not ready before that callback, and it is set only when init did
        // not report ERROR.
        tts=new TextToSpeech(DailyDoingExercise_Advanced.this,new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                }
            }
        });
        databaseHelper=new DatabaseHelper(DailyDoingExercise_Advanced.this);
        roundCornerProgressBar=findViewById(R.id.step_progress);
        segmentedProgressBar=findViewById(R.id.segmented_progressbar);
        countdown_view=findViewById(R.id.time_view);
        stepsview=findViewById(R.id.steps_view);
        gifImageView=findViewById(R.id.exercise_gif);
        sharedPreferences=getSharedPreferences("mypreferences",MODE_PRIVATE);
        editor=sharedPreferences.edit();
        // The plan day comes from the "position_advanced" preference, defaulting to 0. It selects
        // the exercise list below and, as day-1, the per-day arrays in ConstantValues.
        day =sharedPreferences.getInt("position_advanced",0);
        mPlayer = new MediaPlayer();
        // The built-in track loops at a tenth of full volume. It starts only if the saved setting
        // read below says so.
        mPlayer = MediaPlayer.create(DailyDoingExercise_Advanced.this,R.raw.music1);
        mPlayer.setLooping(true);
        mPlayer.setVolume(0.1f,0.1f);
        // The tasks are created now but started only at the end of onCreate, once the fields they
        // read are set.
        countDownAsyncTask=new CountDownAsyncTask();
        progressBarAsyncTask=new ProgressBarAsyncTask();
        threadControl=new ThreadControl();
        roundCornerProgressBar.setProgressColor(Color.parseColor("#28BA7E"));
        roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#ffaaaaaa"));
        query="SELECT * FROM SoundOnOff";
        // Each row overwrites OnOff, so the last row of SoundOnOff wins. Its column 1 holds the
        // text that the toggle below writes.
        data=databaseHelper.getdata(query);
        while (data.moveToNext()){
            OnOff=data.getString(1);
        }
        // A saved "true" starts the built-in track and keeps the user's music controls off through
        // checkmusic. A saved "false" leaves it silent and turns those controls on.
        switch (OnOff){
            case "true":
                musicOnOff.setImageResource(R.drawable.musicon);
                mPlayer.start();
                checkmusic=false;
                break;
            case "false":
                musicOnOff.setImageResource(R.drawable.musicoff);
                checkmusic=true;
                break;
        }
        // Switches between the built-in track and the user's music and saves the choice in
        // SoundOnOff, so later screens can read the same setting.
        musicOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPlayer.isPlaying()){
                    checkmusic=true;
                    mPlayer.stop();
                    musicOnOff.setImageResource(R.drawable.musicoff);
                    query="UPDATE SoundOnOff SET Col_SoundOnOff='false'";
                    databaseHelper.update(query);
                    // A stopped MediaPlayer must be prepared again before start() may be called.
                    // Preparing right after stop is what lets the next tap turn the track back on.
                    try {
                        mPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if(!mPlayer.isPlaying()){
                    checkmusic=false;
                    musicOnOff.setImageResource(R.drawable.musicon);
                    mPlayer.start();
                    query="UPDATE SoundOnOff SET Col_SoundOnOff='true'";
                    databaseHelper.update(query);
                    // Turning the built-in track on also stops any user track, so the two players
                    // do not sound together.
                    if(MediaPlayerManager.isPlaying()){
                        MediaPlayerManager.stopMusic();
                        mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                    }
                }
            }
        });

        // Each case lists that day's exercise animations in play order. Position k is the exercise
        // shown once k exercises of the day are done.
        switch (day){
            case 1:
                list=new Integer[]{R.drawable.jumping_jacks_l,R.drawable.mountain_climber_l,R.drawable.quick_feet,R.drawable.lunges_l,R.drawable.modified_burpees,R.drawable.plank_jacks,R.drawable.flutter_kicks_l,R.drawable.side_lying_leg_lift_right_l,R.drawable.side_lying_leg_lift_left_l,R.drawable.skipping_without_rope,R.drawable.curtsy_lunges_l,R.drawable.plie_squat_l,R.drawable.butt_kicks_l,R.drawable.heel_touch_l};
                break;
            case 2:
                list=new Integer[]{R.drawable.sketer_jump,R.drawable.modified_burpees,R.drawable.butt_bridge_l,R.drawable.butt_kicks_l,R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right,R.drawable.mountain_climber_l,R.drawable.standing_glute_left,R.drawable.standing_glute_right,R.drawable.high_stepping,R.drawable.single_leg_bridge,R.drawable.lunges_l,R.drawable.fire_hydrant_left_l,R.drawable.fire_hydrant_right_l,R.drawable.squats_l,R.drawable.adductor_stretch_in_standing_l};
                break;
            case 3:
                list=new Integer[]{R.drawable.plank_jacks,R.drawable.flutter_kicks_l,R.drawable.plank_leg_up,R.drawable.glute_stretch_left,R.drawable.glute_stretch_right,R.drawable.curtsy_lunges_l,R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l,R.drawable.jumping_squats,R.drawable.butt_kicks_l,R.drawable.quick_feet,R.drawable.step_onto_chair, R.drawable.heel_touch_l};
                break;
            case 5:
                list=new Integer[]{R.drawable.sketer_jump,R.drawable.flutter_kicks_l,R.drawable.double_knee_to_chest,R.drawable.plank_jacks,R.drawable.split_squat_left_l,R.drawable.split_squat_right_l,R.drawable.jumping_jacks_l, R.drawable.glute_stretch_left,R.drawable.glute_stretch_right,R.drawable.bench_glute_kickback_left,R.drawable.bench_glute_kickback_right,R.drawable.adductor_stretch_in_standing_l,R.drawable.lunges_l,R.drawable.squats_reach_up,R.drawable.modified_burpees};
                break;
            case 6:
                list=new Integer[]{R.drawable.single_leg_bridge,R.drawable.sketer_jump,R.drawable.backward_lunges,R.drawable.butt_bridge_l,R.drawable.glute_stretch_left,R.drawable.glute_stretch_right,R.drawable.flutter_kicks_l,R.drawable.jumping_jacks_l,R.drawable.butt_bridge_l,R.drawable.side_lying_leg_lift_left_l,R.drawable.side_lying_leg_lift_right_l,R.drawable.glute_kickback_crossover_left,R.drawable.glute_kickback_crossover_right,R.drawable.heel_touch_l};
                break;
            case 7:
                list=new Integer[]{R.drawable.standing_glute_left,R.drawable.standing_glute_right,R.drawable.mountain_climber_l, R.drawable.glute_stretch_left,R.drawable.glute_stretch_right,R.drawable.sketer_jump, R.drawable.butt_kicks_l,R.drawable.skipping_without_rope,R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right, R.drawable.flutter_kicks_l,R.drawable.plank_leg_up, R.drawable.curtsy_lunges_l
                        ,R.drawable.quick_feet,R.drawable.high_stepping};
                break;
            case 9:
                list=new Integer[]{R.drawable.right_lunge_knee_hops_l, R.drawable.left_lunge_knee_hops_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right ,R.drawable.sketer_jump, R.drawable.skipping_without_rope,R.drawable.squats_l, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l,R.drawable.quick_feet, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right,  R.drawable.heel_touch_l};
                break;
            case 10:
                list=new Integer[]{R.drawable.side_lunges_l,R.drawable.adductor_stretch_in_standing_l,R.drawable.single_leg_bridge,R.drawable.jumping_squats,R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l,R.drawable.plie_squat_l, R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right,R.drawable.lunges_l,R.drawable.high_stepping,R.drawable.flutter_kicks_l,R.drawable.plank_leg_up,R.drawable.side_lunges_l, R.drawable.heel_touch_l};
                break;
            case 11:
                list=new Integer[]{R.drawable.sketer_jump,R.drawable.plank_jacks,R.drawable.bench_glute_kickback_left,R.drawable.bench_glute_kickback_right, R.drawable.jumping_jacks_l, R.drawable.curtsy_lunges_l,R.drawable.modified_burpees, R.drawable.plie_squat_l, R.drawable.backward_lunges,R.drawable.squats_reach_up, R.drawable.glute_stretch_left,R.drawable.glute_stretch_right, R.drawable.heel_touch_l};
                break;
            case 13:
                list=new Integer[]{R.drawable.high_stepping,R.drawable.squats_l,R.drawable.butt_bridge_l,R.drawable.mountain_climber_l,R.drawable.fire_hydrant_left_l,R.drawable.fire_hydrant_right_l,R.drawable.lying_twist_stretch_left,R.drawable.lying_twist_stretch_right,R.drawable.standing_glute_left,R.drawable.standing_glute_right,R.drawable.sketer_jump,R.drawable.glute_stretch_left,R.drawable.glute_stretch_right,R.drawable.backward_lunges,R.drawable.side_lying_leg_lift_left_l,R.drawable.side_lying_leg_lift_right_l,R.drawable.heel_touch_l};
                break;
            case 14:
                list=new Integer[]{R.drawable.curtsy_lunges_l,R.drawable.plie_squat_l, R.drawable.skipping_without_rope, R.drawable.plank_jacks,R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.flutter_kicks_l,R.drawable.butt_kicks_l,R.drawable.quick_feet,R.drawable.single_leg_bridge,R.drawable.squats_l, R.drawable.lunges_l,R.drawable.lying_butterfly_stretch};
                break;
            case 15:
                list=new Integer[]{R.drawable.jumping_jacks_l,R.drawable.curtsy_lunges_l,R.drawable.squats_l,R.drawable.plank_jacks, R.drawable.donkey_kicks_left_l,R.drawable.donkey_kicks_right_l, R.drawable.butt_bridge_l,R.drawable.flutter_kicks_l,R.drawable.step_onto_chair, R.drawable.single_leg_bridge,R.drawable.quick_feet, R.drawable.modified_burpees,R.drawable.glute_stretch_left,R.drawable.glute_stretch_right};
                break;
            case 17:
                list=new Integer[]{R.drawable.sketer_jump,R.drawable.double_knee_to_chest,R.drawable.skipping_without_rope,R.drawable.side_lying_leg_lift_left_l,R.drawable.side_lying_leg_lift_right_l,R.drawable.split_squat_left_l, R.drawable.split_squat_right_l,R.drawable.lying_twist_stretch_left,R.drawable.lying_twist_stretch_right,R.drawable.flutter_kicks_l,R.drawable.left_lunge_knee_hops_l,R.drawable.right_lunge_knee_hops_l,R.drawable.step_onto_chair, R.drawable.lying_butterfly_stretch,R.drawable.heel_touch_l};
                break;
            case 18:
                list=new Integer[]{R.drawable.high_stepping,R.drawable.squats_l, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right, R.drawable.butt_bridge_l,R.drawable.plank_jacks,R.drawable.quick_feet, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right, R.drawable.glute_kickback_crossover_left,R.drawable.glute_kickback_crossover_right,R.drawable.modified_burpees, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                break;
            case 19:
                list=new Integer[]{R.drawable.jumping_squats,R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.plank_jacks,R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.mountain_climber_l,R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right,R.drawable.bench_glute_kickback_left,R.drawable.bench_glute_kickback_right, R.drawable.lying_twist_stretch_left, R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                break;
            case 21:
                list=new Integer[]{R.drawable.jumping_jacks_l, R.drawable.mountain_climber_l, R.drawable.curtsy_lunges_l,R.drawable.butt_bridge_l, R.drawable.adductor_stretch_in_standing_l,R.drawable.plank_leg_up, R.drawable.side_lunges_l, R.drawable.flutter_kicks_l, R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right, R.drawable.single_leg_bridge,R.drawable.lying_twist_stretch_left , R.drawable.lying_twist_stretch_right, R.drawable.heel_touch_l};
                break;
            case 22:
                list=new Integer[]{R.drawable.jumping_squats,R.drawable.sketer_jump, R.drawable.butt_bridge_l, R.drawable.squats_l, R.drawable.quick_feet, R.drawable.skipping_without_rope, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.step_onto_chair ,R.drawable.lying_butterfly_stretch, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                break;
            case 23:
                list=new Integer[]{R.drawable.high_stepping,R.drawable.plie_squat_l, R.drawable.butt_kicks_l, R.drawable.mountain_climber_l, R.drawable.flutter_kicks_l, R.drawable.plank_jacks, R.drawable.step_onto_chair,R.drawable.bottom_leg_lift_left, R.drawable. bottom_leg_lift_right, R.drawable.glute_stretch_left, R.drawable.glute_stretch_right, R.drawable.curtsy_lunges_l, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right,R.drawable.squats_reach_up, R.drawable.heel_touch_l};
                break;
            case 25:
                list=new Integer[]{R.drawable.butt_kicks_l, R.drawable.squats_reach_up, R.drawable.butt_bridge_l, R.drawable.skipping_without_rope, R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.plank_leg_up, R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.adductor_stretch_in_standing_l, R.drawable.lying_butterfly_stretch};
                break;
            case 26:
                list=new Integer[]{R.drawable.sketer_jump,R.drawable.curtsy_lunges_l, R.drawable.side_lunges_l, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.quick_feet, R.drawable.split_squat_left_l,R.drawable.split_squat_right_l, R.drawable.step_onto_chair, R.drawable.side_lying_leg_lift_left_l, R.drawable.side_lying_leg_lift_right_l, R.drawable.bottom_leg_lift_left,R.drawable.bottom_leg_lift_right,R.drawable.adductor_stretch_in_standing_l, R.drawable.heel_touch_l};
                break;
            case 27:
                list=new Integer[]{R.drawable.jumping_jacks_l, R.drawable.butt_bridge_l ,R.drawable.donkey_kicks_left_l, R.drawable.donkey_kicks_right_l, R.drawable.squats_l, R.drawable.skipping_without_rope, R.drawable.quick_feet, R.drawable.glute_kickback_crossover_left, R.drawable.glute_kickback_crossover_right, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.bench_glute_kickback_left, R.drawable.bench_glute_kickback_right,R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right,  R.drawable.glute_stretch_left, R.drawable.glute_stretch_right};
                break;
            case 29:
                list=new Integer[]{R.drawable.high_stepping, R.drawable.lunges_l, R.drawable.butt_bridge_l, R.drawable.step_onto_chair,R.drawable.mountain_climber_l, R.drawable. standing_glute_left, R.drawable.standing_glute_right, R.drawable.single_leg_bridge, R.drawable.left_lunge_knee_hops_l, R.drawable.right_lunge_knee_hops_l, R.drawable.side_lunges_l,R.drawable.plie_squat_l, R.drawable.lying_butterfly_stretch, R.drawable.curtsy_lunges_l, R.drawable.adductor_stretch_in_standing_l,R.drawable.heel_touch_l};
                break;
            case 30:
                list=new Integer[]{R.drawable.lunges_l,R.drawable.curtsy_lunges_l, R.drawable.butt_kicks_l, R.drawable.double_knee_to_chest, R.drawable.plank_jacks, R.drawable.mountain_climber_l , R.drawable.skipping_without_rope, R.drawable.standing_glute_left, R.drawable.standing_glute_right, R.drawable.squats_reach_up, R.drawable.fire_hydrant_left_l, R.drawable.fire_hydrant_right_l, R.drawable.squats_l,R.drawable.split_squat_left_l, R.drawable.split_squat_right_l, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.heel_touch_l };
                break;
        }
        // The row for this day gives the exercises done so far and the day's remaining time in
        // mm:ss. The segmented bar gets one segment per exercise of the day, taken from
        // ConstantValues at day-1, with the completed segments filled.
        query="SELECT Col_Day_Exercises_Completed,Col_Total_Time_Remaining FROM Daily_Exercises_advanced WHERE Col_Day = "+ day;
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            completed_exercises=Integer.parseInt(data.getString(0));
            current_day_remaining_time=data.getString(1);
            current_day_total_exercise= ConstantValues.daily_totalexercises_list_advanced[day-1];
            segmentedProgressBar.setSegmentCount(current_day_total_exercise);
            segmentedProgressBar.setCompletedSegments(completed_exercises);
        }
        // completed_exercises is a count, so as an index it points at the next undone exercise:
        // with 3 done, list[3] is the fourth.
        gifImageView.setBackgroundResource(list[completed_exercises]);
        // The counter text and name come from the same index of DailyExercises_Advanced.list, so
        // that list must keep the same order as the day's array above.
        current_exercise_duration=DailyExercises_Advanced.list.get(completed_exercises).getCounter();
        exercise_name=DailyExercises_Advanced.list.get(completed_exercises).getExcercise_name();
        StringBuilder stringBuilderr = new StringBuilder();
        // Keeps only the digit characters of the counter text. The number they form is this
        // exercise's step count.
        for (int i = 0; i < current_exercise_duration.length(); i++) {
            char c = current_exercise_duration.charAt(i);
            if (Character.isDigit(c)) {
                stringBuilderr.append(c);
            }
        }
        totalsteps=stringBuilderr.toString();
        // Each step lasts 4000 ms, so a count of 13 gives 52000 ms and a progress-bar maximum of
        // 13.
        currentexercise_duration =Long.parseLong(stringBuilderr.toString())*4000;
        roundCornerProgressBar.setMax(currentexercise_duration/4000);
        // The current segment animates over the same 52000 ms the step loop takes for 13 steps.
        segmentedProgressBar.playSegment(currentexercise_duration);
        String current_day_total_totaltime=ConstantValues.daily_exercise_totaltime_advanced[day-1];
        String current_day_remaining_totaltime=current_day_remaining_time;
        // Both the day's total and the stored remainder are read as mm:ss.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date current_day_remaining_totaltimee = null,current_day_total_totaltimee = null;
        try {
            current_day_total_totaltimee = format.parse(current_day_total_totaltime);
            current_day_remaining_totaltimee = format.parse(current_day_remaining_totaltime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal values mean none of the day's time has been used, so the total is taken. Otherwise
        // the stored remainder is used, so a day left partway resumes where it stopped. Either way
        // the result is minutes × 60000 + seconds × 1000, so "05:20" gives 320000 ms.
        if((current_day_total_totaltimee.getTime()-current_day_remaining_totaltimee.getTime())==0){
            total_time=TimeUnit.MINUTES.toMillis(current_day_total_totaltimee.getMinutes())+TimeUnit.SECONDS.toMillis(current_day_total_totaltimee.getSeconds());
        }
        else {
            total_time=TimeUnit.MINUTES.toMillis(current_day_remaining_totaltimee.getMinutes())+TimeUnit.SECONDS.toMillis(current_day_remaining_totaltimee.getSeconds());
        }
        timeinmillies=total_time;
        // Both tasks run on THREAD_POOL_EXECUTOR because plain execute runs AsyncTasks one at a
        // time on a serial executor. That would hold the step loop until the whole day countdown
        // had finished.
        countDownAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // One extra 4000 ms makes the step loop run count+1 passes. For 13 steps, 56000 ms gives
        // 14 passes that display 0 to 13, and onPostExecute follows 4 seconds after 13/13 is
        // shown.
        currentexercisetime=currentexercise_duration+4000;
        progressBarAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Runs on the main thread from ProgressBarAsyncTask.onPostExecute, after completed_exercises
     * has been raised. It estimates the calories of the exercise just finished from the stored
     * body data and adds them to the day row and the overall totals. It then inserts a daily
     * report row and leaves the screen in one of the two ways chosen at the end.
     */
    public void updatedatabase(){
        //getting necessary values from gender,agee,height...table for calculating METs
        query="SELECT * FROM Biodata";
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            gender=data.getString(1);
            agee=data.getString(2);
        }
        // Column 1 is the weight, 2 its unit, 3 the height and 4 its unit, all stored as text.
        query="SELECT * FROM Weight_Length_advanced";
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            weightt=Float.parseFloat(data.getString(1));
            weightunit=data.getString(2);
            height=Float.parseFloat(data.getString(3));
            heightunit=data.getString(4);
        }
        // Pounds become kilograms, and the int cast drops the fraction, so 150 lbs gives 68.04 and
        // then 68 kg. Any unit other than "lbs" is taken as kilograms already.
        if(weightunit.equals("lbs")){
            weightinkg=(int)(weightt*0.45359237);
        }
        else {
            weightinkg=weightt;
        }
        // Inches become centimetres, so 65 in gives 165.1 cm. Any unit other than "in" is taken as
        // centimetres already.
        if(heightunit.equals("in")){
            heightcm=(float)(height*2.54);
        }
        else {
            heightcm=height;
        }
        //calculating age from user input date
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date currentdate= Calendar.getInstance().getTime();
        String stringDate= format.format(currentdate);
        Date dob = null;
        try {
            currentdate= format.parse(stringDate);
            dob = format.parse(agee);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Whole years of age, from getDiffYears.
        age=getDiffYears(dob,currentdate);
        Log.d("age",String.valueOf(age));
        //calculating resting metabolic rate from height, weight and age
        if(gender.equals("Male")){
            // Resting energy in kcal per day. A 30-year-old male at 70 kg and 175 cm gives 88.362
            // + 937.79 + 839.825 − 170.31 ≈ 1695.7.
            rmr=(heightcm*4.799)+88.362+(weightinkg*13.397)-(age*5.677);
        }
        else if(gender.equals("Female")){
            rmr=(heightcm*3.098)+477.593+(weightinkg*9.247)-(age*4.6756);
        }
        //calculating kcal burned during daily workout
        // The resting rate goes in as oxygen, in ml per kg per minute (5 kcal per litre).
        correctedMET=3.5/(rmr/1440/5*1000/weightinkg)*3.5;
        //converting current exercise duration to minutes for using in final formula
        minutes=(currentexercise_duration+4000)/60000f;
        // rmr cancels: kcal = minutes × 3.5 × 3.5 × weight / 200, so 52000 ms at 70 kg gives
        // about 4.0 kcal.
        kcalburned=minutes*(rmr/1440)*correctedMET;
        Log.d("kcal",String.valueOf(kcalburned));
       //taking out values from daily exercises kcal-burned and adding current workout kcal burned to them.
        query="SELECT Col_Daily_Kcal_Burned FROM Daily_Exercises_advanced WHERE Col_Day='"+day+"'";
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            dailyexeciseskcalburned=Double.parseDouble(data.getString(0));
            dailyexeciseskcalburned=dailyexeciseskcalburned+kcalburned;
        }
        Log.d("kcalb",String.valueOf(dailyexeciseskcalburned));
        //taking out date and day from calendar
        Date c = Calendar.getInstance().getTime();
        // daydate is the day of month without padding and formattedDate is the short English
        // weekday. They are joined with no separator to form the report row's Col_Date text.
        SimpleDateFormat dayofmonth = new SimpleDateFormat("d");
        String daydate = dayofmonth.format(c);
        String formattedDate = new SimpleDateFormat("EE", Locale.ENGLISH).format(Calendar.getInstance().getTime());
        //assigning todays weight in dailyreport field
        query="SELECT Col_Weight FROM Weight_Length_advanced";
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            weight=data.getString(0);
        }
        // This counter starts at 0 in each activity instance and is raised only here, before going
        // into the daily report row.
        dailyexercisescompleted++;
        String dailyreport= daydate+formattedDate;
        //adding report data in daily report
        query="INSERT INTO Daily_report_advanced(Col_Total_WorkOuts,Col_Total_Weight,Col_Date)VALUES('"+dailyexercisescompleted+"','"+weight+"','"+dailyreport+"')";
        databaseHelper.update(query);
        //taking out totalworkouts,kcalburned and duration from report table
        query="SELECT Col_Total_WorkOuts,Col_Total_Kcal_Burned,Col_Total_Duration FROM Report_advanced";
        data=databaseHelper.getdata(query);
        while(data.moveToNext()){
            totalworkoutsdone=Integer.parseInt(data.getString(0));
            totalkcalburned=Double.parseDouble(data.getString(1));
            totalduration=Long.parseLong(data.getString(2));
        }
        totalworkoutsdone++;
        totalkcalburned=totalkcalburned+kcalburned;
        totalduration=totalduration+currentexercise_duration;
        //updating , daily exercises,report table.
        if(completed_exercises==current_day_total_exercise){
            // remaining_time is the countdown text captured as the exercise ended. The comparison
            // in onCreate resumes the day from it on the next launch.
            query="UPDATE Daily_Exercises_advanced SET Col_Total_Time_Remaining='"+remaining_time+"',Col_Day_Exercises_Completed='"+completed_exercises+"',Col_Daily_Kcal_Burned='"+dailyexeciseskcalburned+"' WHERE Col_Day='"+day+"'";
            databaseHelper.update(query);
            query="UPDATE Report_advanced SET Col_Total_WorkOuts='"+totalworkoutsdone+"', Col_Total_Kcal_Burned='"+totalkcalburned+"', Col_Total_Duration='"+totalduration+"', Col_Date='"+daydate+"'";
            databaseHelper.update(query);
                                  // The dialog covers the screen while an interstitial is chosen
                                  // and can't be cancelled by the user. It ends through the
                                  // listener callbacks below or when the activity finishes.
                                  final ProgressDialog dialog = new ProgressDialog(this);
                                  dialog.setTitle("Ads");
                                  dialog.setMessage("Loading Ads...");
                                  dialog.show();
                                  dialog.setCancelable(false);
                                  dialog.setCanceledOnTouchOutside(false);
                                  // A loaded interstitial from the first network is preferred,
                                  // then the second network's. With neither ready, the user goes
                                  // straight to CongratsActivity_Advanced.
                                  if(mAdmobInterstitialAd.isLoaded()) {
                                      mAdmobInterstitialAd.show();
                                      mAdmobInterstitialAd.setAdListener(new AdListener() {
                                          @Override
                                          public void onAdLoaded() {
                                              dialog.dismiss();
                                          }

                                          @Override
                                          public void onAdFailedToLoad(int i) {
                                              //showing fb ads
                                              if (mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                                                  mFbInterstitialAd.show();
                                                  mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                                      @Override
                                                      public void onInterstitialDisplayed(Ad ad) {
                                                      }

                                                      @Override
                                                      public void onInterstitialDismissed(Ad ad) {
                                                          // Each exit path cancels both AsyncTasks before
                                                          // leaving, so their loops stop counting. It then
                                                          // opens the congratulations screen with NEW_TASK and
                                                          // CLEAR_TOP, and overridePendingTransition(0, 0)
                                                          // around the start and finish suppresses the switch
                                                          // animation.
                                                          progressBarAsyncTask.cancel(true);
                                                          countDownAsyncTask.cancel(true);
                                                          Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                          overridePendingTransition(0, 0);
                                                          startActivity(intent);
                                                          overridePendingTransition(0, 0);
                                                          finish();
                                                          overridePendingTransition(0, 0);

                                                      }

                                                      @Override
                                                      public void onError(Ad ad, AdError adError) {
                                                          dialog.dismiss();
                                                          progressBarAsyncTask.cancel(true);
                                                          countDownAsyncTask.cancel(true);
                                                          Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                                          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                          overridePendingTransition(0, 0);
                                                          startActivity(intent);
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
                                                  Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                  overridePendingTransition(0, 0);
                                                  startActivity(intent);
                                                  overridePendingTransition(0, 0);
                                                  finish();
                                                  overridePendingTransition(0, 0);
                                              }
                                          }

                                          @Override
                                          public void onAdOpened() {
                                          }

                                          @Override
                                          public void onAdClosed() {
                                              // Closing the first network's ad is what moves the
                                              // user on once that ad has been shown.
                                              progressBarAsyncTask.cancel(true);
                                              countDownAsyncTask.cancel(true);
                                              Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                              overridePendingTransition(0, 0);
                                              startActivity(intent);
                                              overridePendingTransition(0, 0);
                                              finish();
                                              overridePendingTransition(0, 0);
                                          }

                                          @Override
                                          public void onAdLeftApplication() {
                                          }
                                      });
                                  }

                                  else if(mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()){
                                      // Used when the first network has no ad loaded. Dismissing
                                      // this ad, or an error from it, leads to the congratulations
                                      // screen in the same way.
                                      mFbInterstitialAd.show();
                                      mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                          @Override
                                          public void onInterstitialDisplayed(Ad ad) {
                                          }

                                          @Override
                                          public void onInterstitialDismissed(Ad ad) {
                                              progressBarAsyncTask.cancel(true);
                                              countDownAsyncTask.cancel(true);
                                              Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                              overridePendingTransition(0, 0);
                                              startActivity(intent);
                                              overridePendingTransition(0, 0);
                                              finish();
                                              overridePendingTransition(0, 0);

                                          }

                                          @Override
                                          public void onError(Ad ad, AdError adError) {
                                              dialog.dismiss();
                                              progressBarAsyncTask.cancel(true);
                                              countDownAsyncTask.cancel(true);
                                              Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                              overridePendingTransition(0, 0);
                                              startActivity(intent);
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

                                  }
                                  else{
                                      // No interstitial is ready, so the dialog closes and the
                                      // user moves on at once.
                                      dialog.dismiss();
                                      progressBarAsyncTask.cancel(true);
                                      countDownAsyncTask.cancel(true);
                                      Intent intent = new Intent(DailyDoingExercise_Advanced.this, CongratsActivity_Advanced.class);
                                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                      overridePendingTransition(0, 0);
                                      startActivity(intent);
                                      overridePendingTransition(0, 0);
                                      finish();
                                      overridePendingTransition(0, 0);
                                  }
                              }



        else{
            // Not the day's last exercise: after saving, the built-in player is reset and the
            // start screen opens with a true checkmusic extra.
            query="UPDATE Daily_Exercises_advanced SET Col_Total_Time_Remaining='"+remaining_time+"',Col_Day_Exercises_Completed='"+completed_exercises+"',Col_Daily_Kcal_Burned='"+dailyexeciseskcalburned+"' WHERE Col_Day='"+day+"'";
            databaseHelper.update(query);
            query="UPDATE Report_advanced SET Col_Total_WorkOuts='"+totalworkoutsdone+"', Col_Total_Kcal_Burned='"+totalkcalburned+"', Col_Total_Duration='"+totalduration+"', Col_Date='"+daydate+"'";
            databaseHelper.update(query);
            progressBarAsyncTask.cancel(true);
            countDownAsyncTask.cancel(true);
            // reset returns the built-in player to its idle state before the activity finishes.
            mPlayer.reset();
            Intent intent=new Intent(DailyDoingExercise_Advanced.this,DailyStartBtnActivity_Advanced.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("checkmusic",true);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);

        }
    }
    //whole years between the date of birth and the current date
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
    public static Calendar getCalendar(Date date) {
        // A US-locale Calendar in the device's default time zone, set to the given instant, so
        // that year, month and day can be read one by one.
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        progressBarAsyncTask.cancel(true);
        countDownAsyncTask.cancel(true);
        Intent intent = new Intent(DailyDoingExercise_Advanced.this, MainActivity.class);
        intent.putExtra("section","advanced");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }
    /**
     * Counts the day's remaining time down in whole seconds from timeinmillies. Each pass waits
     * while threadControl is paused, ends early once it reports cancelled, publishes the current
     * value and then takes off 1000, so the first display is the full remaining time.
     */
    private class CountDownAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            try {
                while (timeinmillies>0){
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()) {
                        return null;
                    }
                    publishProgress();
                    // cancel(true) interrupts this sleep; the catch below takes the
                    // InterruptedException and the task ends.
                    Thread.sleep(1000);
                    timeinmillies=timeinmillies-1000;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Zero-padded minutes and leftover seconds: 320000 ms gives 5 minutes and 320 − 300 =
            // 20 seconds, shown as "05:20". onPostExecute of the step task reads this text back as
            // remaining_time.
            countdown_view.setText(String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeinmillies),
                    TimeUnit.MILLISECONDS.toSeconds(timeinmillies) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeinmillies))));
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
        }
    }
    /**
     * Advances the current exercise one step per 4000 ms until currentexercisetime runs out. It
     * shares threadControl with the countdown, so both pause and resume together.
     */
    private class ProgressBarAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                while (currentexercisetime>0){
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()) {
                        return null;
                    }
                    publishProgress();
                    // As in the countdown, cancel(true) interrupts this sleep and the catch ends
                    // the loop.
                    Thread.sleep(4000);
                    progress++;
                    steps++;
                    currentexercisetime=currentexercisetime-4000;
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
            stepsview.setText(exercise_name+":  " + steps + "/" + totalsteps);
            // Fires when progress is two short of the step count, for example at 11 of 13 steps.
            // From there two more 4-second passes reach 13/13 and one more ends the task.
            // QUEUE_FLUSH drops any speech still pending.
            if((progress)+2==Integer.parseInt(totalsteps)){
                tts.speak("Ten Seconds Left To Go", TextToSpeech.QUEUE_FLUSH, null);

            }

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            completed_exercises++;
            remaining_time=countdown_view.getText().toString();
            updatedatabase();
        }
    }
@Override
protected void onDestroy() {
    super.onDestroy();
    threadControl.cancel();
    progressBarAsyncTask.cancel(true);
    countDownAsyncTask.cancel(true);
    MediaPlayerManager.stopMusic();
    if(mPlayer.isPlaying()) {
        mPlayer.stop();}
    finish();
}
    @Override
    protected void onPause() {
      super.onPause();
      if(!isFinishing()){
            threadControl.pause();
            }
        if(mPlayer.isPlaying()){
            mPlayer.pause();
            length=mPlayer.getCurrentPosition();
            pause=true;
}
            }
            @Override
            protected void onResume() {
        super.onResume();
            threadControl.resume();
            if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause=false;
}
            }
}
