/*
 * Success reply from HttpUtils.parseSimpleResponse, holding download and upload durations.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

public class SuccessMessage implements BaseMessage {

    /**
     * Both stay 0 unless set; parseSimpleResponse fills 5000 when the reply omits them.
     */
    private int uploadDuration;
    private int downloadDuration;

    @Override
    public MessageType getMessageType() {
        return MessageType.success;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " Download duration " + downloadDuration + " upload duration " + uploadDuration;
    }

    public int getUploadDuration() {
        return uploadDuration;
    }

    public void setUploadDuration(int uploadDuration) {
        this.uploadDuration = uploadDuration;
    }

    public int getDownloadDuration() {
        return downloadDuration;
    }

    public void setDownloadDuration(int downloadDuration) {
        this.downloadDuration = downloadDuration;
    }
}
