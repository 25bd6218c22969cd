/*
 * Handles a reminder broadcast: when the intent carries the set-up reminder action and the
 * application reports it is not yet paired, it posts a notification that opens the welcome screen
 * and shows the reminder text from resources.
 */
package com.dorvovex.internetbox.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.WelcomeActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NotificationScheduler;

public class AlarmReceiver extends BroadcastReceiver {

  public static final String ACTION_REMINDER_SET_UP_APP = "com.dorvovex.internetbox.ACTION_REMINDER_SET_UP_APP";

  @Override
  public void onReceive(Context context, Intent intent) {
    // Both conditions must hold, so a reminder that arrives after pairing does nothing.
    if(intent.getAction().equals(ACTION_REMINDER_SET_UP_APP) && !IBAppHolder.getApp().isPaired()) {
      NotificationScheduler.showNotification(context, WelcomeActivity.class, context.getString(R.string.SetUpHomeAppReminderText));
    }
  }
}
