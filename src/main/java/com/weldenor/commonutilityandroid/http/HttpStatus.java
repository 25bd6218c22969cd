package com.weldenor.commonutilityandroid.http;

/**
 * HTTP status codes that the clients check responses against.
 */
public enum HttpStatus {
    OK(200),
    NO_CONTENT(204),
    MOVED_TEMPORARILY(302),
    UNAUTHORIZED(401),
    FORBIDDEN(403),
    NOT_FOUND(404),
    GATEWAY_TIMEOUT(504);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }
}
