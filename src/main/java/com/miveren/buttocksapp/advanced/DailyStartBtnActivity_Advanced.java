/*
 * Runs a countdown screen before an advanced-plan exercise: it shows the next exercise's GIF,
 * optionally plays a countdown voice, and fills an arc from 0 to 10 over about eleven seconds
 * before opening DailyDoingExercise_Advanced. The worker AsyncTask and the lifecycle methods share
 * ThreadControl and the elapsedSeconds counter, and onPause and onResume pause and resume both the
 * worker and the MediaPlayer. The skip button, Back and onDestroy all cancel the task, so a
 * cancelled countdown does not reach onPostExecute and open the exercise screen a second time.
 */
package com.miveren.buttocksapp.advanced;

import android.content.Context;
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

public class DailyStartBtnActivity_Advanced extends AppCompatActivity {

    TextToSpeech tts;
    DatabaseHelper databaseHelper;
    GifImageView gifImageView;
    MediaPlayer mPlayer;
    GifDrawable gifFromResource;
    ArcProgress arcProgress;
    ArcProgressAsyncTask arcProgressAsyncTask;
    SharedPreferences sharedPreferences;
    int length, completedexercises, day;
    boolean pause;
    String OnOff,query;
    SharedPreferences.Editor editor;
    Cursor data;
    ThreadControl threadControl;
    /**
     * Seconds counted by the worker and read on the UI thread to set the arc; it starts at 0 and
     * ends at 11.
     */
    int elapsedSeconds;
    AdView mAdView;
    Button skip_btn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_start_btn_advanced);

        mAdView = findViewById(R.id.bannerads);
        gifImageView = findViewById(R.id.back_gif);
        skip_btn = findViewById(R.id.skip_btn);
        arcProgress = findViewById(R.id.arc_progress);
        sharedPreferences = getSharedPreferences("mypreferences", Context.MODE_PRIVATE);
        databaseHelper = new DatabaseHelper(this);
        // An empty player is made up front, so onPause and onDestroy can call isPlaying even when
        // sound is off and no clip is created.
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

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // UK English is set only when the engine reports a status other than ERROR.
                if (status != TextToSpeech.ERROR)
                    tts.setLanguage(Locale.UK);
            }
        });

        day = sharedPreferences.getInt("position_advanced", 0);


        // The number of exercises already completed that day is used below as an index into
        // DailyExercises_Advanced.list, so it picks the next exercise: with 2 done, item 2, the
        // third, is shown.
        query = "SELECT Col_Day_Exercises_Completed FROM Daily_Exercises_advanced WHERE Col_Day='" + day + "'";
        data = databaseHelper.getdata(query);


        while (data.moveToNext()) {
            completedexercises = Integer.parseInt(data.getString(0));
            try {
                gifFromResource = new GifDrawable(getResources(), DailyExercises_Advanced.list.get(completedexercises).getGif());
                gifImageView.setBackground(gifFromResource);
            } catch (Exception e) {
                // Any failure while loading the GIF is only logged, and the background is left
                // unset.
                Log.d("error", e.getMessage());
            }
        }


        query="SELECT * FROM SoundOnOff";
        data=databaseHelper.getdata(query);
        while(data.moveToNext())
        {
            // Column 1 of the last SoundOnOff row decides the sound; only the string "true" starts
            // the countdown clip.
            OnOff=data.getString(1);
        }
        switch(OnOff)
        {
            case "true":
                mPlayer = MediaPlayer.create(this, R.raw.countdownvoice);
                mPlayer.start();
                break;
        }

        arcProgressAsyncTask.execute();


        skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling first stops the worker, so its onPostExecute does not also launch the
                // exercise screen.
                arcProgressAsyncTask.cancel(true);
                Intent intent = new Intent(DailyStartBtnActivity_Advanced.this, DailyDoingExercise_Advanced.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
        if (!isFinishing())
            threadControl.pause();
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            // The playback position is saved so that onResume can seek back to it; pause marks
            // that there is a clip to restart.
            length = mPlayer.getCurrentPosition();
            pause = true;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        threadControl.resume();
        if (pause) {
            mPlayer.seekTo(length);
            mPlayer.start();
            pause = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Besides closing, Back opens MainActivity on its advanced section with CLEAR_TOP, which
        // drops activities above an existing MainActivity in the task.
        super.onBackPressed();
        arcProgressAsyncTask.cancel(true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("section", "advanced");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        overridePendingTransition(0, 0);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);

    }

    @Override

    protected void onDestroy() {
        super.onDestroy();
        threadControl.cancel();
        arcProgressAsyncTask.cancel(true);

        if (mPlayer.isPlaying()) {
            mPlayer.stop();
        }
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
                // Progress is published before the increment, so the arc shows 0 through 10; after
                // the pass at 10 the counter is 11 and the loop ends, about eleven seconds in
                // total.
                while (elapsedSeconds <= 10) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled())
                        return null;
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
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            // Reached only when the countdown runs out without being cancelled.
            Intent intent = new Intent(DailyStartBtnActivity_Advanced.this, DailyDoingExercise_Advanced.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            overridePendingTransition(0, 0);
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
            overridePendingTransition(0, 0);

        }
    }


}
