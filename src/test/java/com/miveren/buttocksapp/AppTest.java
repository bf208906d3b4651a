package com.miveren.buttocksapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dalvik.system.CloseGuard;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the app's database and preferences, and ways to open and drive screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final DatabaseHelper db = new DatabaseHelper(app);
    protected final SharedPreferences prefs = app.getSharedPreferences("mypreferences", Context.MODE_PRIVATE);

    // The host plays every sound, as a device with its codecs would. The app leaves its cursors
    // and databases open, and the reports of that would fill the output.
    @Before
    public void setUpHost() {
        CloseGuard.setEnabled(false);
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    protected String value(String sql) {
        Cursor cursor = db.getdata(sql);
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen), screen);
    }

    protected static <T extends Activity> T open(Intent intent, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    // The intent that the given screen started last, checked to open the given screen.
    protected static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    // Opens the screen that the given one started, as the app would.
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(assertStarted(from, screen), screen);
    }

    protected static void assertOpened(Activity from, Class<?> screen, String section) {
        assertEquals(section, assertStarted(from, screen).getStringExtra("section"));
    }

    protected static MainActivity main(String section) {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("section", section), MainActivity.class);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    // What a timed screen shows after the given time, its updates delivered.
    protected static int after(long millis, IntSupplier shown) throws InterruptedException {
        Thread.sleep(millis);
        idle();
        return shown.getAsInt();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static int drawableOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // The key of today's Daily_report rows.
    protected static String today() {
        Date now = new Date();
        return new SimpleDateFormat("d").format(now) + new SimpleDateFormat("EE", Locale.ENGLISH).format(now);
    }

    // MainActivity on the given section, turned to its report tab.
    protected static MainActivity report(String section) {
        MainActivity main = main(section);
        ((ViewPager) main.findViewById(R.id.container)).setCurrentItem(2);
        idle();
        return main;
    }

    // Scrolls the days list to its end and back: each row that shows, its view reused, has the
    // rest icon only on every fourth day.
    protected static void assertRestIconsAfterScrolling(RecyclerView days) {
        days.scrollBy(0, 100000);
        days.scrollBy(0, -100000);
        for (int row = 0; row < days.getChildCount(); row++) {
            View item = days.getChildAt(row);
            assertEquals(days.getChildAdapterPosition(item) % 4 == 3, item.findViewById(R.id.restimage).getVisibility() == View.VISIBLE);
        }
    }

    // With no music on the device and the built-in loop off, the track buttons start nothing.
    protected static void assertTrackButtonsDoNothing(Activity screen) {
        click(screen.findViewById(R.id.select));
        click(screen.findViewById(R.id.playselect));
        click(screen.findViewById(R.id.playnext));
        assertFalse(MediaPlayerManager.isInitialized());
    }

    // Types a weight and a height into the edit dialog that the button opens, then presses OK.
    protected static void edit(View button, String weight, int heightUnit, String height) {
        click(button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.weighttext)).setText(weight);
        click(dialog.findViewById(heightUnit));
        ((EditText) dialog.findViewById(R.id.heighttext)).setText(height);
        click(dialog.findViewById(R.id.ok_btn));
    }

    /** The device's music, as the media store lists it. */
    public static class DeviceMusic extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "/sdcard/Music/first.mp3"});
            cursor.addRow(new Object[]{2, "/sdcard/Music/second.mp3"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
