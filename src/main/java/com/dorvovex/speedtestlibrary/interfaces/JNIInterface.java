/*
 * Converts JNIMessage events into Android Handler messages. setHandler stores one static Handler
 * shared by all callers, and handleEvent drops events until it is set. Each event's type string
 * goes through StatusCode: unmatched names become an ErrorMessage; other codes become a
 * StatusMessage with progress and time remaining, plus max and average speed for the two done
 * codes or the current value otherwise. The result is sent in Message.obj with what set to
 * WLAN_SPEED_TEST_EVENT.
 */
package com.dorvovex.speedtestlibrary.interfaces;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.speedtestlibrary.enums.StatusCode;
import com.dorvovex.speedtestlibrary.message.ErrorMessage;
import com.dorvovex.speedtestlibrary.message.JNIMessage;
import com.dorvovex.speedtestlibrary.message.StatusMessage;
import com.dorvovex.speedtestlibrary.utils.SpeedTestConstants;

public class JNIInterface {


    private static Handler handler;


    @SuppressWarnings("unused")
    public static void setHandler(Handler h) {
        handler = h;
    }

    @SuppressWarnings("unused")
    public static void handleEvent(JNIMessage event) {
        if (handler == null) {
            return;
        }
        BaseMessage result;
        Message message = Message.obtain();
        message.what = SpeedTestConstants.WLAN_SPEED_TEST_EVENT;

        StatusCode messageCode = StatusCode.getStatusByName(event.getType());
        if (messageCode == StatusCode.error) {
            result = new ErrorMessage(event.getError());
        } else {
            StatusMessage statusMessage = new StatusMessage();
            result = statusMessage;
            statusMessage.setStatusCode(messageCode);
            statusMessage.setProgress(event.getProgress());
            statusMessage.setTimeRemaining(event.getTimeRemaining());

        }

        // The error case needs its own label because the default branch casts to StatusMessage,
        // which would throw ClassCastException on an ErrorMessage.
        switch (messageCode) {
            case uploadDone:
            case downloadDone:
                StatusMessage statusMessage = (StatusMessage) result;
                statusMessage.setMaxSpeed(event.getMaxSpeed());
                statusMessage.setAvgSpeed(event.getAvgSpeed());
                break;
            case error:
                break;
            default:
                statusMessage = (StatusMessage) result;
                statusMessage.setCurrentValue(event.getCurrentValue());
                break;
        }

        message.obj = result;
        handler.sendMessage(message);
    }


}
