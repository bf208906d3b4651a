package com.miveren.buttocksapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the app's database and preferences, and ways to open and drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    final DatabaseHelper db = new DatabaseHelper(app);
    final SharedPreferences prefs = app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

    // The host plays every sound, as a device with its codecs would. The app leaves its cursors
    // and databases open, and the reports of that would fill the output.
    @Before
    public void setUpHost() {
        CloseGuard.setEnabled(false);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    String value(String sql) {
        Cursor cursor = db.getdata(sql);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // Opens the screen that the given one started, as the app would.
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(next, screen);
    }

    static void assertOpened(Activity from, Class<?> screen, String section) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(section, next.getStringExtra("section"));
    }

    static MainActivity main(String section) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("section", section), MainActivity.class);
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
