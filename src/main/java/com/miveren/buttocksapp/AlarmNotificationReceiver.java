/*
 * Posts a reminder notification whenever this receiver gets a broadcast. Tapping the notification
 * opens MainActivity, and the notification then clears itself.
 */
package com.miveren.buttocksapp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

public class AlarmNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once, so a second tap on a stale
        // notification does not reopen MainActivity through it.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_ONE_SHOT);
        // The later setDefaults call replaces the DEFAULT_ALL set here, so only the default sound
        // and lights take effect.
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(seticon())
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), seticon()))
                .setContentTitle("Buttocks Workouts")
                .setContentIntent(pendingIntent)
                .setContentText("Good Health Comes From Daily Workout.")
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentInfo("Info");

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 means each new broadcast replaces the previous reminder instead of adding
        // another one.
        notificationManager.notify(1, builder.build());
    }
    public int seticon(){
        return R.drawable.notification_icon;
    }
}
