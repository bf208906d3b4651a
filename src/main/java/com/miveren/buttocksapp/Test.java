/*
 * Counts from 1 to 11 on screen, one step per second, on an AsyncTask worker, while the lifecycle
 * methods pause, resume and cancel that worker through a shared ThreadControl. The progress field
 * is written by the worker thread and read on the UI thread in onProgressUpdate.
 */
package com.miveren.buttocksapp;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class Test extends AppCompatActivity {


    TextView textView;
    int progress;
    DoingAsyncTask doingAsyncTask;
    ThreadControl threadControl;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        textView = (TextView) findViewById(R.id.textview);
        threadControl = new ThreadControl();
        doingAsyncTask = new DoingAsyncTask();
        doingAsyncTask.execute();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadControl.cancel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only when the activity is not finishing; a finishing activity goes on to
        // onDestroy, which cancels instead.
        if (!isFinishing())
            threadControl.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        threadControl.resume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
      // Cancelling with interrupt true wakes the worker out of Thread.sleep with
      // InterruptedException, which ends doInBackground; AsyncTask then skips onPostExecute.
      doingAsyncTask.cancel(true);

    }


        private class DoingAsyncTask extends AsyncTask<String, Void, String> {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... strings) {
try{
                // progress is raised before each publish, so starting at 0 the screen shows 1
                // through 11; the pass with progress 10 raises it to 11, and the next check stops
                // the loop.
                while (progress <= 10) {
                    threadControl.waitIfPaused();
                    if (threadControl.isCancelled())
                        return null;

                        progress++;
                        publishProgress();
                        Thread.sleep(1000);


                }
            }
            catch (InterruptedException e)
{
    e.printStackTrace();
}
                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
             textView.setText(String.valueOf(progress));
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);


            }
        }
}
