/*
 * Saves the two debug logging switches through AppDataManager and applies each one immediately.
 * The simple switch enables or disables Log, and the advanced switch toggles AdvancedLogsAppender
 * and Timber. Reading and clearing log text pass straight to Log.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.log.Log;

import timber.log.Timber;

public class DebugModeLogsHelper {

    public static void setSimpleLogging(boolean isOn) {
        AppDataManager.getInstance().setDebugModeSimpleLoggingOn(isOn);
        updateSimpleLoggingState();
    }

    public static void setAdvancedLogging(boolean isOn) {
        AppDataManager.getInstance().setDebugModeAdvancedLoggingOn(isOn);
        AdvancedLogsAppender.getInstance().setEnabled(isOn);

        // Each enabling call plants a new DebugTree.
        if (isOn)
            Timber.plant(new Timber.DebugTree());
        else {
            // uprootAll removes every planted Timber tree, not only the DebugTree planted above.
            Timber.uprootAll();
        }
    }

    public static boolean isSimpleLoggingEnabled() {
        return AppDataManager.getInstance().getIsDebugModeSimpleLoggingOn();
    }

    public static boolean isAdvancedLoggingEnabled() {
        return AppDataManager.getInstance().getIsDebugModeAdvancedLoggingOn();
    }

    /**
     * Applies the stored flag rather than a passed value; setSimpleLogging calls it right after
     * saving.
     */
    public static void updateSimpleLoggingState() {
        if (isSimpleLoggingEnabled()) {
            Log.enable();
        } else {
            Log.disable();
        }
    }

    public static String getLastLogLines(int linesNum) {
        return Log.getLastLogLines(linesNum);
    }

    public static void clearLogs() {
        Log.handleClear();
    }
}
