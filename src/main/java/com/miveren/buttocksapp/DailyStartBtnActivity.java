/*
 * Shows a countdown screen before a day's exercise, then opens DailyDoingExercise. onCreate reads
 * the day position from shared preferences and that day's completed-exercise count, which picks
 * the GIF shown as the background from DailyExercises.list. It plays a countdown sound only when
 * the SoundOnOff table says "true", then starts a background task that advances an arc once a
 * second. The lifecycle callbacks share threadControl with the task: onPause pauses it, onResume
 * resumes it, and onDestroy cancels it. Skip, task completion and back each start the next screen
 * without animation and finish this one.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class DailyStartBtnActivity extends AppCompatActivity {
    ArcProgress arcProgress;
    Button skip_btn;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    MediaPlayer mPlayer;
    /**
     * Written by the background thread and read on the UI thread in onProgressUpdate; it counts
     * from 0 upward.
     */
    int progress;
    ArcProgressAsyncTask arcProgressAsyncTask;
    DatabaseHelper databaseHelper;
    String query,OnOff;
    Cursor data;
    int day,completedexercises;
    GifImageView gifImageView;
    GifDrawable gifFromResource;
    ThreadControl threadControl;
    /**
     * Playback position saved in onPause so onResume can continue the sound from the same point.
     */
    int length;
    boolean pause;
    AdView mAdView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startbtn_layout);
        mAdView = (AdView) findViewById(R.id.bannerads);
        gifImageView = (GifImageView) findViewById(R.id.back_gif);
        skip_btn = (Button) findViewById(R.id.skip_btn);
        arcProgress = (ArcProgress) findViewById(R.id.arc_progress);
        sharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE
        );
        databaseHelper = new DatabaseHelper(this);
        // An empty player exists even when sound is off, so the isPlaying checks in onPause and
        // onDestroy always have an object to call.
        mPlayer = new MediaPlayer();
        threadControl = new ThreadControl();
        arcProgressAsyncTask = new ArcProgressAsyncTask();

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
        // The day position defaults to 0 when nothing has been saved yet.
        day = sharedPreferences.getInt("position",0);
        query = "SELECT Col_Day_Exercises_Completed FROM Daily_Exercises WHERE Col_Day='"+day+"'";
        data = databaseHelper.getdata(query);
        while(data.moveToNext()){
            // The completed count doubles as the index of the next exercise; with 3 completed,
            // list entry 3 (the fourth exercise) supplies the GIF. Any failure while loading the
            // GIF is logged, and the background stays as laid out.
            completedexercises = Integer.parseInt(data.getString(0));
            try {
                gifFromResource = new GifDrawable(getResources(), DailyExercises.list.get(completedexercises).getGif());
                gifImageView.setBackground(gifFromResource);
            }catch (Exception e){
                Log.d("error",e.getMessage());
            }
        }
        data.close();

        query = "SELECT * FROM SoundOnOff";
        data = databaseHelper.getdata(query);
        while(data.moveToNext()){
            // Keeps the second column of the last row as the sound setting.
            OnOff  = data.getString(1);
        }
        data.close();
        // Only the exact text "true" starts the countdown sound.
        switch(OnOff) {
            case "true":
                mPlayer = MediaPlayer.create(this,R.raw.countdownvoice);
                mPlayer.start();
                break;
            case "false":
                break;
        }

        arcProgressAsyncTask.execute();
        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel(true) interrupts the sleeping background thread; a cancelled AsyncTask
                // does not run onPostExecute, so this listener navigates itself.
                arcProgressAsyncTask.cancel(true);
                Intent intent = new Intent(DailyStartBtnActivity.this, DailyDoingExercise.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                overridePendingTransition(0,0);
                startActivity(intent);
                overridePendingTransition(0,0);
                finish();
                overridePendingTransition(0,0);

            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing is skipped when the activity is finishing, because it is leaving anyway.
        if(!isFinishing()){
            threadControl.pause();
        }
        if(mPlayer.isPlaying()){
            mPlayer.pause();
            length = mPlayer.getCurrentPosition();
            pause = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so resume is called once before any pause has
        // happened.
        threadControl.resume();
        // pause is true only if the sound was actually playing at onPause, which avoids restarting
        // a finished or never-started clip.
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        arcProgressAsyncTask.cancel(true);
        Intent intent = new Intent(DailyStartBtnActivity.this, MainActivity.class);
        intent.putExtra("section","beginner");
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

        threadControl.cancel();
        arcProgressAsyncTask.cancel(true);
        if(mPlayer.isPlaying()){
            mPlayer.stop();
        }
        finish();
    }

    private class ArcProgressAsyncTask extends AsyncTask<String,Void,String>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();


        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // Publishes at progress 0 through 10 with a one-second sleep after each, so the
                // countdown lasts about 11 seconds before onPostExecute runs.
                while(progress <= 10){
                    // threadControl is consulted before every tick, so a pause or cancel from the
                    // lifecycle callbacks takes effect between ticks; a cancelled state ends the
                    // task early.
                    threadControl.waitIfPaused();
                    if(threadControl.isCancelled()){
                        return null;
                    }
                    this.publishProgress();
                    Thread.sleep(1000);
                    progress += 1;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
            // Runs on the UI thread and copies the current tick into the arc.
            arcProgress.setProgress(progress);


        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Reached only when the task was not cancelled, which means the countdown ran to the
            // end.
            Intent intent = new Intent(DailyStartBtnActivity.this, DailyDoingExercise.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            overridePendingTransition(0,0);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
            overridePendingTransition(0,0);


        }
    }


}
