/*
 * Schedules and cancels one wake-up broadcast to AlarmReceiver. scheduleAlarm chooses a delay of
 * 34, 24 or 14 hours from the hour one minute ahead, and sets the alarm on elapsed real time.
 * cancelAlarm rebuilds an equal PendingIntent when none is held, so it can cancel an alarm that
 * another instance scheduled.
 */
package com.belveria;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Calendar;

public class AlarmScheduler {

    public PendingIntent alarmIntent;
    public Context context;
    public AlarmManager alarmManager;

    public AlarmScheduler(final Context context){
        this.context = context;
    }

    /**
     * Request code 0, the same receiver class and the fixed action give a matching PendingIntent
     * on every call, which is what lets cancelAlarm find the scheduled one.
     */
    private PendingIntent reminderIntent(){
        // Create an Intent to broadcast to the AlarmReceiver
        final Intent notificationIntent = new Intent(context,
                AlarmReceiver.class);
        notificationIntent.setAction("VirtualPetAction");

        // Create an PendingIntent that holds the NotificationIntent
        return PendingIntent.getBroadcast(
                context, 0, notificationIntent, 0);
    }

    public void scheduleAlarm(){
        final Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MINUTE, 1);

        alarmIntent = reminderIntent();

        // Get the AlarmManager service
        alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        // hours until the alarm, depending on the current hour of day
        int time = 34;


        // This is the hour one minute from now. For example, 09:59:30 becomes 10:00:30, hour 10,
        // which takes the 24-hour branch.
        final int hour = cal.get(Calendar.HOUR_OF_DAY);

        if (hour < 10)
        {
            // 34 hours is 122,400,000 ms, well inside int range for the int product passed to set
            // below.
            time = 17 * 2;
        }
        else if (hour < 20)
        {
            time = 12 * 2;
        }
        else
        {
            time = 7 * 2;
        }


        // Set single alarm
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + time * 60 * 60 * 1000, alarmIntent);
    }

    public void cancelAlarm(){
        if (alarmIntent == null)
            alarmIntent = reminderIntent();
        alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);
        alarmIntent = null;
        alarmManager = null;

    }
}
