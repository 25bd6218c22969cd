/*
 * Error result holding an error string; its type is always MessageType.error.
 */
package com.dorvovex.speedtestlibrary.message;

import com.dorvovex.speedtestlibrary.enums.MessageType;
import com.dorvovex.speedtestlibrary.interfaces.BaseMessage;

public class ErrorMessage implements BaseMessage {

    /**
     * Known error-string values that callers can compare against getErrorString.
     */
    public static final String ERROR_IN_PROGRESS = "ANOTHER_TEST_IN_PROGRESS";
    public static final String ERROR_OVERLOADED = "SERVER_OVERLOADED";


    private String errorString;

    public ErrorMessage(String errorString) {
        this.errorString = errorString;
    }

    public ErrorMessage() {
        this.errorString = null;
    }

    @Override
    public MessageType getMessageType() {
        return MessageType.error;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }

    public String getErrorString() {
        return errorString;
    }

    @Override
    public String toString() {
        // A null error string prints as the word null.
        return getClass().getSimpleName() + " " + errorString;
    }
}
