/*
 * Schedules, cancels and shows a single reminder notification. setReminder first cancels any
 * earlier alarm, then enables the given broadcast receiver component and sets a wake-up alarm that
 * broadcasts a fixed action to it. cancelReminder disables that receiver and cancels the matching
 * alarm. showNotification posts a notification that opens cls on top of its parent stack.
 */
package com.dorvovex.internetbox.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.Calendar;

public class NotificationScheduler {
    public static final int ALARM_REQUEST_CODE = 1;

    /**
     * Cancelling first and then re-enabling leaves the receiver enabled with only the new alarm
     * pending. RTC_WAKEUP uses wall-clock time from the Calendar and wakes the device when it
     * fires.
     */
    public static void setReminder(Context context, Class<?> cls, Calendar calendar)
    {
        cancelReminder(context, cls);

        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        intent1.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        // Request code and action match those in cancelReminder, so PendingIntent matching lets
        // cancelReminder find and cancel this alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    public static void cancelReminder(Context context, Class<?> cls) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();

        // While no reminder is set, the disabled receiver component gets no broadcasts;
        // DONT_KILL_APP keeps the running process alive.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);

        Intent intent1 = new Intent(context, cls);
        intent1.setAction("com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP");
        PendingIntent sender = PendingIntent.getBroadcast(context, ALARM_REQUEST_CODE,
                intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(sender);
        // Cancelling the PendingIntent itself, not only the alarm, invalidates it so it can no
        // longer be sent.
        sender.cancel();
    }

    public static void showNotification(Context context, Class<?> cls, String notificationText) {
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Intent notificationIntent = new Intent(context, cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The back stack is built from the parent activities declared for cls, so back from the
        // opened screen leads through them.
        stackBuilder.addParentStack(cls);
        stackBuilder.addNextIntent(notificationIntent);


        PendingIntent contentIntent = stackBuilder.getPendingIntent(ALARM_REQUEST_CODE, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = new NotificationWithAppIconBuilder(AppHolder.getContext(), "default")
                .setContentText(notificationText)
                .setAutoCancel(true)
                .setOngoing(false)
                .setSound(alarmSound)
                .setContentIntent(contentIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setCategory(Notification.CATEGORY_ALARM);

        // The fixed notification id 1 makes each new reminder replace the previous one instead of
        // stacking.
        IBAppHolder.getNotificationManager().notify(1, notification.build());
    }

}
