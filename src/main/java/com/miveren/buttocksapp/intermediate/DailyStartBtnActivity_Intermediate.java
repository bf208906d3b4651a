/*
 * Shows a countdown screen before the next intermediate exercise of the saved day, then opens
 * DailyDoingExercise_Intermediate. onCreate reads the day from shared preferences and looks up how
 * many of that day's exercises are completed to pick the preview gif. It plays a countdown sound
 * when the sound setting is on, then starts ArcProgressAsyncTask. The task advances elapsedSeconds
 * once a second and opens the exercise screen when it finishes. The skip button, back press and
 * lifecycle methods pause, resume or cancel it through threadControl and the media player.
 */
package com.miveren.buttocksapp.intermediate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.miveren.buttocksapp.DatabaseHelper;
import com.miveren.buttocksapp.MainActivity;
import com.miveren.buttocksapp.R;
import com.miveren.buttocksapp.ThreadControl;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DailyStartBtnActivity_Intermediate extends AppCompatActivity {
    Button skip_btn;
    ArcProgress arcProgress;
    /**
     * Written by the worker thread and read on the main thread by onProgressUpdate to draw the
     * arc.
     */
    int elapsedSeconds;
    ArcProgressAsyncTask arcProgressAsyncTask;
    GifImageView gifImageView;
    GifDrawable gifFromResource;
    MediaPlayer mPlayer;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Shared by the lifecycle methods and the background loop: onPause and onResume call pause and
     * resume, onDestroy calls cancel, and the loop calls waitIfPaused and isCancelled on every
     * tick.
     */
    ThreadControl threadControl;
    DatabaseHelper databaseHelper;
    TextToSpeech tts;
    int day;
    AdView mAdView;
    Cursor data;
    String query;
    String OnOff;
    /**
     * Used as the zero-based index of the next exercise in DailyExercises_Intermediatelevel.list;
     * for example, 2 completed selects item 2, the third exercise.
     */
    int completedexercises;
    /**
     * Playback position saved by onPause; pause marks that a position was saved, so onResume
     * restarts only a player that was actually playing.
     */
    int length;
    boolean pause;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_start_btn__intermediate);

        mAdView =findViewById(R.id.bannerads);
        gifImageView=findViewById(R.id.back_gif);
        skip_btn= findViewById(R.id.skip_btn);
        arcProgress =findViewById(R.id.arc_progress);

        sharedPreferences = getSharedPreferences("mypreferences", MODE_PRIVATE);
        databaseHelper= new DatabaseHelper(this);
        // Created up front so onPause and onDestroy can call isPlaying even when sound is off and
        // create() below never runs.
        mPlayer=new MediaPlayer();
        threadControl=new ThreadControl();
        arcProgressAsyncTask=new ArcProgressAsyncTask();

        AdRequest adRequest=new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);

            }
        });

        tts=new TextToSpeech(DailyStartBtnActivity_Intermediate.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status!=TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        // Falls back to day 0 when no day has been saved.
        day= sharedPreferences.getInt("position_intermediate", 0);

        // show the gif of the next exercise of the current day
        query="SELECT Col_Day_Exercises_Completed FROM Daily_Exercises_intermediate " +
                "WHERE Col_Day='"+day+"'";
        data= databaseHelper.getdata(query);
        // If several rows match, the last one decides which gif is shown.
        while(data.moveToNext()) {
            completedexercises=Integer.parseInt(data.getString(0));
            try {
                gifFromResource = new GifDrawable(getResources(), DailyExercises_Intermediatelevel.list.get(completedexercises).getGif());
                gifImageView.setBackground(gifFromResource);
            } catch (Exception e) {
                Log.d("error",e.getMessage());
            }

        }

        query="SELECT * FROM SoundOnOff";
        data= databaseHelper.getdata(query);
        // Column 1 of the last SoundOnOff row holds the setting as the text "true" or "false"; any
        // other text plays nothing.
        while (data.moveToNext()){
            OnOff =data.getString(1);
        }

        switch (OnOff) {
            case "false":
                break;
            case "true":

                mPlayer=MediaPlayer.create(DailyStartBtnActivity_Intermediate.this, R.raw.countdownvoice);
                mPlayer.start();
                break;
        }

        arcProgressAsyncTask.execute();

        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelled AsyncTask does not run onPostExecute, so cancelling first stops the
                // exercise screen from being opened a second time.
                arcProgressAsyncTask.cancel(true);
                Intent intent=new Intent(DailyStartBtnActivity_Intermediate.this, DailyDoingExercise_Intermediate.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Calling overridePendingTransition(0,0) around startActivity and finish
                // suppresses the transition animations.
                overridePendingTransition(0,0);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
                overridePendingTransition(0,0);
            }
        });

    }

    // counts down the start delay on the arc, then opens the exercise screen
    private class ArcProgressAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Progress is published at 0 through 10 with a one-second sleep after each, so the
                // hand-off happens about eleven seconds after the start.
                while (elapsedSeconds<=10) {
                    threadControl.waitIfPaused();
                    // Returning here ends the task once onDestroy has cancelled threadControl.
                    if (threadControl.isCancelled()) {
                        return null;
                    }
                    publishProgress();
                    Thread.sleep(1000);
                    elapsedSeconds++;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

            arcProgress.setProgress(elapsedSeconds);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Reached only when the loop ends without the task being cancelled; it navigates the
            // same way as the skip button.
            Intent intent=new Intent(DailyStartBtnActivity_Intermediate.this, DailyDoingExercise_Intermediate.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0,0);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
            overridePendingTransition(0,0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While finishing, the countdown is not paused; onDestroy's cancel stops it instead.
        if(!DailyStartBtnActivity_Intermediate.this.isFinishing()){
            threadControl.pause();
        }
        if(mPlayer.isPlaying()) {
            mPlayer.pause();
            length = mPlayer.getCurrentPosition();
            pause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the first one right after onCreate.
        threadControl.resume();
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity. The countdown is then cancelled so it cannot
        // open the exercise screen, and MainActivity is started with section "intermediate".
        super.onBackPressed();
        arcProgressAsyncTask.cancel(true);
        Intent intent=new Intent(DailyStartBtnActivity_Intermediate.this, MainActivity.class);
        intent.putExtra("section","intermediate");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0,0);
        startActivity(intent);
        overridePendingTransition(0,0);
        finish();
        overridePendingTransition(0,0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both stops the loop at its isCancelled check and interrupts a sleep that is
        // in progress.
        threadControl.cancel();
        arcProgressAsyncTask.cancel(true);
        if(mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        finish();
    }
}
