package com.adobe.target.mobile;

import android.app.Activity;
import android.widget.Toast;

/**
 * Used to publish a Toast to the screen
 */
class ToastHelper {

    /**
     * Shows a Toast with the given message on the given {@link Activity}
     */
    static void showToast(Activity activity, String message) {
        // Silently skips when there is no activity or the message is empty.
        if (activity != null && !MobileUtils2.isNullOrEmpty(message)) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
