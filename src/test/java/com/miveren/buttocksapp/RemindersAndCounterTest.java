/*
 * Checks the reminder alarms that MyService schedules once MainActivity starts it, the
 * notification one of those alarms posts, and the counter screen's ticking. The service is built
 * by hand from the intent MainActivity started, since Robolectric records service starts without
 * running them. The first test shifts the default time zone to control the local hour, and
 * restoreTimeZone puts the saved zone back after each test so later tests see the original.
 */
package com.miveren.buttocksapp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.IntSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily reminders that MainActivity starts, and the counter screen. */
public class RemindersAndCounterTest extends AppTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreTimeZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void mainActivityStartsTheServiceThatSetsTheNineAndTenPmReminders() {
        MainActivity main = main("beginner");
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(MyService.class.getName(), service.getComponent().getClassName());
        // Started at half past eleven at night, both reminders first ring the next day.
        long now = System.currentTimeMillis();
        // Picks a zone offset that puts local time at 23:30: 84600000 ms is 23.5 hours, so adding
        // floorMod(23.5 h minus the UTC time of day, 24 h) to the UTC time of day lands on 23:30
        // whatever now is.
        TimeZone.setDefault(new SimpleTimeZone((int) Math.floorMod(84600000L - now % 86400000L, 86400000L), "late"));
        Robolectric.buildService(MyService.class, service).create().startCommand(0, 1);

        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(2, alarms.size());
        List<Integer> hours = new ArrayList<>();
        // Each alarm must fall on the hour, after now, repeat daily and target
        // AlarmNotificationReceiver; the hours are sorted because scheduling order isn't checked,
        // and must come out as 9 and 22.
        for (int i = 0; i < 2; i++) {
            Calendar time = Calendar.getInstance();
            time.setTimeInMillis(alarms.get(i).triggerAtTime);
            assertEquals(0, time.get(Calendar.MINUTE));
            assertTrue(alarms.get(i).triggerAtTime > now);
            assertEquals(AlarmManager.INTERVAL_DAY, alarms.get(i).interval);
            assertEquals(AlarmNotificationReceiver.class.getName(), shadowOf(alarms.get(i).operation).getSavedIntent().getComponent().getClassName());
            hours.add(time.get(Calendar.HOUR_OF_DAY));
        }
        Collections.sort(hours);
        assertEquals(Arrays.asList(9, 22), hours);
    }

    @Test
    public void aReminderPostsTheNotificationThatOpensTheApp() throws Exception {
        Robolectric.buildService(MyService.class).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Fires the first scheduled alarm's PendingIntent directly and idles, so the receiver
        // posts notification id 1, whose tap intent must open MainActivity.
        shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(notifications).getNotification(1);
        assertEquals("Buttocks Workouts", shadowOf(reminder).getContentTitle().toString());
        assertEquals("Good Health Comes From Daily Workout.", shadowOf(reminder).getContentText().toString());
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue(open(tap, MainActivity.class).findViewById(R.id.days_recycler_view) != null);
    }

    @Test
    public void counterCountsEachSecondHoldsWhilePausedAndStopsWhenDestroyed() throws InterruptedException {
        ActivityController<com.miveren.buttocksapp.Test> controller = Robolectric.buildActivity(com.miveren.buttocksapp.Test.class).setup();
        TextView view = controller.get().findViewById(R.id.textview);
        IntSupplier count = () -> Integer.parseInt(view.getText().toString());
        // Readings go through after with growing waits: a rise shows ticking, equal readings
        // across a pause show the count holding, and after finish and destroy the count must stay
        // the same.
        int first = after(300, count);
        assertTrue(after(1200, count) > first);
        controller.pause();
        int held = after(1100, count);
        assertEquals(held, after(1200, count));
        controller.resume();
        int resumed = after(1200, count);
        assertTrue(resumed > held);
        controller.get().finish();
        controller.pause().stop().destroy();
        int last = after(1100, count);
        assertEquals(last, after(1200, count));
    }
}
