/*
 * A static logger that first checks each message against an enabled flag and a minimum priority.
 * It appends accepted messages, with a timestamp, to a log file and keeps them in an in-memory
 * queue. It then forwards them to the Android log method for their priority. open must be called
 * before anything reaches a file, and enable before anything is accepted at all. When the file
 * grows past the size limit, the next write rotates it to a single ".old" copy and starts a fresh
 * empty file at the same path.
 */
package com.weldenor.commonutilityandroid.log;

import android.util.Log;
import android.util.SparseArray;

import com.weldenor.commonutilityandroid.collections.LimitedQueue;
import com.weldenor.commonutilityandroid.utils.BaseDialogUtils;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.commonutilityjava.utils.TimeUtils;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class BaseLog {
    private static final String TAG = "BaseLog";
    private static final String MSG_FORMAT = "%s: %s - %s";
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    private static final int MAX_FILE_SIZE = 1024 * 1024 * 10; // 10 Mb.
    public static final int SAVED_LAST_LINES_LIMIT = 1000;

    /**
     * Starts false, so log rejects every message until a subclass calls enable.
     */
    private static boolean LOGS_ENABLED;
    /**
     * Minimum accepted priority; with the default DEBUG (3), a VERBOSE (2) message fails check
     * while WARN (5) passes.
     */
    private static int priority = Log.DEBUG;
    private static File logFile;
    private static String logFilePath;
    /**
     * Filled only by writeToFile, so it stays empty while no log file exists.
     */
    private static LimitedQueue<String> lastLogs = new LimitedQueue<>(SAVED_LAST_LINES_LIMIT);
    private static BufferedWriter bufferedWriter;

    /**
     * A priority that passes check but has no entry here, such as ASSERT, is still written to the
     * file but never reaches logcat.
     */
    private static SparseArray<LoggerFunction> loggerFunctionsMap = new SparseArray<>();

    static {
        loggerFunctionsMap.put(Log.VERBOSE, new LoggerFunction(Log::v, Log::v));
        loggerFunctionsMap.put(Log.DEBUG, new LoggerFunction(Log::d, Log::d));
        loggerFunctionsMap.put(Log.INFO, new LoggerFunction(Log::i, Log::i));
        loggerFunctionsMap.put(Log.WARN, new LoggerFunction(Log::w, Log::w));
        loggerFunctionsMap.put(Log.ERROR, new LoggerFunction(Log::e, Log::e));
    }

    public static void setPriority(int priority) {
        BaseLog.priority = priority;
    }

    public static File getLogFile() {
        return logFile;
    }

    public static LimitedQueue<String> getLastLogs() {
        return lastLogs;
    }

    protected static void enable() {
        LOGS_ENABLED = true;
    }

    protected static void disable() {
        LOGS_ENABLED = false;
    }

    /**
     * Only records the path and creates the file if it is absent. Creation failures are reported
     * to logcat at debug level rather than thrown.
     */
    public static void open(String filePath) {
        try {
            logFilePath = filePath;
            logFile = new File(logFilePath);
            if (!logFile.exists()) {
                try {
                    logFile.createNewFile();
                } catch (IOException e) {
                    logException(e);
                }
            }
        } catch (Exception e) {
            logException(e);
        }
    }

    /**
     * Keeps logFile and logFilePath, so later writes are skipped because exists() is false, until
     * open or clear recreates the file.
     */
    public static void delete() {
        if (logFile != null) {
            logFile.delete();
        }

        lastLogs.clear();
    }

    /**
     * Deletes the file and the in-memory lines, then recreates an empty file at the same path so
     * logging continues.
     */
    public static void clear() {
        BaseLog.delete();
        if (logFilePath != null) {
            BaseLog.open(logFilePath);
        }
    }

    /**
     * The return value only says whether the message passed the enabled and priority filter, not
     * whether the file or logcat write succeeded.
     */
    protected static boolean log(LogMessage message) {
        int priority = message.getPriority();
        String msg = message.getMsg();
        String tag = message.getTag();
        Throwable tr = message.getTr();

        // The file and queue are written before logcat, so a message is recorded even if the
        // logcat call later fails.
        if (check(priority)) {
            writeToFile(tag, msg, tr);
            LoggerFunction loggerFunction = loggerFunctionsMap.get(priority);
            if (loggerFunction != null) {
                loggerFunction.log(tag, msg, tr);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pairs the two-argument and three-argument forms of one Android log level, so a null
     * throwable uses the overload without it.
     */
    private static class LoggerFunction {
        private BiFunction<String, String, Integer> baseLogger;
        private Function3<String, String, Throwable, Integer> loggerWithThrowables;

        LoggerFunction(BiFunction<String, String, Integer> baseLogger, Function3<String, String, Throwable, Integer> withThrowables) {
            this.baseLogger = baseLogger;
            this.loggerWithThrowables = withThrowables;
        }

        void log(String tag, String message, Throwable throwable) {
            try {
                if (throwable == null) {
                    baseLogger.apply(tag, message);
                } else {
                    loggerWithThrowables.apply(tag, message, throwable);
                }
            } catch (Exception e) {
                // Any failure from the underlying call is replaced by this fixed line, and the
                // original exception is dropped.
                Log.e(TAG, "Error during logging!");
            }
        }
    }

    private static void writeToFile(String tag, String msg, Throwable tr) {
        if (logFile != null && logFile.exists()) {
            // A new writer in append mode is opened per message, and try-with-resources closes it.
            // This makes the data reach the file before checkFileSize reads its length.
            try (BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(logFile, true))) {
                String message = formatMsg(tag, msg);
                bufferedWriter.write(message);
                bufferedWriter.newLine();
                // Added only after the write call returned, so a line whose write threw is not
                // kept in memory.
                lastLogs.add(message);
                if (tr != null) {
                    // The stack trace is stored as one further entry, both in the file and in the
                    // queue.
                    message = getExceptionString(tr);
                    bufferedWriter.write(message);
                    bufferedWriter.newLine();
                    lastLogs.add(message);
                }
            } catch (IOException e) {
                logException(e);
            }
            checkFileSize();
        }
    }

    private static void checkFileSize() {
        try {
            // Example: once the file exceeds 10,485,760 bytes, any earlier ".old" file is deleted
            // and the current file is renamed to that name. A new empty file is then created, so
            // at most two generations exist.
            if (logFile.length() > MAX_FILE_SIZE) {
                File oldFile = new File(logFilePath + ".old");
                if (oldFile.exists()) {
                    oldFile.delete();
                }
                logFile.renameTo(oldFile);
                logFile = new File(logFilePath);
                logFile.createNewFile();
            }
        } catch (IOException e) {
            logException(e);
        }
    }

    protected static void askUserToSendLogs() {
        if (LOGS_ENABLED && logFile != null) {
            BaseDialogUtils.showBaseAlertDialog("Please send logs file from " + logFilePath + " to developer by email");
        }
    }

    private static void logException(Throwable e) {
        Log.d(TAG, getExceptionString(e));
    }

    private static String getExceptionString(Throwable e) {
        return Log.getStackTraceString(e);
    }

    private static String formatMsg(String tag, String msg) {
        return String.format(MSG_FORMAT,
                TimeUtils.getCurrentTimeStamp(TIMESTAMP_FORMAT),
                tag,
                msg
        );
    }

    private static boolean check(int priority) {
        return LOGS_ENABLED && priority >= BaseLog.priority;
    }

    /**
     * Example: with 1000 stored entries and last = 5, start is 995 and end is 1000. A last larger
     * than the size clamps start to 0.
     */
    public static String getLastLogLines(int last) {
        int end = lastLogs.size();
        int start = Math.max(0, end - last);
        return StringUtils.join(lastLogs, "\n", start, end);
    }
}
