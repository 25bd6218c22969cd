package com.dorvovex.internetbox.fcm;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

/**
 * Static helpers around Google Play Services and the Firebase instance token; holds no state of
 * its own.
 */
public class FcmManager {

    private static final String TAG = "FcmManager";

    /**
     * Check the device to make sure it has the Google Play Services APK. If
     * it doesn't, display a dialog that allows users to download the APK from
     * the Google Play Store or enable it in the device's system settings.
     */
    public static void checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        Activity activity = AppHolder.getCurrentActivity();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                // 9000 is the request code the current activity will see if the dialog's
                // resolution returns a result to it.
                googleApiAvailability.getErrorDialog(activity, result, 9000).show();
            } else {
                Log.i(TAG, "This device is not supported.");
                // Finishes the current activity only when the error cannot be resolved by the
                // user; an unresolvable error ends that screen.
                activity.finish();
            }
        }
    }

    public static String getPushNotificationsToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    public static String getCameraPushNotificationsToken() {
        String token = getPushNotificationsToken();
        if (!TextUtils.isEmpty(token)) {
            // The "@" prefix marks the token as the camera variant; an empty or null token is
            // returned unchanged, without the prefix.
            token = "@" + token;
        }
        return token;
    }

}
