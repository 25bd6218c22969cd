/*
 * Defines a fixed set of preference entries. Each entry pairs a stored key string with two flags,
 * secure and removeWhenUnpair. Referring to a constant instead of repeating its string keeps one
 * name per stored value. Some key strings hold %s placeholders and act as patterns: they name a
 * real entry only after being filled with arguments, which gives one entry per argument.
 */
package com.dorvovex.internetbox.appdata

/**
 * The three properties are var, and each enum constant is a single shared instance, so assigning
 * key, secure or removeWhenUnpair at runtime changes it for every user of that constant for the
 * rest of the process. The key string is the stored name, so editing it means values already saved
 * under the old string are no longer reached through the constant. Each key string in this list is
 * distinct, so no two constants address the same entry.
 */
enum class PrefsKey(var key: String, var secure: Boolean, var removeWhenUnpair: Boolean) {

    /**
     * Arguments follow constructor order: storage name, then secure, then removeWhenUnpair.
     * Constant names and key strings differ in case and spelling in many entries, so search by the
     * string when tracing stored data.
     */
    ACCEPT_LICENCE("acceptLicense", false, false),
    LICENCE_ACCEPT_TIME("LICENCE_ACCEPT_TIME", false, false),
    LATEST_APP_VERSION("latestAppVersion", false, false),
    LATEST_APP_VERSION_UPDATE_TIME("latestAppVersionUpdateTime", false, false),
    USER_DISMISSED_APP_UPDATE_DIALOG("userDismissedAppUpdateDialog", false, false),
    APPLICATION_MOVED_TO_BACKGROUND_TIME("APPLICATION_MOVED_TO_BACKGROUND_TIME", false, false),
    SELECTED_CACHE_SPACE_KEY("selectedCacheSpaceIndex", false, false),
    SELECTED_SERVER_KEY("selectedServerIndex", false, false),
    SELECTED_QBEE_SERVER_KEY("selectedQbeeServerIndex", false, false),
    SETTINGS_CONFIGURED_KEY("settingsConfiguredKey", false, false),
    /**
     * Every entry from here through SPEEDTEST_WAN_PORT sets secure to false and removeWhenUnpair
     * to true. BEHIND_NAT, right after them, sets both flags to false.
     */
    INTERNETBOX_MANUFACTURER("InternetBoxManufacturer", false, true),
    INTERNETBOX_PRODUCT_CLASS("InternetBoxProductClass", false, true),
    INTERNETBOX_SERIAL_NUMBER("InternetBoxSerialNumber", false, true),
    INTERNETBOX_SOFTWARE_VERSION("InternetBoxSoftwareVersion", false, true),
    INTERNETBOX_TYPE("InternetBoxDeviceType", false, true),
    IS_STARGATE_V2_FINAL("isStargateV2Final", false, true),
    SPEEDTEST_LAN_ENABLED("speedtestLanEnabled", false, true),
    SPEEDTEST_WAN_ENABLED("speedtestanEnabled", false, true),
    SPEEDTEST_WAN_LOCATED_ON_AP("isSpeedTestWanLocatedOnAp", false, true),
    SPEEDTEST_LAN_LOCATED_ON_AP("isSpeedTestLanLocatedOnAp", false, true),
    SPEEDTEST_LAN_IS_UDP_TYPE("isSpeedTestIsUdpLanTestType", false, true),
    SPEEDTEST_LAN_PORT("speedTestLanTestPort", false, true),
    SPEEDTEST_WAN_PORT("speedTestWanTestPort", false, true),
    BEHIND_NAT("behindNAT", false, false),
    HAE_SCRIPT_VERSION("HAE_SCRIPT_VERSION", false, true),
    LATEST_FIRMWARE_VERSION_CHECK_PER_DEVICE("LATEST_FIRMWARE_VERSION_CHECK_PER_DEVICE", false, false),

    RECOMMENDATIONS_DISSMISSED_LIST("recommendationsDismissedList", false, true),
    RECOMMENDATIONS_CACHED_LIST("recommendationsCachedList", false, true),
    RECOMMENDATIONS_LAST_LOAD_TIME("recommendationsLastLoadTime", false, true),
    /**
     * Pattern key: formatting it with an argument such as 7 yields
     * VA_RECOMMENDATION_DISMISSED_ID_7, so each argument gets its own stored entry.
     */
    VA_RECOMMENDATION_DISMISSED_ID("VA_RECOMMENDATION_DISMISSED_ID_%s", false, true),

    MYSTROM_SWITCH_TIP_DISMISSED_TIME("MYSTROM_SWITCH_TIP_DISMISSED_TIME", false, false),
    MYSTROM_MIGRATED("MystromMigrated", false, false),
    /**
     * This is the only entry in this group with secure true, and like the other two it keeps
     * removeWhenUnpair false.
     */
    MYSTROM_AUTH_TOKEN("MystromAuthToken", true, false),

    /**
     * The five pattern keys from here through SG_ACTIVATED are all secure and removed on unpair;
     * an argument such as abc turns this one into ACCOUNT_EMAIL(abc).
     */
    ACCOUNT_EMAIL("ACCOUNT_EMAIL(%s)", true, true),
    ACCOUNT_PASSWORD("ACCOUNT_PASSWORD(%s)", true, true),
    ACCOUNT_NEW_PASSWORD("ACCOUNT_PASSWORD_NEW(%s)", true, true),
    MAC("MAC(%s)", true, true),
    SG_ACTIVATED("SG_ACTIVATED(%s)", true, true),
    VOIP_CONFIGURED_KEY("voipConfiguredKey", false, false),
    /**
     * Flags vary inside the VoIP group: the handset line, number and credential entries are secure
     * but keep removeWhenUnpair false, while VOIP_USER_KEY and VOIP_PASSWORD_KEY are secure and
     * removed on unpair.
     */
    VOIP_HANDSET_LINE_KEY("voipHandsetLineKey", true, false),
    VOIP_HANDSET_DIRECTORY_NUMER("voipHandsetDirectoryNumberKey", true, false),
    VOIP_USER_KEY("voipUserKey", true, true),
    VOIP_PASSWORD_KEY("voipPasswordKey", true, true),
    VOIP_HANDSET_USER_KEY("voipHandsetUserKey", true, false),
    VOIP_HANDSET_PASSWORD_KEY("voipHandsetPasswordKey", true, false),
    VOIP_INCOMING_CALLS_ENABLED_KEY("voipIncomingCallsEnabled", false, false),
    VOIP_SELECTED_RINGTONE_KEY("voipSelectedRingtoneIndex", false, false),
    SIP_EXTENSIONS("sipExtensions", true, false),
    USER_DISABLED_VOIP("userDisabledVoip", true, false),
    VOIP_TOKEN_REGISTERED("voipTokenRegistered", false, true),

    IROBOT_TOKENS("iRobotTokens", true, true),
    IROBOT_SERVER_DOWN("iRobotServerDown", false, true),
    IROBOT_LAST_SERVER_DOWNTIME("iRobotLastServerDowntime", false, true),
    IROBOT_SELECTED_BASEPATH_INDEX("iRobotSelectedBasePathIndex", false, true),

    MISSED_CALL_VIEW_SEEN_TIME("missedCallViewSeenTime", false, false),
    LAST_SEEN_SECTION_APP("lastSeenSectionApp", false, true),
    LAST_SEEN_TAB_HOME("lastSeenTabHome", false, true),
    LAST_SEEN_TAB_INTERNET("lastSeenTabInternet", false, true),
    LAST_SEEN_TAB_PHONE("lastSeenTabPhone", false, true),
    PHONE_BADGE_COUNT("phoneBadgeCount", false, true),
    LAN_DEVICE_ID("lanDeviceId", false, true),
    LAST_SEEN_RECOMMENDATIONS("lastSeenRecommendations", false, true),
    LAST_SEEN_ADOBE_TARGET_URL("lastSeenAdobeTargetUrl", false, false),
    /**
     * Pattern key with one placeholder, neither secure nor removed on unpair; the argument x gives
     * cameraEventsViewSeenTime(x).
     */
    CAMERA_EVENTS_VIEW_SEEN_TIME("cameraEventsViewSeenTime(%s)", false, false),

    SEEN_ONBOARDING("seenOnboarding", false, false),
    HOME_TILE_ONBOARDING_PHASE("homeTileOnboardingPhase", false, false),
    DEMO_MODE("demoMode", false, false),
    DEMO_MODE_HIDDEN_ROOMS("DEMO_MODE_VISIBLE_ROOMS", false, true),

    DEBUG_MODE_SIMPLE_LOGGING("debugModeSimpleLogging", false, false),
    DEBUG_MODE_ADVANCED_LOGGING("debugModeAdvancedLogging", false, false),
    SMART_HOME_TILES_SMALL_MODE("SMART_HOME_TILES_SMALL_MODE", false, false),
    SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED("SMART_HOME_TILES_SMALL_MODE_TOGGLE_CHECKED", false, false),

    RECOGNIZED_DEVICES_WIDGET_OPEN_STATE("recognizedDevicesWidgetOpenState", false, false),
    RECOGNIZED_DEVICES_LAST_NEW_DEVICE_ADDRESSES("recognizedDevicesLastNewDeviceAddresses", false, false),

    /**
     * The two placeholders are filled in argument order, so arguments a and b give
     * chartsCachedData_a_b, and the time key below with the same arguments gives
     * timeOfLastChartsCachedData_a_b.
     */
    CHARTS_CACHED_DATA_KEY_PATTERN("chartsCachedData_%s_%s", false, false),
    CHARTS_CACHED_TIME_KEY_PATTERN("timeOfLastChartsCachedData_%s_%s", false, false),

    DEVICES_WIDGET_FAVOURITES("devicesWidgetFavourites", false, true),
    SCENES_WIDGET_FAVOURITES("sceneWidgetFavourites", false, true),

    VA_ACCESS_TOKEN("VA_ACCESS_TOKEN", true, true),
    VA_ACCESS_TOKEN_EXPIRATION_DATE("VA_ACCESS_TOKEN_EXPIRATION_DATE", true, true),

    //Location
    HAS_ALL_LOCATION_PERMISSIONS("HAS_ALL_LOCATION_PERMISSIONS", false, false),
    HOME_ADDRESS_STREET("HOME_ADDRESS_STREET", false, true),
    HOME_ADDRESS_CODE_AND_CITY("HOME_ADDRESS_CODE_AND_CITY", false, true),
    HOME_ADDRESS_LATITUDE("HOME_ADDRESS_LATITUDE", false, true),
    HOME_ADDRESS_LONGITUDE("HOME_ADDRESS_LONGITUDE", false, true),
    LOCATION_REVOKED_POPUP_EVER_SHOWN("LOCATION_REVOKED_POPUP_EVER_SHOWN", false, true),
    SKIP_NEXT_GEOFENCE_STATE_REQUEST("SKIP_NEXT_GEOFENCE_STATE_REQUEST", false, false),
    REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME("REMIND_ME_ABOUT_BROKEN_RULES_CLICK_TIME", false, false),

    TRY_EMPTY_SCHEDULE_WORKAROUND("tryEmptyScheduleWorkaround", false, false),

    IGNORE_DISABLED_PUSH_NOTIFICATIONS_SETTINGS("ignoreDisabledPushNotificationsSettings", false, false),

    SONOS_MIGRATION_SET_TO_LATER("sonosMigrationSetToLater", false, true),
    SONOS_MIGRATION_SEEN_SCENES_CONFLICTS("sonosMigrationSeenScenesConflicts", false, true),
    SONOS_MIGRATION_SEEN_RULES_CONFLICTS("sonosMigrationSeenRulesConflicts", false, true),

    HAPPY_MOMENTS_DISMISSED_FOR_DEVICE("happyMomentsDismissedForDevice", false, true),
    HAPPY_MOMENTS_DISMISSED_FOR_SCENE("happyMomentsDismissedForScene", false, true),
    HAPPY_MOMENTS_DISMISSED_FOR_RULE("happyMomentsDismissedForRule", false, true),

    /**
     * Only the PIN itself is secure; the attempt counter and the block time are not, though all
     * three are removed on unpair.
     */
    LOGIN_PIN_PROTECTION_KEY("loginPinProtection", true, true),
    INCORRECT_PIN_ATTEMPS_KEY("incorrectPinAttemps", false, true),
    BLOCK_APP_TIME("blockAppTime", false, true),
    /**
     * The semicolon closes the entry list; members added to the enum body go after it.
     */
    ;
}
