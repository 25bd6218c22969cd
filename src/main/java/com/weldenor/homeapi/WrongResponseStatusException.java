package com.weldenor.homeapi;

/**
 * A response that arrived but whose status marks a failure; carries the status and error code
 * that the server sent.
 */
public class WrongResponseStatusException extends RuntimeException {

    private final String status;
    private final String errorCode;

    public WrongResponseStatusException(String status, String errorCode) {
        super("Response status " + status + ", error code " + errorCode);
        this.status = status;
        this.errorCode = errorCode;
    }

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
