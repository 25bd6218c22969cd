package com.adobe.target.mobile;

import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;

/**
 * Thin static wrappers over MobileCore.log.
 */
class Logger {

    /**
     * Log a verbose Debug log message
     *
     * @param tag Log tag to be associated with the log
     * @param message log message
     */
    static void logDebug(final String tag, final String message) {
        MobileCore.log(LoggingMode.DEBUG, tag, message);
    }

    /**
     * Log a formatted verbose Debug log message
     *
     * @param message log message
     */
    static void logDebugFormatted(final String message, Object... variables) {
        String out;

        // With no variables, message is not passed through String.format, so a literal '%' is
        // safe. This branch also omits the LogTag prefix.
        if (variables == null || variables.length <= 0) {
            out = " Debug : " + message;
        } else {
            // The inner format builds the template and the outer one fills in variables. A '%'
            // inside LogTag.TAG or message therefore becomes a format specifier.
            out = String.format(String.format("%s Debug : %s", LogTag.TAG, message), variables);
        }

        logDebug(LogTag.TAG, out);
    }

    /**
     * Log a warning message
     *
     * @param tag Log tag to be associated with the log
     * @param message log message
     */
    static void logWarning(final String tag, final String message) {
        MobileCore.log(LoggingMode.WARNING, tag, message);
    }

    /**
     * Log a formatted warning message
     *
     * @param message log message
     */
    static void logWarningFormatted(final String message, Object... variables) {
        String out;

        // Same as the debug path: with no arguments, the message is not formatted and has no tag
        // prefix.
        if (variables == null || variables.length <= 0) {
            out = " Warning : " + message;
        } else {
            out = String.format(String.format("%s Warning : %s", LogTag.TAG, message), variables);
        }

        logWarning(LogTag.TAG, out);
    }

    /**
     * Log an error message
     *
     * @param tag Log tag to be associated with the log
     * @param message log message
     */
    static void logError(final String tag, final String message) {
        MobileCore.log(LoggingMode.ERROR, tag, message);
    }

}
