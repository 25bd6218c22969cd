/*
 * Mutable record of one HTTP exchange, filled through setters as the request and response arrive.
 * getStatus derives the state from error and responseCode, and the summary text follows that
 * state. The string getters format values for display and return null for missing dates and
 * durations. Missing sizes are handled differently and are noted below.
 */
package com.weldenor.notificationareadebuger.internal.data;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A recorded HTTP request and its response, with the texts the details screen shows.
 */
public class HttpTransaction {

    public enum Status {
        Requested,
        Complete,
        Failed
    }

    private String url;
    private String method;
    private String protocol;
    private Date requestDate;
    private Date responseDate;
    private Long tookMs;
    private Long requestContentLength;
    private Long responseContentLength;
    private Integer responseCode;
    private String responseMessage;
    private String error;
    /**
     * Starts empty, and the setter turns null into a new empty list, so getRequestHeaders never
     * returns null.
     */
    private List<HttpHeader> requestHeaders = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public void setResponseDate(Date responseDate) {
        this.responseDate = responseDate;
    }

    public void setTookMs(Long tookMs) {
        this.tookMs = tookMs;
    }

    public void setRequestContentLength(Long requestContentLength) {
        this.requestContentLength = requestContentLength;
    }

    public void setResponseContentLength(Long responseContentLength) {
        this.responseContentLength = responseContentLength;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<HttpHeader> getRequestHeaders() {
        return requestHeaders;
    }

    public void setRequestHeaders(List<HttpHeader> requestHeaders) {
        this.requestHeaders = requestHeaders != null ? requestHeaders : new ArrayList<>();
    }

    public Status getStatus() {
        // error is checked first, so a transaction that has both a response code and an error
        // counts as Failed.
        if (error != null) {
            return Status.Failed;
        } else if (responseCode == null) {
            return Status.Requested;
        }
        return Status.Complete;
    }

    /**
     * "200 OK" for an answer, the error for a failure, nothing while waiting.
     */
    public String getResponseSummaryText() {
        switch (getStatus()) {
            case Failed:
                return error;
            case Requested:
                return null;
            default:
                // For example, a code of 404 and a message of "Not Found" give "404 Not Found".
                return responseCode + " " + responseMessage;
        }
    }

    public boolean isSsl() {
        return url != null && url.toLowerCase(Locale.ROOT).startsWith("https");
    }

    public String getRequestDateString() {
        return formatDate(requestDate);
    }

    public String getResponseDateString() {
        return formatDate(responseDate);
    }

    public String getDurationString() {
        return tookMs != null ? tookMs + " ms" : null;
    }

    public String getRequestSizeString() {
        // An unknown request size shows as "0 B", while the response size getter below returns
        // null when unknown.
        return formatBytes(requestContentLength);
    }

    public String getResponseSizeString() {
        return responseContentLength != null ? formatBytes(responseContentLength) : null;
    }

    public String getTotalSizeString() {
        // Missing sizes count as 0; a request of 120 bytes with an unknown response gives "120 B".
        long request = requestContentLength != null ? requestContentLength : 0;
        long response = responseContentLength != null ? responseContentLength : 0;
        return formatBytes(request + response);
    }

    private static String formatDate(Date date) {
        // getDateTimeInstance uses the default locale and time zone, so the text depends on the
        // device settings.
        return date != null ? DateFormat.getDateTimeInstance().format(date) : null;
    }

    private static String formatBytes(Long bytes) {
        // No unit scaling is done: 2048 bytes shows as "2048 B".
        return (bytes != null ? bytes : 0) + " B";
    }
}
