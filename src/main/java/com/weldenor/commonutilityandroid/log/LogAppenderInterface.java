/*
 * Contract for a sink that receives each log entry's severity, tag and message.
 */
package com.weldenor.commonutilityandroid.log;

public interface LogAppenderInterface {
    void append(int severity, String tag, String message);
}
