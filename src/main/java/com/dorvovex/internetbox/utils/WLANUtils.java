/*
 * Helpers for the guest WLAN screens: opening the guest password screen, showing the WLAN-off and
 * disable-guest dialogs, and mapping a timer length in seconds to a GuestWLANTimer. Each UI helper
 * gets the foreground activity from AppHolder when it is called. The guest dialogs reach back
 * through WLANUtilsClientInterface to switch the network or read its details.
 */
package com.dorvovex.internetbox.utils;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.ShowPasswordActivity;
import com.dorvovex.internetbox.controller.settings.WLANController;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.WiFiDetails;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class WLANUtils {

    private final static String TAG = "WLANUtils";

    /**
     * Passes the SSID, the password, the QR code form of the encryption and the app's current WiFi
     * reset flag as extras to ShowPasswordActivity, which is started from the foreground activity.
     */
    public static void launchShowGuestWLANPassword(String network, String password, EncryptionType encryptionName) {
        Log.d(TAG, "launchShowGuestWLANPassword");
        Activity activity = AppHolder.getCurrentActivity();
        Intent details = new Intent(activity, ShowPasswordActivity.class);
        details.putExtra("NAME", network);
        details.putExtra("PASSWORD", password);
        details.putExtra("ENCRYPTION", encryptionName.getQrCode());
        details.putExtra("PAUSE_AUTHORISATION", IBAppHolder.getApp().isWifiReset());
        activity.startActivity(details);
    }

    public static void showWiFiOffDialog() {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity!=null) {
            String title;
            // Starlink is checked before Starlite, so a device that reports both gets the Starlink
            // text.
            if (DeviceInfo.isPairedWithStarlink()) {
                title = activity.getString(R.string.YouHaveTournWLANStarlink);
            }
            else if (DeviceInfo.isPairedWithStarlite()) {
                title = activity.getString(R.string.YouHaveTournWLANStarlite);
            }
            else {
                title = activity.getString(R.string.YouHaveTournWLAN);
            }
            IBAppHolder.getDialogAPI().showWLANIsOffDialog(title , v -> NavigationUtils.startHomeActivity());
        }
    }


    public static void showGuestWLANInfoDialog(boolean newValueIsOn, WLANUtilsClientInterface clientInterface) {

        IBAppHolder.getApp().setWifiResetInfo(false);
    }

    public static void showDisableGuestWlanDialog(WLANUtilsClientInterface clientInterface) {
        Activity activity = AppHolder.getCurrentActivity();
        if (activity != null) {
            // Confirming turns the guest network off with a timer of 0 seconds; the other button
            // shows the guest password instead.
            IBAppHolder.getDialogAPI().showConfirmationDisableGuestWLANPasswordDialog(v -> clientInterface.setGuestWLAN(false, 0), v -> showGuestWlanPassword(clientInterface));
        }
    }

    public static void showGuestWlanPassword(WLANUtilsClientInterface clientInterface) {
        Log.d(TAG, "handleWLANReset showGuestWlanPassword");
        InternetBoxApplication application = IBAppHolder.getApp();
        WiFiDetails model = clientInterface.getWlanController().getDetails(WLANEventType.GUEST);
        // When there are no guest details, the reset flag is cleared, but only if it is currently
        // set.
        if (model != null) {
            Activity activity = AppHolder.getCurrentActivity();
            if(activity!=null) {
                launchShowGuestWLANPassword(model.getSSID(), model.getPassword(), model.getEncryption());
            }
        }
        else if(application.isWifiResetInfo()) {
            Log.d(TAG, "handleWLANReset showGuestWlanPassword model null");
            application.setWifiResetInfo(false);
        }
    }

    /**
     * 0 maps to DISABLED, and anything above the six-hour length maps to ACTIVE_24_H. Everything
     * else, including exactly six hours and negative input, maps to ACTIVE_6_H.
     */
    public static GuestWLANTimer calculateTimerSetting(long timeInSeconds) {
        if (timeInSeconds == 0) {
            return GuestWLANTimer.DISABLED;
        } else if (timeInSeconds > GuestWLANTimer.ACTIVE_6_H.toSeconds()) {
            return GuestWLANTimer.ACTIVE_24_H;
        }
        return GuestWLANTimer.ACTIVE_6_H;
    }

    public static long calculateRemainingTimeInSec(GuestWLANTimer timer) {
        return timer.toSeconds();
    }

    /**
     * Implemented by the screen that hosts the guest dialogs, so the helpers can switch the
     * network and read its details.
     */
    public interface WLANUtilsClientInterface{

        void setGuestWLAN(boolean active, int seconds);
        WLANController getWlanController();
    }
}
