/*
 * String keys grouped by feature, added on top of the shared BaseKeys set. Most keys are fixed
 * names. Those containing %s are templates that callers fill with String.format to get one key per
 * account, device or item, and the two chart patterns take two arguments. An entry is identified
 * by the string value, not by the constant's name, and several values differ from their constant
 * names.
 */
package com.dorvovex.internetbox.appdata;

import com.weldenor.commonutilityandroid.datamanager.BaseKeys;

/**
 * Each value should be unique within this class, since two constants sharing a string would
 * address the same entry.
 */
public class Keys extends BaseKeys {

    /**
     * Template filled per account: String.format(ACCOUNT_PASSWORD, "x") gives
     * "ACCOUNT_PASSWORD(x)".
     */
    public final static String ACCOUNT_PASSWORD = "ACCOUNT_PASSWORD(%s)";

    /**
     * The value reads "ACCOUNT_PASSWORD_NEW(...)", so for the same argument it never matches the
     * ACCOUNT_PASSWORD key.
     */
    public final static String ACCOUNT_NEW_PASSWORD = "ACCOUNT_PASSWORD_NEW(%s)";

    public final static String ACCOUNT_EMAIL = "ACCOUNT_EMAIL(%s)";

    public final static String SCENES_WIDGET_FAVOURITES = "sceneWidgetFavourites";

    public final static String DEVICES_WIDGET_FAVOURITES = "devicesWidgetFavourites";

    /**
     * Package-qualified name, unlike the short keys around it.
     */
    public final static String APP_PREFS = "com.dorvovex.internetbox.accountPrefs";

    public final static String MYSTROM_MIGRATED = "MystromMigrated";

    public final static String MYSTROM_AUTH_TOKEN = "MystromAuthToken";

    public final static String LATEST_APP_VERSION = "latestAppVersion";

    public final static String LATEST_APP_VERSION_UPDATE_TIME = "latestAppVersionUpdateTime";

    public final static String APP_INSTALLED_BEFORE_VOIP_FEATURE = "appInstalledVoipFeature";

    public final static String APPLICATION_MOVED_TO_BACKGROUND_TIME = "APPLICATION_MOVED_TO_BACKGROUND_TIME";

    public final static String SELECTED_CACHE_SPACE_KEY = "selectedCacheSpaceIndex";

    public final static String SELECTED_SERVER_KEY = "selectedServerIndex";

    public final static String SETTINGS_CONFIGURED_KEY = "settingsConfiguredKey";

    public final static String SMART_HOME_TILES_SMALL_MODE = "SMART_HOME_TILES_SMALL_MODE";

    public final static String SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED = "SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED";

    public final static String SELECTED_QBEE_SERVER_KEY = "selectedQbeeServerIndex";

    /**
     * Like the account templates, this yields one key per argument, e.g. "SG_ACTIVATED(x)".
     */
    public static final String SG_ACTIVATED = "SG_ACTIVATED(%s)";

    /**
     * Per-argument key: String.format(MAC, "box") gives "MAC(box)".
     */
    public static final String MAC = "MAC(%s)";

    public static final String LAST_SEEN_SECTION = "lastSeenSection";

    //voip
    public static final String VOIP_USER_KEY = "voipUserKey";
    public static final String VOIP_PASSWORD_KEY = "voipPasswordKey";
    public static final String VOIP_SELECTED_RINGTONE_KEY = "voipSelectedRingtoneIndex";
    public static final String VOIP_CONFIGURED_KEY = "voipConfiguredKey";
    public static final String MISSED_CALL_VIEW_SEEN_TIME = "missedCallViewSeenTime";
    public static final String VOIP_HANDSET_USER_KEY = "voipHandsetUserKey";
    public static final String VOIP_HANDSET_PASSWORD_KEY = "voipHandsetPasswordKey";
    public static final String VOIP_HANDSET_LINE_KEY = "voipHandsetLineKey";
    public static final String VOIP_HANDSET_DIRECTORY_NUMER = "voipHandsetDirectoryNumberKey";
    public static final String SIP_EXTENSIONS = "sipExtensions";
    public static final String BLOCK_APP_TIME = "blockAppTime";
    public static final String VOIP_TOKEN_REGISTERED = "voipTokenRegistered";
    public static final String VOIP_INCOMING_CALLS_ENABLED_KEY = "voipIncomingCallsEnabled";
    public static final String USER_DISABLED_VOIP = "userDisabledVoip";


    //HOMEAE
    public static final String HAE_SCRIPT_VERSION = "HAE_SCRIPT_VERSION";

    public static final String QBEE_SHOW_TIPS_AND_TRICKS_DIALOG = "qbeeShowTipsAndTricksDialog";

    public static final String LOGIN_PIN_PROTECTION_KEY = "loginPinProtection";

    public static final String INCORRECT_PIN_ATTEMPS_KEY = "incorrectPinAttemps";

    public static final String REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME = "REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME";

    /**
     * Per-argument template, so each argument gets its own seen time, e.g.
     * "cameraEventsViewSeenTime(x)".
     */
    public static final String CAMERA_EVENTS_VIEW_SEEN_TIME = "cameraEventsViewSeenTime(%s)";

    // InternetBox
    public static final String INTERNETBOX_PRODUCT_CLASS = "InternetBoxProductClass";
    public static final String INTERNETBOX_TYPE = "InternetBoxDeviceType";
    public static final String INTERNETBOX_SOFTWARE_VERSION = "InternetBoxSoftwareVersion";
    public static final String INTERNETBOX_SERIAL_NUMBER = "InternetBoxSerialNumber";
    public static final String INTERNETBOX_MANUFACTURER = "InternetBoxManufacturer";

    public static final String HOME_TILE_ONBOARDING_PHASE = "homeTileOnboardingPhase";

    public static final String SEEN_ONBOARDING = "seenOnboarding";

    public static final String BEHIND_NAT = "behindNAT";

    // Licence
    public static final String ACCEPT_LICENCE = "acceptLicense";

    // Licence
    public static final String LICENCE_ACCEPT_TIME = "LICENCE_ACCEPT_TIME";

    //debug mode simple logging
    public static final String DEBUG_MODE_SIMPLE_LOGGING = "debugModeSimpleLogging";

    //debug mode advanced logging
    public static final String DEBUG_MODE_ADVANCED_LOGGING = "debugModeAdvancedLogging";

    public static final String SPEEDTEST_WAN_ENABLED = "speedtestanEnabled";
    public static final String SPEEDTEST_WAN_PORT = "speedTestWanTestPort";
    public static final String SPEEDTEST_WAN_LOCATED_ON_AP = "isSpeedTestWanLocatedOnAp";
    public static final String SPEEDTEST_LAN_ENABLED = "speedtestLanEnabled";
    public static final String SPEEDTEST_LAN_PORT = "speedTestLanTestPort";
    public static final String SPEEDTEST_LAN_IS_UDP_TYPE = "isSpeedTestIsUdpLanTestType";
    public static final String SPEEDTEST_LAN_LOCATED_ON_AP = "isSpeedTestLanLocatedOnAp";

    public static final String HAS_ALL_LOCATION_PERMISSIONS = "HAS_ALL_LOCATION_PERMISSIONS";
    public static final String HOME_ADDRESS_STREET = "HOME_ADDRESS_STREET";
    public static final String HOME_ADDRESS_CODE_AND_CITY = "HOME_ADDRESS_CODE_AND_CITY";
    public static final String HOME_ADDRESS_LATITUDE = "HOME_ADDRESS_LATITUDE";
    public static final String HOME_ADDRESS_LONGITUDE = "HOME_ADDRESS_LONGITUDE";

    public final static String LOCATION_REVOKED_POPUP_EVER_SHOWN = "LOCATION_REVOKED_POPUP_EVER_SHOWN";

    //rules
    public static final String TRY_EMPTY_SCHEDULE_WORKAROUND = "tryEmptyScheduleWorkaround";

    // VA authentication
    public static final String VA_ACCESS_TOKEN = "VA_ACCESS_TOKEN";
    public static final String VA_ACCESS_TOKEN_EXPIRATION_DATE = "VA_ACCESS_TOKEN_EXPIRATION_DATE";

    //VA Reco
    public static final String RECOMMENDATIONS_CACHED_LIST = "recommendationsCachedList";
    public static final String RECOMMENDATIONS_LAST_LOAD_TIME = "recommendationsLastLoadTime";
    public static final String RECOMMENDATIONS_DISSMISSED_LIST = "recommendationsDismissedList";


    public static final String DEMO_MODE = "demoMode";
    /**
     * Two-argument template: String.format(CHARTS_CACHED_DATA_KEY_PATTERN, "a", "b") gives
     * "chartsCachedData_a_b". The time pattern below takes the same two arguments and produces
     * "timeOfLastChartsCachedData_a_b".
     */
    public static final String CHARTS_CACHED_DATA_KEY_PATTERN = "chartsCachedData_%s_%s";
    public static final String CHARTS_CACHED_TIME_KEY_PATTERN = "timeOfLastChartsCachedData_%s_%s";

    public static final String RECOGNIZED_DEVICES_WIDGET_OPEN_STATE = "recognizedDevicesWidgetOpenState";
    public static final String RECOGNIZED_DEVICES_LAST_NEW_DEVICE_ADDRESSES = "recognizedDevicesLastNewDeviceAddresses";

    public static final String MYSTROM_SWITCH_TIP_DISMISSED_TIME = "MYSTROM_SWITCH_TIP_DISMISSED_TIME";

    public static final String IS_STARGATE_V2_FINAL = "isStargateV2Final";

    // VA Recommendations
    public static final String VA_RECOMMENDATION_DISMISSED_ID = "VA_RECOMMENDATION_DISMISSED_ID_%s";
}
