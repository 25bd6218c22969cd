package com.weldenor.notificationareadebuger.internal.data;

/**
 * One header of a recorded HTTP request or response.
 */
public class HttpHeader {
    private final String name;
    private final String value;

    public HttpHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
