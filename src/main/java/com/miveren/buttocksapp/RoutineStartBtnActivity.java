/*
 * Shows a short countdown before an exercise and then hands over to RoutineDoingExercise. On
 * create it plays a countdown voice when the last row of the SoundOnOff table says "true". It also
 * shows the GIF of the exercise at index "recomplete" in RoutineExercises.list and starts a
 * background task that fills the arc once per second. ThreadControl lets onPause, onResume and
 * onDestroy pause, resume and stop that loop. Finishing the count or pressing skip starts
 * RoutineDoingExercise, and back returns to MainActivity with section "beginner".
 */
package com.miveren.buttocksapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import pl.droidsonroids.gif.GifImageView;

public class RoutineStartBtnActivity extends AppCompatActivity {

    Button skip_btn;
    GifImageView gifImageView;
    /**
     * Written by the background loop and read on the UI thread in onProgressUpdate; starts at 0 as
     * a field default.
     */
    int elapsedSeconds;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    int completedexercises;
    MediaPlayer mPlayer;
    /**
     * Playback position saved in onPause, used with pause to restart the voice from the same point
     * in onResume.
     */
    int length;
    boolean pause;
    DatabaseHelper databaseHelper;
    Cursor data;
    String query;
    String OnOff;
    AdView mAdView;
    ArcProgressAsyncTask arcProgressAsyncTask;
    ArcProgress arcProgress;
    ThreadControl threadControl;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startbtn_layout);
        completedexercises=0;
        mAdView = findViewById(R.id.bannerads);
        gifImageView = findViewById(R.id.back_gif);
        skip_btn = findViewById(R.id.skip_btn);
        arcProgress = findViewById(R.id.arc_progress);
        sharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        databaseHelper=new DatabaseHelper(this);
        // Index of the current exercise in RoutineExercises.list; a missing key gives 0, the first
        // exercise.
        completedexercises = sharedPreferences.getInt("recomplete", 0);
        // An empty player keeps the isPlaying and stop calls in onPause and onDestroy working when
        // sound is off; it is replaced only when sound is on.
        mPlayer = new MediaPlayer();
        threadControl = new ThreadControl();
        arcProgressAsyncTask = new ArcProgressAsyncTask();



        //AdMob
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The banner is made visible only once an ad has loaded.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });

        //SetData
        query="SELECT * FROM SoundOnOff";
        data= databaseHelper.getdata(query);
        // Each row overwrites OnOff, so the last row's second column decides.
        while(data.moveToNext()) {
            OnOff= data.getString(1);
        }

        // Any value other than "true" plays nothing.
        switch (OnOff) {
            case "true":
                mPlayer = MediaPlayer.create(this,R.raw.countdownvoice);
                mPlayer.start();
                break;
            case "false":
                break;
        }

        gifImageView.setBackgroundResource(RoutineExercises.list.get(completedexercises).getGif());
        // Runs doInBackground on a worker thread; the UI thread gets onProgressUpdate and
        // onPostExecute.
        arcProgressAsyncTask.execute();



        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(true) interrupts the sleeping loop, and a cancelled AsyncTask does not
                // call onPostExecute, so RoutineDoingExercise is started only once.
                arcProgressAsyncTask.cancel(true);
                Intent intent = new Intent(RoutineStartBtnActivity.this, RoutineDoingExercise.class);
                overridePendingTransition(0, 0);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        // When the activity is finishing, the loop is left to onDestroy to cancel rather than
        // paused.
        if(!isFinishing()){
            threadControl.pause();
        }
        // Position is saved only if the voice was playing, so a finished or silent player is not
        // resumed.
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            length = mPlayer.getCurrentPosition();
            pause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on first start, before any pause.
        threadControl.resume();
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling first stops onPostExecute from opening RoutineDoingExercise after back was
        // pressed.
        arcProgressAsyncTask.cancel(true);
        Intent intent = new Intent(RoutineStartBtnActivity.this, MainActivity.class);
        intent.putExtra("section", "beginner");
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling threadControl makes the loop stop at its isCancelled check, and cancel(true)
        // breaks it out of a sleep.
        threadControl.cancel();
        arcProgressAsyncTask.cancel(true);
        mPlayer.stop();
        finish();
    }

    private class ArcProgressAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Values 0 to 10 are published, 11 updates about a second apart. Example: after 10
                // is shown, the counter becomes 11 and the loop ends.
                while (elapsedSeconds<=10) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled()) {
                        break;
                    }
                    // Progress is published before the sleep, so the arc shows 0 at once instead
                    // of after one second.
                    publishProgress();
                    Thread.sleep(1000);
                    elapsedSeconds++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            arcProgress.setProgress(elapsedSeconds);
        }


        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Intent intent = new Intent(RoutineStartBtnActivity.this, RoutineDoingExercise.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // Finishing removes the countdown from the back stack, so back from the exercise
            // screen does not return here.
            finish();
            overridePendingTransition(0, 0);
        }
    }
}
