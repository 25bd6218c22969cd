/*
 * String keys under which BaseDataManager stores its preferences. The rating keys are also looked
 * up in the older preferences file during migration.
 */
package com.weldenor.commonutilityandroid.datamanager;

public class BaseKeys {
    public static final String APP_VERSION_CODE = "version_code";
    public static final String APP_VERSION = "version";

    public static final String APP_RATE_IS_FIRST_TIME_SHOWING = "apprating_is_first_time_showing_app_rate";
    /**
     * Holds the time of the last reminder in milliseconds, not an interval.
     */
    public static final String APP_RATE_REMIND_DATE = "apprating_remind_interval";
    public static final String APP_RATE_INSTALL_DATE = "apprating_install_date";
    public static final String APP_RATE_LAUNCH_TIMES = "apprating_launch_times";

    public static final String APP_RATE_APP_VERSION_CODE = "apprating_app_version";

    /**
     * A String.format pattern; the class name replaces %s to form one key per screen.
     */
    public static final String FIRST_TIME = "firstTimeNavigated(%s)";

    public static final String ANALYTICS_PROXY_ENABLED = "ANALYTICS_PROXY_ENABLED";
    public static final String ANALYTICS_PROXY_USERNAME = "ANALYTICS_PROXY_USERNAME";
}
