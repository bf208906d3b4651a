/*
 * Shows a splash image, animates it, and after a short delay opens MainActivity in its beginner
 * section, then closes itself. DELAY_TIME_OUT drives both the handler timeout and the animation
 * lengths, so changing it keeps them in step.
 */
package com.miveren.buttocksapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.appolica.flubber.Flubber;

import spencerstudios.com.bungeelib.Bungee;

public class SplashActivity extends Activity {

  long DELAY_TIME_OUT;

  ImageView imageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // 5 * 100 gives 500 ms, so each animation below runs for 400 ms and ends before the handler
    // fires.
    DELAY_TIME_OUT = 5 * 100;
    imageView = (ImageView) findViewById(R.id.welcomtext);

    Bungee.windmill(this);

    new Handler().postDelayed(new Runnable() {

      @Override
      public void run() {
        Intent i = new Intent(SplashActivity.this, MainActivity.class);
        i.putExtra("section", "beginner");
        startActivity(i);
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish();
      }
    }, DELAY_TIME_OUT);


    Flubber.with()
        .animation(Flubber.AnimationPreset.SLIDE_DOWN)
        .repeatCount(0)
        .duration(DELAY_TIME_OUT - 100)
        .createFor(imageView)
        .start();

    Flubber.with()
        .animation(Flubber.AnimationPreset.ZOOM_IN)
        .repeatCount(0)
        .duration(DELAY_TIME_OUT - 100)
        .createFor(imageView)
        .start();

    Flubber.with()
        .animation(Flubber.AnimationPreset.FLASH)
        .repeatCount(1)
        .duration(DELAY_TIME_OUT - 100)
        .createFor(imageView)
        .start();
  }

    @Override
    public void onBackPressed() {

        // Back kills the app's own process by its pid, so the pending delayed start of
        // MainActivity never runs.
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
        finish();
        overridePendingTransition(0, 0);
    }
}
