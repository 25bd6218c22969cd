/*
 * Runs the reminder path end to end: NotificationScheduler books the alarm on the shadow
 * AlarmManager, the test fires it by hand, and the main looper is drained so AlarmReceiver can
 * post its notification. The notification's text and tap target are then read back.
 */
package com.dorvovex.internetbox.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.utils.NotificationScheduler;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The set-up reminder the welcome screen offers: the alarm it schedules reaches AlarmReceiver, which reminds a user who
 * has not paired the app yet and leads to the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void theReminderAlarmRemindsAnUnpairedUserToSetUpTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The reminder is set for the current moment, so it is the next alarm the shadow holds.
        NotificationScheduler.setReminder(app, AlarmReceiver.class, Calendar.getInstance());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        // Without draining the main looper the receiver's work would not have run and no
        // notification would be found.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up under id 1, the id the reminder is expected to be posted with.
        Notification reminder = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.SetUpHomeAppReminderText), shadowOf(reminder).getContentText().toString());
        // The last of the pending intent's saved intents is the one a tap brings to the front, so
        // it must name the welcome screen.
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntents()[shadowOf(reminder.contentIntent).getSavedIntents().length - 1];
        assertEquals(WelcomeActivity.class.getName(), tap.getComponent().getClassName());
    }
}
