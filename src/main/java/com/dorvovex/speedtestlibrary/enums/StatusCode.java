/*
 * Speed-test phases and outcomes, plus a mapper from the upper-case event names that HttpUtils and
 * JNIInterface receive.
 */
package com.dorvovex.speedtestlibrary.enums;

public enum StatusCode {
    preTestDone,
    ping,
    download,
    downloadDone,
    upload,
    uploadDone,
    idle,
    done,
    error;

    /**
     * Matches exact, case-sensitive strings only; null and every unlisted name, such as
     * "progress_ping" or "ERROR", fall through to error, so callers treat unrecognised events as
     * failures.
     */
    public static StatusCode getStatusByName(String name) {
        if (name == null) {
            return error;
        }
        if (name.equals("PRETEST_DONE")) {
            return preTestDone;
        } else if (name.equals("PROGRESS_PING")) {
            return ping;
        } else if (name.equals("PROGRESS_DOWNLOAD")) {
            return download;
        } else if (name.equals("DOWNLOAD_DONE")) {
            return downloadDone;
        } else if (name.equals("PROGRESS_UPLOAD")) {
            return upload;
        } else if (name.equals("UPLOAD_DONE")) {
            return uploadDone;
        } else if (name.equals("IDLE")) {
            return idle;
        } else if (name.equals("DONE")) {
            return done;
        }
        return error;
    }
}
