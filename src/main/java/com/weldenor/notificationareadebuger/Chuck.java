/*
 * Static helpers for a debug screen: one builds an intent that opens its MainActivity, the other
 * deletes stored transactions through the content provider and clears the notification buffer.
 */
package com.weldenor.notificationareadebuger;

import android.content.Context;
import android.content.Intent;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.notificationareadebuger.internal.data.ChuckContentProvider;
import com.weldenor.notificationareadebuger.internal.support.NotificationHelper;
import com.weldenor.notificationareadebuger.internal.ui.MainActivity;

public class Chuck {

    public static Intent getLaunchIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an activity,
        // such as the application.
        return new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void clean() {
        // No selection or arguments are passed, so the delete is not narrowed to particular rows.
        AppHolder.getApp().getContentResolver().delete(ChuckContentProvider.TRANSACTION_URI, null, null);
        NotificationHelper.clearBuffer();
    }
}
