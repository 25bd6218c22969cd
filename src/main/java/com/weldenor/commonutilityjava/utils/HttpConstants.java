/*
 * String constants for building HTTP and HTTPS URLs with String.format, together with a loopback
 * host and a JSON content-type header value.
 */
package com.weldenor.commonutilityjava.utils;

public class HttpConstants {

    public static final String HTTP_SCHEME = "http";
    public static final String HTTPS_SCHEME = "https";
    public static final String HTTP_URL_PREFIX = "http://";
    public static final String HTTPS_URL_PREFIX = "https://";
    public static final String HTTP_URL_FORMAT = "http://%s";
    /**
     * The %d placeholder needs an integer port; passing a String throws
     * IllegalFormatConversionException.
     */
    public static final String HTTP_URL_WITH_PORT_FORMAT = "http://%s:%d";
    public static final String HTTP_URL_WITH_PORT_AND_SLASH_FORMAT = "http://%s:%d/";
    public static final String HTTPS_URL_WITH_PORT_AND_SLASH_FORMAT = "https://%s:%d/";
    public static final String LOCALHOST_URL = "127.0.0.1";
    public static final String HTTP_LOCALHOST_URL = String.format(HttpConstants.HTTP_URL_FORMAT, HttpConstants.LOCALHOST_URL);

    public final static String CONTENT_TYPE_JSON_HEADER = "application/json;charset=UTF-8";
}
