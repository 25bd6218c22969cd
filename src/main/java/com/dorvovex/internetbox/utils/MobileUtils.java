package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.util.TypedValue;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.BaseMobileUtils;

/**
 * This is a simple utility class holding various static methods for mobile phones
 *
 */
public class MobileUtils extends BaseMobileUtils {
    public static float convertDpToPixel(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Any difference in version code counts as a change, including a downgrade and a minor bump,
     * even though the method name says major.
     */
    public static boolean isMajorVersionChange() {
        int currentVersionCode = AppHolder.getAppVersionCode();
        int prevVersionCode = AppDataManager.getInstance().getAppVersionCode();
        return currentVersionCode != prevVersionCode;
    }

    /**
     * Whether the phone's active network is connected.
     */
    public static boolean isInternetConnectionAvailable() {
        ConnectivityManager cm = (ConnectivityManager) AppHolder.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Makes the device to vibrate.
     */
    public static void vibrate() {
        Vibrator v = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
        // This single vibration ignores the ringer mode, unlike startVibrateLoop.
        v.vibrate(500); //half a second
    }

    /**
     * Makes the device's vibrator to vibrate in loop. To stop it, use
     * {@link #stopVibrateLoop() stopVibrateLoop}
     */
    public static void startVibrateLoop() {
        if (isVibrationEnabled()) {
            Vibrator v = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
            long[] pattern = {500, 500}; // wait for 500ms, then vibrate for 500ms
            // A repeat index of 0 loops the pattern until stopVibrateLoop cancels it.
            v.vibrate(pattern, 0); // repeat the whole pattern forever
        }
    }

    /**
     * Stops the loop started by {@link #startVibrateLoop() startVibrateLoop}
     */
    public static void stopVibrateLoop() {
        Vibrator v = (Vibrator) AppHolder.getSystemService(Context.VIBRATOR_SERVICE);
        v.cancel();
    }

    /**
     * The loop is allowed in vibrate mode and in normal mode, and not in silent mode.
     */
    private static boolean isVibrationEnabled() {
        AudioManager audioManager = (AudioManager) AppHolder.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioManager.getRingerMode();
        return ringerMode == AudioManager.RINGER_MODE_VIBRATE || ringerMode == AudioManager.RINGER_MODE_NORMAL;
    }
}
