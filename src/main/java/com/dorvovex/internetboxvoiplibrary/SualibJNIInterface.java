/*
 * Static entry points that wrap an event code and its string payload in an android.os.Message and
 * send it to one shared Handler, the one last set through setHandler. While no handler is set,
 * events are dropped without error.
 */
package com.dorvovex.internetboxvoiplibrary;

import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

public class SualibJNIInterface extends Handler {

    private static final String TAG = "SualibJNIInterface";

    /**
     * Static, so a second SualibApp replaces the target for all events.
     */
    private static Handler handler;

    public static void setHandler(final Handler handler1) {
        handler = handler1;
    }

    public static void appStarted(final String data) {
        handleEvent(SualibApp.SUALIB_APP_STARTED, data);
    }

    public static void incomingCall(final String caller) {
        handleEvent(SualibApp.SUALIB_INCOMING_CALL, caller);
    }

    public static void callStatus(final String callStatus) {
        Log.d(TAG, "callStatus: " + callStatus);
        handleEvent(SualibApp.SUALIB_CALL_STATUS, callStatus);
    }

    public static void registrationStatus(final String registrationStatus) {
        Log.d(TAG, "registrationStatus: " + registrationStatus);
        handleEvent(SualibApp.SUALIB_REGISTRATION_STATUS, registrationStatus);
    }

    public static void logLine(final int level, final String line) {
        if (handler == null) {
            return;
        }
        // Log lines carry their level in arg1, unlike the other events, which use only what and
        // obj.
        Message message = Message.obtain();
        message.what = SualibApp.SUALIB_LOG_LINE;
        message.arg1 = level;
        message.obj = line;
        handler.sendMessage( message );
    }

    private static void handleEvent(final int event, final String data) {
        if (handler == null) {
            return;
        }
        // Message.obtain takes a pooled message, and sendMessage queues it on the handler's
        // thread, so the receiver runs later rather than on the calling thread.
        Message message = Message.obtain();
        message.what = event;
        message.obj = data;
        handler.sendMessage(message);
    }
}
