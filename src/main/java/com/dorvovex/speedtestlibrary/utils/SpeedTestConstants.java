/*
 * Shared constants: Handler message codes, error texts, a port number, and URI path suffixes for
 * local and remote test requests.
 */
package com.dorvovex.speedtestlibrary.utils;

public class SpeedTestConstants {

    public static final int INTERNET_SPEED_TEST_EVENT = 0x00000001;
    /**
     * JNIInterface tags every Handler message it sends with this code.
     */
    public static final int WLAN_SPEED_TEST_EVENT = 0x00000002;

    public static final int INTERNET_BOX_FOUND = 0x00000003;
    public static final int INTERNET_BOX_NOT_FOUND = 0x00000004;
    /**
     * The only negative code; the others run from 1 to 4.
     */
    public static final int INTERNET_SPEED_TEST_EXCEPTION = -1;

    public static final String E_TEST_ALREADY_RUNNING = "The test is already running.";
    public static final String E_REMOTE_TEST_START_ERROR = "Remote test error";
    public static final String LOCAL_TEST_PORT = "7000";

    //local suffixes
    public static final String START_TEST_URI_SUFFIX = "/test/start?origin=mobile&waitforlanresult=%s";
    public static final String REPORT_TEST_URI_SUFFIX = "/test/result/lan";
    public static final String STATUS_TEST_URI_SUFFIX = "/test/status";
    public static final String STOP_TEST_URI_SUFFIX = "/test/stop";
    //remote suffixes
    public static final String REMOTE_ACCESS = "service=wanspeed";
    /**
     * The %s placeholder takes the waitforlanresult value through String.format. Each remote
     * suffix is its local counterpart with service=wanspeed appended, joined by & when a query
     * already exists and by ? otherwise.
     */
    public static final String START_TEST_REMOTE_URI_SUFFIX = "/test/start?origin=mobile&waitforlanresult=%s&service=wanspeed";
    public static final String REPORT_TEST_REMOTE_URI_SUFFIX = "/test/result/lan?service=wanspeed";
    public static final String STATUS_TEST_REMOTE_URI_SUFFIX = "/test/status?service=wanspeed";
    public static final String STOP_TEST_REMOTE_URI_SUFFIX = "/test/stop?service=wanspeed";

}
