/*
 * When created, the service schedules two daily repeating alarms, each broadcasting to
 * AlarmNotificationReceiver. It offers no binding, and because it returns START_NOT_STICKY the
 * system does not restart it after killing it.
 */
package com.miveren.buttocksapp;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import java.util.Calendar;

public class MyService extends Service
{

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        startAlarm(true);

    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        return START_NOT_STICKY;


    }

    // Schedules the daily reminders at 9:00 and 22:00
    private void startAlarm(boolean isNotification)
    {

        AlarmManager alarmManager = (AlarmManager) getSystemService(Service.ALARM_SERVICE);

        // The loop index is also the PendingIntent request code: 0 for the morning alarm and 1 for
        // the evening one. With one shared code the two identical intents would match, and the
        // second alarm would replace the first.
        for(int i  = 0;i <2 ;i++)
        {

            if (i == 0) {
                // Only hour and minute are set; seconds come from the current time. If that time
                // has passed today, the first trigger is tomorrow's.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 9);
                calendar.set(Calendar.MINUTE, 0);
                // For example, at 10:30 the 9:00 time has already passed and moves to tomorrow,
                // while 22:00 stays today.
                if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);

                Intent intentAlarm = new Intent(this, AlarmNotificationReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, intentAlarm, 0);

                if (!isNotification) {

                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);

                } else {

                    // Repeats every INTERVAL_DAY from the first trigger. Scheduling again with the
                    // same request code replaces this alarm rather than adding a second.
                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY,pendingIntent);

                }
            }
            else if(i ==1){

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, 22);
                calendar.set(Calendar.MINUTE, 0);
                if (calendar.before(Calendar.getInstance())) calendar.add(Calendar.DATE, 1);

                Intent intentAlarm = new Intent(this, AlarmNotificationReceiver.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, i, intentAlarm, 0);

                if (!isNotification) {

                    alarmManager.set(AlarmManager.RTC_WAKEUP, SystemClock.elapsedRealtime() + 3000, pendingIntent);

                } else {

                    alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),AlarmManager.INTERVAL_DAY, pendingIntent);

                }

            }
        }

    }

}
