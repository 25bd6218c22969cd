/*
 * Holds the app's shared fixed values as public static fields on a class that extends
 * BaseConstants, so callers read them without creating an instance. The values are time amounts,
 * query-string pieces, limits, firmware version strings, tab and pager positions, intent and
 * bundle keys, and lookup strings for device types and icons. A few fields are built from others:
 * the section positions chain on one another, the permission names append to a shared prefix, and
 * the prematch digit count comes from a string length. Most fields are static final primitives or
 * Strings with constant initializers, so Java copies their values into each class that uses them,
 * and changing one means recompiling those classes too.
 */
package com.dorvovex.internetbox.utils;

import com.weldenor.commonutilityjava.utils.BaseConstants;

/**
 * Used to store all constants, that are mentioned on this project
 */

public class Constants extends BaseConstants {

    //---time related items---
    public static final int MINUTES_IN_HOUR = 60;
    public static final int SECONDS_IN_MINUTE = 60;
    /**
     * Written as the literal 3600 rather than MINUTES_IN_HOUR * SECONDS_IN_MINUTE, so it does not
     * follow a change to either of those fields.
     */
    public static final int SECONDS_IN_HOUR = 3600;
    public static final int DAY_HOURS = 24;
    /**
     * Equals DAY_HOURS * MINUTES_IN_HOUR, 24 * 60 = 1440, but is kept as a separate literal.
     */
    public static final int DAY_IN_MINUTES = 1440;
    public static final int WEEK_IN_SECONDS = 604800; //7 * 24 * 3600
    public static final int DAY_IN_SECONDS = 86400;   //24 * 3600
    public static final int DAYS_IN_WEEK = 7;

    //---Resolutions---
    public static final String WIDTH_MAX_PARAM = "wmax=";
    /**
     * Both parameter names end in "=", so a number can be appended directly; "hmax=" + 600 gives
     * "hmax=600".
     */
    public static final String HEIGHT_MAX_PARAM = "hmax=";
    public static final int SONOS_MAX_VOLUME_IN_DEMO_MODE = 25;
    public static final int PARENTAL_CONTROL_OFFLINE_DEVICES_COUNT_LIMIT = 10;
    /**
     * The product is 2,592,000,000, which is larger than the int maximum of 2,147,483,647. The L
     * on the last factor makes 720 * 3600000L a long multiplication; with int arithmetic only, the
     * result would wrap to a negative number.
     */
    public static final long PARENTAL_CONTROL_OFFLINE_DEVICES_TIME_LIMIT = 30 * 24 * 3600000L; // 30 days in ms

    /**
     * Column counts for the two tile layouts: the small layout uses three columns and the normal
     * layout uses two.
     */
    public static final int SMALL_TILES_COLUMNS_COUNT = 3;
    public static final int NORMAL_TILES_COLUMNS_COUNT = 2;

    public static final String REFRESH_PARAM_VALUE = "yes";

    /**
     * Valid port numbers run from 0 to 65535, so -1 cannot be mistaken for a real port.
     */
    public static final int UNKNOWN_PORT = -1;

    public static final String VOIP_RINGTEST = "Test";
    public static final int SMARTVOICE_ACCOUNTS_MAX_COUNT = 10;
    public static final int SMARTVOICE_ACCOUNTS_MAX_COUNT_ON_STARLINK = 4;
    public static final String VOIP_DEFAULT_COUNTRY_NUMBER = "0041";
    /**
     * Derived from the length of the country number string: 4 characters plus 3 gives 7. Changing
     * VOIP_DEFAULT_COUNTRY_NUMBER changes this value with it.
     */
    public static final int VOIP_DIGITS_NUM_TO_PREMATCH = VOIP_DEFAULT_COUNTRY_NUMBER.length() + 3;
    public static final int VOIP_HANDSETS_MAX_COUNT = 10;

    public static final String ENABLED = "Enabled";

    /**
     * The exact display strings for the wireless encryption modes. Each mode has a counterpart
     * among the QRCODE_ENCRYPTION fields further down.
     */
    public static final String ENCRYPTION_WPA2WPA3 = "WPA2-WPA3-Personal";
    public static final String ENCRYPTION_WPA2 = "WPA2-Personal";
    public static final String ENCRYPTION_WPA3 = "WPA3-Personal";
    public static final String ENCRYPTION_WPAWPA2 = "WPA-WPA2-Personal";
    public static final String ENCRYPTION_NONE = "None";

    public static final String STARLINK_PREFIX = "SLK";
    public static final String STARLITE_PREFIX = "SLT";
    public static final int STARGATE_CONTACT_NUMBER_MAX_LENGTH = 30;

    /**
     * These short forms pair up with the ENCRYPTION_ fields above, and "nopass" stands for no
     * encryption. When a mode is added to one group, add it to the other as well.
     */
    public static final String QRCODE_ENCRYPTION_WPAWPA2 = "WPA";
    public static final String QRCODE_ENCRYPTION_WPA2 = "WPA2";
    public static final String QRCODE_ENCRYPTION_WPA2WPA3 = "WPA2WPA3";
    public static final String QRCODE_ENCRYPTION_WPA3 = "WPA3";
    public static final String QRCODE_ENCRYPTION_NONE = "nopass";

    //---NP versions cornerstones----
    public static final String NP_V7 = "07.00.00";
    /**
     * All version strings use the same two-digit NN.NN.NN layout with leading zeros, for example
     * "07.50.00" rather than "7.50.0".
     */
    public static final String NP_V7_5 = "07.50.00";
    public static final String NP_V8_5 = "08.05.00";
    public static final String NP_V10 = "10.00.00";
    public static final String NP_V10_05 = "10.05.00";
    public static final String NP_VA_GROUP_VERSION = "10.03.16";
    public static final String NP_V11_00 = "11.00.00";

    public static final String MINIMUM_STARLITE_SOFTWARE_VERSION_SUPPORTS_SPEEDTEST = NP_V7;
    public static final String MINIMUM_SOFTWARE_VERSION_SUPPORTS_UNAUTHORIZED_SETTINGS_ACCESS = NP_V7;
    /**
     * Holds the same text as NP_V8_5 but is a separate literal, so editing one does not change the
     * other.
     */
    public static final String MINIMUM_SOFTWARE_VERSION_SUPPORTS_HAENGINE = "08.05.00";
    /**
     * Two separate thresholds for the same feature, one inside the 10.04 line and one inside the
     * 11.00 line.
     */
    public static final String MINIMUM_NP_V10_04_VERSION_SUPPORTS_CONTACT_WITHOUT_PREFIX = "10.04.08";
    public static final String MINIMUM_NP_V11_00_VERSION_SUPPORTS_CONTACT_WITHOUT_PREFIX = "11.00.43";

    public static final String PUSH_NOTIFICATIONS_GCM_TYPE = "GCM";
    /**
     * A one-character marker, "@", that sits in front of a push token.
     */
    public static final String PUSH_NOTIFICATIONS_TOKEN_QBEE_PREFIX = "@";

    /**
     * Equals 1,048,576. Because the field is an int, any product with 2048 or more of it goes past
     * Integer.MAX_VALUE unless one operand is first widened to long.
     */
    public static final int MB = 1024 * 1024;

    //---USER LOGIN---
    public static final String ADMIN_USER = "admin";
    public static final int LOGIN_MAX_ATTEMPTS = 3;
    public static final int INCORRECT_LOGIN_DELAY = 3000;
    /**
     * A date pattern with a two-digit day, a two-digit month and a four-digit year, separated by
     * hyphens, in the letter syntax of SimpleDateFormat and DateTimeFormatter.
     */
    public static String LICENCE_ACCEPT_TIME_FORMAT = "dd-MM-yyyy";

    //---player related---
    public static final String SCHEME_SONOS_APP = "sonos://";

    //---Stargate prefixes---
    public static final String STARGATE_PREFIX = "SG";
    public static final String INTERNETBOX_PREFIX = "IB";
    public static final String STARGATE_V2_PREFIX = "SG2";
    public static final String STARGATE_V3_PREFIX = "IB3";

    /**
     * Application package identifiers in the Android reverse-domain form, used to address other
     * apps by their package name.
     */
    public static final String GOOGLE_PLAY_SONOS_APP = "com.sonos.acr2";
    public static final String GOOGLE_PLAY_PHILIPS_HUE_APP = "com.philips.lighting.hue2";
    public static final String GOOGLE_PLAY_NETATMO_APP = "com.netatmo.netatmo";
    public static final String GOOGLE_PLAY_LOGITECH_CIRCLE_APP = "com.logitech.circle";
    public static final String GOOGLE_PLAY_IKEA_TRADFRI_APP = "com.ikea.tradfri.lighting";
    public static final String GOOGLE_PLAY_IROBOT_APP = "com.irobot.home";
    public static final String GOOGLE_PLAY_GIGASET_APP = "com.gigaset.elements";
    public static final String GOOGLE_PLAY_DORVOVEX_TV_AIR_APP = "com.dorvovex.tv2";
    public static final String GOOGLE_PLAY_DORVOVEX_MY_CLOUD_APP = "com.dorvovex.mycloud";
    public static final String GOOGLE_PLAY_DORVOVEX_MY_DORVOVEX_APP = "com.dorvovex.myswisscom";
    public static final String GOOGLE_PLAY_DORVOVEX_BLUEWIN_APP = "ch.dorvovex.bluewin";

    /**
     * Interval in ms to refresh the internetbox status
     */
    public static final int STATUS_REFRESH_INTERVAL = 10000;

    public static final String FORCE_UPDATE = "forceUpdate";

    //---Session---
    public static final long SESSION_CHECK_DELAY = 10000L;

    //---Adobe analytic---
    public static final long CRM_LAUNCH_ANALYTIC_TIME_DISPOSED_IN_MS = 30000L;

    public static final int DLNA_PATHS_REFRESH_INTERVAL = 60000;

    public static final long BACK_TO_PHONE_DELAY = 2000L;
    public static final long RECONNECT_WIFI_DELAY = 30000L;

    //---Internetbox password creation---
    public static final int PIN_EXPIRED_TIMEOUT = 600000; // 10 minutes
    public static final String PASSWORD_PLACEHOLDER = "***";

    //---Permissions---
    public static final String PERMISSION_PREFIX = "com.dorvovex.internetbox";
    /**
     * Each permission name is PERMISSION_PREFIX followed by ".permission." and a suffix. Since
     * both parts are constants, the joined string is still a compile-time constant.
     */
    public static final String PERMISSION_RECEIVE_STATUS = PERMISSION_PREFIX + ".permission.RECEIVE_STATUS";
    public static final String PERMISSION_RECEIVE_CAMERA_STATUS = PERMISSION_PREFIX + ".permission.RECEIVE_CAMERA_STATUS";
    public static final String PERMISSION_RECEIVE_DEVICE_STATUS = PERMISSION_PREFIX + ".permission.RECEIVE_DEVICE_STATUS";

    /**
     * Equal to PERMISSION_PREFIX with ".dev" added to the end.
     */
    public static final String BROADCAST_PACKAGE = "com.dorvovex.internetbox.dev";

    public static final int ADOBE_TARGET_IMAGE_MAX_SIZE = 2000;

    //----FRAGMENTS TAG----
    public static final String LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT";
    public static final String CHOICE_DIALOG_TAG = "CHOICE_DIALOG";

    public static final String NOTICE_FRAGMENT_TAG = "NOTICE_FRAGMENT";

    //---MAIN VIEW PAGER---
    public static final int LIVE_SECTION_POSITION = 0;
    public static final int HOME_SECTION_POSITION = LIVE_SECTION_POSITION + 1;
    public static final int INTERNET_SECTION_POSITION = HOME_SECTION_POSITION + 1;
    public static final int PHONE_SECTION_POSITION = INTERNET_SECTION_POSITION + 1;
    public static final int SUPPORT_SECTION_POSITION = PHONE_SECTION_POSITION + 1;

    //HOME VIEW PAGER
    public static final int HOME_DEVICES_TAB_POSITION = 0;
    public static final int HOME_SCENES_TAB_POSITION = 1;
    public static final int HOME_RULES_TAB_POSITION = 2;

    //---INTERNET TABS---
    public static final int INTERNET_IB_TAB_POSITION = 0;
    public static final int INTERNET_FILES_TAB_POSITION = 1;

    //---PHONE TABS---
    public static final int PHONE_RECENTS_TAB_POSITION = 0;
    public static final int PHONE_CONTACTS_TAB_POSITION = 1;
    public static final int PHONE_KEYPAD_TAB_POSITION = 2;
    public static final int PHONE_SETTINGS_TAB_POSITION = 3;

    //---Notification channels---
    public static final String ANDROID_CHANNEL_NAME = "default";
    public static final String ANDROID_MUSIC_CHANNEL_ID = "music";

    public static final String NUMBER = "number";

    // ---FILES TYPES---
    public static final String VIDEO_FILE_DEFAULT_EXTENSION = "video/*";
    /**
     * Takes three %s arguments in this order: the app version, the system version (which gets the
     * "Android_" prefix) and the device. For example, String.format with "2.1", "13" and "X" gives
     * "home_app_version=2.1&system_version=Android_13&mobile_device=X".
     */
    public static final String FORMAT_FOR_URL_WITH_DEVICE_INFO_ARGS = "home_app_version=%s&system_version=Android_%s&mobile_device=%s";

    //---Device states---
    public static final int DEVICE_ACTIVE = 1;
    public static final int DEVICE_INACTIVE = 0;
    public static final int DEVICE_NOT_FOUND = -1;

    //---Stargazer device list content types---
    public static final String DEVICE_TYPE_BULB = "bulb";
    public static final String DEVICE_TYPE_COFFEE_MAKER = "coffee-maker";
    public static final String DEVICE_TYPE_WHITE_GOODS = "white-goods";
    public static final String DEVICE_TYPE_ROOMBA = "irobot";
    public static final String DEVICE_TYPE_COMPUTER = "generic";
    public static final String DEVICE_TYPE_DESKTOP_COMPUTER = "computer";
    public static final String DEVICE_TYPE_NOTEBOOK = "laptop";
    public static final String DEVICE_TYPE_SERVER = "storage";
    public static final String DEVICE_TYPE_VIDEO_CAMERA = "video-camera";
    public static final String DEVICE_TYPE_FILM_CAMERA = "camera";
    public static final String DEVICE_TYPE_DIGITAL_CAMERA = "imaging";
    public static final String DEVICE_TYPE_PRINTER = "printer";
    public static final String DEVICE_TYPE_TABLET = "tablette";
    public static final String DEVICE_TYPE_SMARTPHONE = "smartphone";
    public static final String DEVICE_TYPE_MOTION_SENSOR = "motion-sensor";
    public static final String DEVICE_TYPE_REMOTE_CONTROL = "remote-control";
    public static final String DEVICE_TYPE_CIRCLE = "circle";
    public static final String DEVICE_TYPE_TRIANGLE = "triangle";
    public static final String DEVICE_TYPE_SQUARE = "square";
    public static final String DEVICE_TYPE_SMALL_BUTTON = "small-button";
    public static final String DEVICE_TYPE_MISC = "miscellaneous";
    public static final String DEVICE_TYPE_INTERNET_BOOSTER = "netwwan";
    public static final String DEVICE_TYPE_WLAN_BOX = "wlan box";
    public static final String DEVICE_TYPE_IP_RADIO = "liveradio";
    public static final String DEVICE_TYPE_WLAN_SWITCH = "wireless repeater";
    public static final String DEVICE_TYPE_DORVOVEX_SWITCH = "dorvovex smart switch";
    public static final String DEVICE_TYPE_IP_PHONE = "dect";
    public static final String DEVICE_TYPE_CONSOLE = "gameconsole";
    public static final String DEVICE_TYPE_IPAD = "ipad";
    public static final String DEVICE_TYPE_LED_STRIP = "led-strip";
    public static final String DEVICE_TYPE_LAN_MODEM = "tv box";
    public static final String DEVICE_TYPE_HOMEPLUG = "homeplug";
    public static final String DEVICE_TYPE_MYSTROM_SWITCH = "ha-switch";
    public static final String DEVICE_TYPE_HEATING = "heating";
    public static final String DEVICE_TYPE_WLAN_BUTTON = "ule";
    public static final String DEVICE_TYPE_LOUDSPEAKER = "speaker";
    public static final String DEVICE_TYPE_SMART_WATCH = "smart-watch";
    public static final String DEVICE_TYPE_FAN = "fan";
    public static final String DEVICE_TYPE_ETHERNET_SWITCH = "ethernet switch";
    public static final String DEVICE_TYPE_VIDEO_TAPE = "avplayer";
    public static final String DEVICE_TYPE_VOICE_ASSISTANT = "voice-assistant";
    public static final String DEVICE_TYPE_MEDIA_PLAYER = "chromecast";
    public static final String DEVICE_TYPE_SONOS_SPEAKER = "sonos-speaker";
    public static final String DEVICE_TYPE_GENERIC_SPEAKER = "generic-speaker";
    public static final String DEVICE_TYPE_CIRCLE_CAMERA = "circle-camera";
    public static final String DEVICE_TYPE_DECT_REPEATER = "dect repeater";
    public static final String DEVICE_TYPE_GIGASET = "gigaset";
    public static final String DEVICE_TYPE_XMAS_TREE = "xmas-tree";
    public static final String DEVICE_TYPE_LAMP_1 = "lamp-1";
    public static final String DEVICE_TYPE_LAMP_2 = "lamp-2";
    public static final String DEVICE_TYPE_LAMP_3 = "lamp-3";
    public static final String DEVICE_TYPE_LAMP_4 = "lamp-4";
    public static final String DEVICE_TYPE_LAMP_5 = "lamp-5";
    public static final String DEVICE_TYPE_TV = "tv";
    public static final String DEVICE_TYPE_NETATMO_ADDITIONAL = "netatmo-additional";
    public static final String DEVICE_TYPE_NETATMO_INDOOR = "netatmo-indoor";
    public static final String DEVICE_TYPE_NETATMO_OUTDOOR = "netatmo-outdoor";

    //---Stargaze device tile image name---
    public static final String DEVICE_TILE_ICON_BULB = "bulb";
    public static final String DEVICE_TILE_ICON_ROOMBA = "irobot";

    public static final String DEVICE_TILE_ICON_CIRCLE = "circle";
    public static final String DEVICE_TILE_ICON_TRIANGLE = "triangle";
    public static final String DEVICE_TILE_ICON_SQUARE = "square";
    public static final String DEVICE_TILE_ICON_STRIPE = "stripe";
    public static final String DEVICE_TILE_ICON_HEATING = "heating";
    public static final String DEVICE_TILE_ICON_BUTTON_PLUS = "button_plus";
    public static final String DEVICE_TILE_ICON_BUTTON = "button";
    public static final String DEVICE_TILE_ICON_FAN = "fan";
    public static final String DEVICE_TILE_ICON_GIGASET = "gigaset";
    public static final String DEVICE_TILE_ICON_SONOS = "sonos";
    public static final String DEVICE_TILE_ICON_HUE_SMART_PLUG = "hue_plug";
    public static final String DEVICE_TILE_ICON_PC = "pc";
    public static final String DEVICE_TILE_ICON_CAMERA = "camera";
    /**
     * Coffee and tree icons come in pairs, with an "_off" form next to the normal form.
     */
    public static final String DEVICE_TILE_ICON_COFFEE_OFF = "coffee_off";
    public static final String DEVICE_TILE_ICON_COFFEE = "coffee";
    public static final String DEVICE_TILE_ICON_LOGITECH_CIRCLE = "circle_cam";
    public static final String DEVICE_TILE_ICON_MOTION_SENSOR = "motion_sensor";
    public static final String DEVICE_TILE_ICON_NETATMO = "netatmo_indoor";
    public static final String DEVICE_TILE_ICON_NETATMO_ADDITIONAL = "netatmo_additional_indoor";
    public static final String DEVICE_TILE_ICON_NETATMO_OUTDOOR = "netatmo_outdoor";
    public static final String DEVICE_TILE_ICON_DORVOVEX_SWITCH = "dorvovex_switch";
    public static final String DEVICE_TILE_ICON_SWITCH = "switch";
    public static final String DEVICE_TILE_ICON_QBEE = "qbee";
    public static final String DEVICE_TILE_ICON_SCREEN = "screen";
    public static final String DEVICE_TILE_ICON_MUSIC = "music";
    public static final String DEVICE_TILE_ICON_TV = "tv";
    public static final String DEVICE_TILE_ICON_VOICE_ASSISTANT = "voice_assistant";

    public static final String DEVICE_TILE_ICON_CHRISTMAS_TREE_OFF = "christmas_tree_off";
    public static final String DEVICE_TILE_ICON_CHRISTMAS_TREE = "christmas_tree";

    public static final String DEVICE_TILE_ICON_LAM_FLOOR = "lamp_floor";
    public static final String DEVICE_TILE_ICON_LAMP_CEILING_SMALL = "lamp_ceiling_small";
    public static final String DEVICE_TILE_ICON_LAMP_CEILING = "lamp_ceiling";
    public static final String DEVICE_TILE_ICON_LAMP_SMALL = "lamp_small";
    public static final String DEVICE_TILE_ICON_LAMP = "lamp_01";

    public static final String FROM_SETTINGS = "fromSettings";

    public static final int VOIP_CHECK_INTERVAL = 30000;

    /**
     * The connection type strings are compared as given, including the dot in "g.fast".
     */
    public static final String FIBRE_CONNECTION = "ethernet";
    public static final String GFAST_CONNECTION = "g.fast";

    /**
     * Timer choices are hour counts stored as strings, with "0" meaning no timer. Comparing them
     * by number requires parsing first, because as strings "12" sorts before "6".
     */
    public static final String TIMER_NONE = "0";
    public static final String TIMER_6H = "6";
    public static final String TIMER_12H = "12";
    public static final String TIMER_24H = "24";

    public static final int VOIP_LOGIN_DELAY = 1000;
    public static final int VOIP_KEEP_ALIVE_INTERVAL = 600000;

    public static final String FROM_HOME = "fromHome";

    /**
     * These three flags are compile-time false. Java inlines them, and code guarded by if (flag)
     * on them is dropped when the using classes are compiled, so turning one on means recompiling
     * every class that reads it.
     */
    public static final boolean QBEE_PRIVACY_TURN_ON_ENABLED = false;

    public static final boolean QBEE_PRIVACY_TURN_OFF_ENABLED = false;

    public static final boolean QBEE_LOCAL_MODE_ENABLED = false;

    public static final int ACCEPT_QBEE_LICENSE_CODE = 0;
    public static final int SET_INTERNETBOX_PASSWORD_CODE = 0;

    public static final int PARENTAL_CONTROL_DETAILS_CODE = 7431;

    public static final String DEMO_MODE_PASSWORD = "19981998";

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * The f suffix on each operand makes this a float division giving about 1.7778. Written as 16
     * / 9 it would be integer division, giving 1.
     */
    public static final float QBEE_CAMERA_CAMERA_VIEW_PROPORTION_PANORAMIC = 16f / 9f;

    public static final String SIP_TYPE = "SIP";
    public static final int REQUEST_AUDIO_FOCUS_DELAY = 500;

    public static final String KEY_NAVIGATION_FAST = "NAVIGATION_FAST";
    public static final String KEY_NAVIGATION_LEVEL = "NAVIGATION_LEVEL";

    /**
     * Rule icon names share the lowercase-with-underscores style of the tile icons. Some values,
     * such as "christmas_tree", "coffee", "music" and "tv", match tile icon names exactly.
     */
    public static final String RULE_ICON_AIR = "air";
    public static final String RULE_ICON_BED = "bed";
    public static final String RULE_ICON_BOOK = "book";
    public static final String RULE_ICON_BRIGHTNESS = "brightness";
    public static final String RULE_ICON_BURGLAR = "burglar";
    public static final String RULE_ICON_CHRISTMAS_TREE = "christmas_tree";
    public static final String RULE_ICON_CLEANING = "cleaning";
    public static final String RULE_ICON_CLOUDY = "cloudy";
    public static final String RULE_ICON_COFFEE = "coffee";
    public static final String RULE_ICON_COMING_HOME = "coming_home";
    public static final String RULE_ICON_CONFETTI = "confetti";
    public static final String RULE_ICON_FORK_KNIFE = "fork_knife";
    public static final String RULE_ICON_GAMING = "gaming";
    public static final String RULE_ICON_GLASSES = "glasses";
    public static final String RULE_ICON_GOOD_MORNING = "good_morning";
    public static final String RULE_ICON_GOOD_NIGHT = "good_night";
    public static final String RULE_ICON_HAND = "hand";
    public static final String RULE_ICON_HEART = "heart";
    public static final String RULE_ICON_HOME = "home";
    public static final String RULE_ICON_LEAVING_HOME = "leaving_home";
    public static final String RULE_ICON_LIGHT = "light";
    public static final String RULE_ICON_LIGHTING = "lighting";
    public static final String RULE_ICON_LIGHT_CHAIN = "light_chain";
    public static final String RULE_ICON_LOCK = "lock";
    public static final String RULE_ICON_MUSIC = "music";
    public static final String RULE_ICON_NIGHT = "night";
    public static final String RULE_ICON_OFF = "off";
    public static final String RULE_ICON_OFFICE = "office";
    public static final String RULE_ICON_PALMTREE = "palmtree";
    public static final String RULE_ICON_PARTY = "party";
    public static final String RULE_ICON_PLANE = "plane";
    public static final String RULE_ICON_POPCORN = "popcorn";
    public static final String RULE_ICON_READING = "reading";
    public static final String RULE_ICON_RELAX = "relax";
    public static final String RULE_ICON_ROMANTIC_DINNER = "romantic_dinner";
    public static final String RULE_ICON_SPORT = "sport";
    public static final String RULE_ICON_STAR = "star";
    public static final String RULE_ICON_TV = "tv";
    public static final String RULE_ICON_WAKE_UP = "wake_up";
    public static final String RULE_ICON_WATCH = "watch";
    public static final String RULE_ICON_WELCOME = "welcome";
    
    public static final String CAMERA_ID = "cameraId";

    /**
     * Keys used to pass the day, the schedule, the weekly flag and the surf time.
     */
    public static final String KEY_DAY = "DAY";
    public static final String KEY_SCHEDULE = "SCHEDULE";
    public static final String KEY_IS_WEEKLY = "IS_WEEKLY";
    public static final String KEY_SURF_TIME = "SURF_TIME";

    /**
     * Each of these is a single key=value pair with no "?" or "&", so the caller adds the
     * separator when attaching it to a query string.
     */
    public static final String STREAM_TRANSPORT_PARAM = "transport=stream";
    public static final String QUERY_PATH_PARAM = "querypath=yes";

}
