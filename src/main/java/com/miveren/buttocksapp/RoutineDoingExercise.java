/*
 * Runs one exercise of a routine: it shows the exercise animation, counts steps every four
 * seconds, counts down the routine's remaining time each second, then saves progress and moves on.
 * Two AsyncTasks on the thread pool share this activity's fields. CountDownAsyncTask lowers
 * timeinmillies, while ProgressBarAsyncTask advances the steps and, when it ends, increments
 * completed_exercises and calls updatereferences. That method saves the remaining time and index
 * to SharedPreferences, then either reopens RoutineStartBtnActivity or, after the last exercise,
 * marks the routine done and shows an interstitial before MainActivity. Both tasks block on a
 * shared ThreadControl, which onPause pauses, onResume resumes and onDestroy cancels.
 */
package com.miveren.buttocksapp;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.concurrent.TimeUnit;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

public class RoutineDoingExercise extends AppCompatActivity {
    CountDownAsyncTask countDownAsyncTask;
    ProgressBarAsyncTask progressBarAsyncTask;
    RoundCornerProgressBar roundCornerProgressBar;
    SegmentedProgressBar segmentedProgressBar;
    /**
     * currentexercise_duration is the whole exercise length in milliseconds (steps times 4000);
     * currentexercisetime is what the step task still has to count down, starting one step longer.
     */
    long currentexercise_duration,currentexercisetime;
    TextView countdown_view,stepsview;
    String exercise_name,current_exercise_duration,totalsteps,remaining_time,crntdate;
    GifImageView gifImageView;
    /**
     * total_time is the routine's remaining time in milliseconds, loaded from and saved back to
     * preferences; timeinmillies is the live copy the countdown task decrements.
     */
    long total_time,timeinmillies;
    int progress,steps;
    /**
     * Index of the current exercise in RoutineExercises.list and in list; it equals the number of
     * exercises already finished in this routine.
     */
    int completed_exercises;
    ImageView musicOnOff;
    /**
     * Drawable ids shown for each exercise, chosen by pos; kept parallel to RoutineExercises.list
     * by index.
     */
    public Integer list[];
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Routine selector read from "positionn"; 0 picks the first drawable array and marks "morning"
     * on completion, any other value marks "evening".
     */
    int pos;
    MediaPlayer mPlayer;
    /**
     * pause and length remember that onPause paused the built-in track and at which millisecond,
     * so onResume only restarts music it stopped itself.
     */
    boolean pause;
    int length;
    String query,OnOff;
    AdView mAdView;
    Cursor data;
    InterstitialAd mAdmobInterstitialAd;
    private com.facebook.ads.InterstitialAd mFbInterstitialAd;
    DatabaseHelper databaseHelper;
    /**
     * True when the built-in looping track is off; only then do the device-audio controls (pick,
     * previous, play/pause, next) act.
     */
    boolean checkmusic = false;
    private ImageView mPlayPauseIv,mplayselect,mplaynext,mfindmusic;
    /**
     * Index into audioList of the device track the previous, next and first play buttons use.
     */
    int num = 0;
    ThreadControl threadControl;

    // lets the user pick an audio file when the built-in music is off
    private void selectMusic(){
        // Needs storage read permission first; without it the request goes out with code 102 and
        // onRequestPermissionsResult calls back here once granted. Before KitKat the picker uses
        // ACTION_PICK, later ACTION_OPEN_DOCUMENT, and the chosen audio returns to
        // onActivityResult under code 101.
        if (checkmusic) {
            if (ActivityCompat.checkSelfPermission(RoutineDoingExercise.this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(RoutineDoingExercise.this, new String[]
                        {Manifest.permission.READ_EXTERNAL_STORAGE}, 102);

            } else {
                Intent intent;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // A grant reopens the picker by calling selectMusic again; a denial or empty result leaves
        // things as they are.
        if (requestCode == 102) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectMusic();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

        // Any playing device track is stopped before the picked URI starts, and the icon switches
        // to ic_playmusic, the icon this class shows while device audio plays.
        if(requestCode == 101 && resultCode == RESULT_OK){
            if(data != null && data.getData() != null){
                try {
                    MediaPlayerManager.stopMusic();
                    MediaPlayerManager.startNewTrack(RoutineDoingExercise.this,data.getData());
                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }else{
            super.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.doingexercise_layout);
        roundCornerProgressBar = (RoundCornerProgressBar)findViewById(R.id.step_progress);
        segmentedProgressBar = (SegmentedProgressBar)findViewById(R.id.segmented_progressbar);
        countdown_view = (TextView)findViewById(R.id.time_view);
        stepsview = (TextView)findViewById(R.id.steps_view);
        gifImageView = (GifImageView)findViewById(R.id.exercise_gif);
        databaseHelper = new DatabaseHelper(this);

        roundCornerProgressBar.setProgressColor(Color.parseColor("#28BA7E"));
        roundCornerProgressBar.setProgressBackgroundColor(Color.parseColor("#ffaaaaaa"));
        mAdView = (AdView) findViewById(R.id.bannerads);
        musicOnOff = (ImageView)findViewById(R.id.musinOnOffa);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only in onAdLoaded, so it appears once an ad has actually
        // arrived.
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        // music player controls
        mPlayPauseIv = findViewById(R.id.playselect);
        mplayselect = findViewById(R.id.select);
        mplaynext = findViewById(R.id.playnext);
        mfindmusic = findViewById(R.id.selectmusic);


        /* paths of all audio files on external storage */
        final ArrayList<String> audioList = new ArrayList<>();

        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA};

        // The MediaStore query runs only if storage permission is already granted at creation;
        // otherwise cursor is null and audioList stays empty for the life of this activity.
        Cursor cursor = ActivityCompat.checkSelfPermission(RoutineDoingExercise.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ? null : getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        // If the device has no audio, audioList stays empty, and the previous, next and first play
        // controls then do nothing.
        if (cursor != null && cursor.moveToFirst()){
            do{
                audioList.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));
            }while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        mfindmusic.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectMusic();
            }
        });



        // Previous track: num steps back by one, and when it leaves the list range it resets to 0
        // rather than wrapping. Example: num 0 becomes -1, fails the range check and index 0 plays
        // again.
        mplayselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic && !audioList.isEmpty()) {

                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);

                    {
                        num = num - 1;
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
            }
        });

         /*---------------------Music Selection----------------------*/
        mPlayPauseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic) {
                    // The first press, with no track loaded yet, starts audioList[num]. Later
                    // presses toggle pause and play, showing ic_musicpause while paused and
                    // ic_playmusic while playing.
                    if (!MediaPlayerManager.isInitialized()) {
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

        // Next track wraps around. Example with 3 tracks: num 2 becomes 3, which is not below size
        // 3, so num resets to 0 and the first track plays.
        mplaynext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkmusic && !audioList.isEmpty()) {

                    mPlayPauseIv.setImageResource(R.drawable.ic_playmusic);

                    {
                        num = num + 1;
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
            }
        });









        // Both interstitials start loading here so one may be ready when the routine ends;
        // updatereferences tries AdMob first and falls back to the Facebook ad.
        mAdmobInterstitialAd = new InterstitialAd(this);
        mAdmobInterstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTITIAL_ADs_ID));
        AdRequest request1 = new AdRequest.Builder().build();
        mAdmobInterstitialAd.loadAd(request1);

        mFbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.FB_INTERSTITIAL_ADs_ID));
        mFbInterstitialAd.loadAd();

        // "recomplete" holds the next exercise index, "totaltimee" the remaining routine time in
        // ms and "positionn" the routine choice; updatereferences writes the first two back after
        // each exercise.
        sharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        completed_exercises = sharedPreferences.getInt("recomplete",0);

        total_time = sharedPreferences.getLong("totaltimee",0);
        pos = sharedPreferences.getInt("positionn",0);
        mPlayer = new MediaPlayer();
        // create returns a player already prepared for the raw track, so start can be called
        // directly; looping keeps it playing for the whole exercise.
        mPlayer = MediaPlayer.create(RoutineDoingExercise.this, R.raw.music1);
        mPlayer.setLooping(true);
        countDownAsyncTask = new CountDownAsyncTask();
        progressBarAsyncTask = new ProgressBarAsyncTask();
        threadControl = new ThreadControl();


        // read the sound setting
        query = "SELECT * FROM SoundOnOff";
        // Each row overwrites OnOff, so the last row of SoundOnOff decides the sound setting.
        data = databaseHelper.getdata(query);
        while (data.moveToNext()) {
            OnOff = data.getString(1);
        }

        // sound on and off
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
        // The on/off state is written to SoundOnOff on each toggle, so the next exercise screen
        // starts in the same mode.
        musicOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPlayer.isPlaying()) {
                    // After stop the player must be prepared again before start can succeed, hence
                    // the prepare call right after stopping.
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
                    checkmusic = false;
                    musicOnOff.setImageResource(R.drawable.musicon);
                    mPlayer.start();
                    query = "UPDATE SoundOnOff SET Col_SoundOnOff='true'";
                    databaseHelper.update(query);
                    // Turning built-in music on stops any device track, so the two never play at
                    // once, and resets the play icon to its paused look.
                    if (MediaPlayerManager.isPlaying()) {
                        MediaPlayerManager.stopMusic();
                        mPlayPauseIv.setImageResource(R.drawable.ic_musicpause);
                    }
                }
            }
        });


        // The array chosen here is indexed by completed_exercises next to RoutineExercises.list,
        // so both must list the same exercises in the same order.
        switch (pos){
            case 0:
                list = new Integer[]{R.drawable.sketer_jump, R.drawable.reverse_crunches_l,R.drawable.abdominal_crunches_l,
                        R.drawable.bird_dog_l, R.drawable.double_knee_to_chest, R.drawable.cobra_stretch_l, R.drawable.modified_burpees,
                        R.drawable.quick_feet, R.drawable.bottom_leg_lift_left, R.drawable.bottom_leg_lift_right, R.drawable.plank_jacks,
                        R.drawable.side_lunges_l, R.drawable.heel_touch_l};

                break;
            case 1:
                list = new Integer[]{R.drawable.skipping_without_rope, R.drawable.standing_glute_left, R.drawable.standing_glute_right,
                        R.drawable.mountain_climber_l, R.drawable.cat_cow_pose_l, R.drawable.butt_bridge_l, R.drawable.plank_jacks,
                        R.drawable.curtsy_lunges_l, R.drawable.quard_stretch_left_l, R.drawable.quard_stretch_right_l, R.drawable.step_onto_chair,
                        R.drawable.squats_l, R.drawable.squats_reach_up,R.drawable.glute_stretch_left,R.drawable.glute_stretch_right};



                break;
        }

        // One segment per exercise, with those already completed filled in.
        segmentedProgressBar.setSegmentCount(RoutineExercises.list.size());
        segmentedProgressBar.setCompletedSegments(completed_exercises);

        gifImageView.setBackgroundResource(list[completed_exercises]);
        current_exercise_duration = RoutineExercises.list.get(completed_exercises).getCounter();
        exercise_name =RoutineExercises.list.get(completed_exercises).getExcercise_name();
        // keep only the digits of the counter text
        StringBuilder sb = new StringBuilder();
        for(int i=0;i<current_exercise_duration.length();i++){
            char cr = current_exercise_duration.charAt(i);
            if(Character.isDigit(cr)){
                sb.append(cr);
            }
        }

        totalsteps = sb.toString();
        // Each step lasts four seconds, so the step count times 4000 gives the exercise length in
        // milliseconds.
        currentexercise_duration = Long.parseLong(sb.toString())*1000*4;  //milli seconds
        // Dividing back by 4000 makes the bar's max equal the step count, matching one progress
        // increment per step.
        roundCornerProgressBar.setMax(currentexercise_duration/(4*1000));
        // The current segment animates across the full exercise duration.
        segmentedProgressBar.playSegment(currentexercise_duration);

        // The countdown continues from the time saved by the previous exercise instead of
        // restarting the routine clock.
        timeinmillies = total_time;
        // executeOnExecutor with the thread pool lets the countdown and the step task run at the
        // same time rather than one after the other.
        countDownAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // The extra four seconds give the step loop one more pass, so it publishes 0 through N.
        // Example: 15 steps start at 64000 ms, loop 16 times, show "15/15" last and end after
        // about 64 seconds.
        currentexercisetime = currentexercise_duration+(1*1000*4);
        progressBarAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    public void updatereferences(){
        // Turns the countdown text back into milliseconds. Example: "12:34" parses to 12 minutes
        // and 34 seconds, giving 720000 + 34000 = 754000 ms.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        Date d1 = null;
        try {
            d1 = format.parse(remaining_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long minutesinMilli = TimeUnit.MINUTES.toMillis(  d1.getMinutes()  );
        long SecondsinMilli = TimeUnit.SECONDS.toMillis(  d1.getSeconds()  );

        total_time = minutesinMilli+SecondsinMilli;
        editor.putLong("totaltimee",total_time);
        editor.putInt("recomplete",completed_exercises);
        // The new index and remaining time are committed before any navigation, so the next screen
        // sees the saved progress.
        editor.commit();
        // Equality with the list size means the last exercise just ended. The completion flag is
        // set for the routine and recomplete returns to 0, so the next run begins at the first
        // exercise.
        if(completed_exercises == (RoutineExercises.list.size())){
            Toast.makeText(RoutineDoingExercise.this,"congrats",Toast.LENGTH_SHORT).show();
            if (pos == 0){
                editor.putInt("morning",1);
                editor.putInt("recomplete",0);
                editor.commit();
            }
            else{
                editor.putInt("evening",1);
                editor.putInt("recomplete",0);
                editor.commit();

                // current date
                String DATE_FORMAT = "dd-MMM-yyyy";

                // Only the second routine records the date, writing today as dd-MMM-yyyy into the
                // Dates table.
                Date date1 = Calendar.getInstance().getTime();
                // English month names, as the routine list parses them.
                SimpleDateFormat sdf1 = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
                crntdate = sdf1.format(date1);
                String updateQuery = "UPDATE Dates SET Col_Previous_Date='"+crntdate+"'";
                databaseHelper.update(updateQuery);
            }

            // Admob / Fb interstitial ads
            final ProgressDialog dialog = new ProgressDialog(RoutineDoingExercise.this);
            dialog.setTitle("Ads");
            dialog.setMessage("Loading Ads...");
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (mAdmobInterstitialAd.isLoaded()){

                mAdmobInterstitialAd.show();
                mAdmobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Every exit from this screen cancels both tasks before leaving, so
                        // neither keeps ticking or calls updatereferences on a finished activity.
                        countDownAsyncTask.cancel(true);
                        progressBarAsyncTask.cancel(true);
                        Intent intent = new Intent(RoutineDoingExercise.this,MainActivity.class);
                        // The zero-argument transitions around startActivity and finish suppress
                        // the switch animation.
                        overridePendingTransition(0,0);
                        startActivity(intent);
                        overridePendingTransition(0,0);
                        finish();
                        overridePendingTransition(0,0);
                    }

                    @Override
                    public void onAdLoaded() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A failed AdMob load falls back to the Facebook ad when it is loaded and
                        // not invalidated; otherwise the app goes straight to MainActivity.
                        if(mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()) {
                            mFbInterstitialAd.show();
                            mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                                @Override
                                public void onInterstitialDisplayed(Ad ad) {

                                }

                                @Override
                                public void onInterstitialDismissed(Ad ad) {
                                    countDownAsyncTask.cancel(true);
                                    progressBarAsyncTask.cancel(true);
                                    Intent intent = new Intent(RoutineDoingExercise.this,MainActivity.class);
                                    overridePendingTransition(0,0);
                                    startActivity(intent);
                                    overridePendingTransition(0,0);
                                    finish();
                                    overridePendingTransition(0,0);
                                }

                                @Override
                                public void onError(Ad ad, AdError adError) {
                                    // On a Facebook ad error the dialog is dismissed and the app
                                    // leaves for MainActivity just as a dismissal would.
                                    dialog.dismiss();
                                    countDownAsyncTask.cancel(true);
                                    progressBarAsyncTask.cancel(true);
                                    Intent intent = new Intent(RoutineDoingExercise.this,MainActivity.class);
                                    overridePendingTransition(0,0);
                                    startActivity(intent);
                                    overridePendingTransition(0,0);
                                    finish();
                                    overridePendingTransition(0,0);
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

                        else {
                            dialog.dismiss();
                            countDownAsyncTask.cancel(true);
                            progressBarAsyncTask.cancel(true);
                            Intent intent = new Intent(RoutineDoingExercise.this, MainActivity.class);
                            overridePendingTransition(0, 0);
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            finish();
                            overridePendingTransition(0, 0);
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                });
            }
            else {
                // This branch handles the case where AdMob was not loaded at the time of
                // completion, trying Facebook next.
                if(mFbInterstitialAd.isAdLoaded() && !mFbInterstitialAd.isAdInvalidated()){
                    mFbInterstitialAd.show();
                    mFbInterstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            countDownAsyncTask.cancel(true);
                            progressBarAsyncTask.cancel(true);
                            Intent intent = new Intent(RoutineDoingExercise.this,MainActivity.class);
                            overridePendingTransition(0,0);
                            startActivity(intent);
                            overridePendingTransition(0,0);
                            finish();
                            overridePendingTransition(0,0);
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {
                            dialog.dismiss();
                            countDownAsyncTask.cancel(true);
                            progressBarAsyncTask.cancel(true);
                            Intent intent = new Intent(RoutineDoingExercise.this,MainActivity.class);
                            overridePendingTransition(0,0);
                            startActivity(intent);
                            overridePendingTransition(0,0);
                            finish();
                            overridePendingTransition(0,0);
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
                else {
                    // With no ad ready the dialog closes at once and the app returns to
                    // MainActivity without waiting.
                    dialog.dismiss();
                    countDownAsyncTask.cancel(true);
                    progressBarAsyncTask.cancel(true);
                    Intent intent = new Intent(RoutineDoingExercise.this, MainActivity.class);
                    overridePendingTransition(0, 0);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                    overridePendingTransition(0, 0);
                }

            }
        }
        else{
            // More exercises remain, so the app returns to RoutineStartBtnActivity; the index and
            // time just saved let this screen resume at the next exercise when reopened.
            countDownAsyncTask.cancel(true);
            progressBarAsyncTask.cancel(true);
            Intent intent = new Intent(RoutineDoingExercise.this,RoutineStartBtnActivity.class);
            overridePendingTransition(0,0);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
            overridePendingTransition(0,0);
        }
    }
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // Both tasks are cancelled so a step task finishing later cannot save progress or navigate
        // after the user has left.
        countDownAsyncTask.cancel(true);
        progressBarAsyncTask.cancel(true);
        Intent intent = new Intent(RoutineDoingExercise.this, MainActivity.class);
        // MainActivity receives "section" = "beginner" on back navigation, unlike the completion
        // path, which sends no extra.
        intent.putExtra("section","beginner");
        overridePendingTransition(0,0);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }

    private class CountDownAsyncTask extends AsyncTask<String,Void,String> {

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings){
            try {
                // Each pass may block while paused, exits if cancelled, publishes the current
                // value, then sleeps one second and subtracts 1000 ms. The last value shown is
                // therefore 1000 ms, displayed as "00:01".
                while (timeinmillies > 0){
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()){
                        return null;
                    }
                    publishProgress();
                    Thread.sleep(1000);
                    timeinmillies = timeinmillies - 1000;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... voids){
            super.onProgressUpdate(voids);
            // Splits milliseconds into minutes and leftover seconds. Example: 754000 ms is 12
            // minutes, and 754 - 720 = 34 seconds, shown as "12:34", the text updatereferences
            // later parses.
            countdown_view.setText(String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeinmillies),
                    TimeUnit.MILLISECONDS.toSeconds(timeinmillies) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeinmillies))));
        }

        @Override
        protected void onPostExecute(String s){
            super.onPostExecute(s);
        }
    }
    private class ProgressBarAsyncTask extends AsyncTask<String,Void,String>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings){
            try {
                // one step every four seconds
                while (currentexercisetime > 0){
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()){
                        return null;
                    }
                    publishProgress();
                    Thread.sleep(1000*4);
                    progress++;
                    steps++;
                    currentexercisetime = currentexercisetime - (1000*4);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onProgressUpdate(Void... voids){
            super.onProgressUpdate(voids);
            // progress and steps rise together, so the bar and the "name:  n/total" text always
            // show the same step.
            roundCornerProgressBar.setProgress(progress);
            stepsview.setText(exercise_name+":  "+steps+"/"+totalsteps);
        }

        @Override
        protected void onPostExecute(String s){
            super.onPostExecute(s);

            // Runs on the UI thread only if the task finished without being cancelled. The index
            // moves to the next exercise, and the remaining time is taken from the countdown's
            // displayed text, so it has one-second precision.
            completed_exercises++;
            remaining_time = countdown_view.getText().toString();
            updatereferences();

        }
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Cancelling the shared ThreadControl lets the tasks' isCancelled checks end their loops,
        // and cancel(true) interrupts any sleep in progress.
        threadControl.cancel();
        countDownAsyncTask.cancel(true);
        progressBarAsyncTask.cancel(true);
        // Both the device track and the built-in track are stopped so no music continues after
        // this screen is gone.
        MediaPlayerManager.stopMusic();
        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        finish();
    }
    @Override
    protected void onPause(){
        super.onPause();
        // Tasks are paused only when the activity is merely going to the background; during
        // finishing they are cancelled instead.
        if (!isFinishing()){
            threadControl.pause();
        }
        if (mPlayer.isPlaying()){
            mPlayer.pause();
            // The playback position is saved so onResume can continue the built-in track from the
            // same point.
            length = mPlayer.getCurrentPosition();
            pause = true;
        }

    }
    @Override
    protected void onResume(){
        super.onResume();
        // Resumes the tasks blocked in waitIfPaused; the built-in track restarts only if onPause
        // was the one that paused it.
        threadControl.resume();
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }
    }
}
