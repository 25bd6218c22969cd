/*
 * Forwards CommClient log entries to the shared Log only while advanced logging is on, using a
 * single instance that is created when the class loads.
 */
package com.dorvovex.internetbox.views.widgets.logger;

import com.weldenor.commonclient.CommClient;
import com.weldenor.commonutilityandroid.log.Log;

public class AdvancedLogsAppender implements CommClient.LogAppenderInterface {

    private static AdvancedLogsAppender instance;

    static {
        instance = new AdvancedLogsAppender();
    }

    /**
     * Starts from the persisted advanced-logging flag read at construction; later changes arrive
     * through setEnabled.
     */
    private boolean isEnabled = DebugModeLogsHelper.isAdvancedLoggingEnabled();

    private AdvancedLogsAppender() {
    }

    @Override
    public void append(int level, String tag, String message) {
        if (isEnabled)
            Log.append(level, tag, message);
    }

    public static AdvancedLogsAppender getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
