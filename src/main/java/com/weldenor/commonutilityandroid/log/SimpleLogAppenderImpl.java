/*
 * Appender that passes every entry unchanged to the static Log.append.
 */
package com.weldenor.commonutilityandroid.log;

public final class SimpleLogAppenderImpl implements LogAppenderInterface {

    @Override
    public void append(int severity, String tag, String message) {
        Log.append(severity, tag, message);
    }
}
