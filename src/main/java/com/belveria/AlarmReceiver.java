/*
 * Posts the reminder notification each time the alarm broadcast arrives. On API 26 and up it first
 * registers the notification channel and builds on that channel, then adds a tap intent for
 * MainActivity and posts under a fixed id.
 */
package com.belveria;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the reminder alarm of AlarmScheduler and posts a notification that opens the launcher.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The same id is passed on every alarm, so createNotificationChannel reuses the existing
     * channel rather than adding another.
     */
    static final String CHANNEL_ID = "reminder";
    /**
     * Because the id is fixed, a new reminder replaces one that is still shown instead of stacking
     * beside it.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist only from Android O, and builders on older versions take no
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }

        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

        // With setAutoCancel the notification goes away when it is tapped.
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(openApp)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
