/*
 * Collects the string keys under which screens and dialogs put values into Android Bundles and
 * read them back, so writer and reader share one constant. A lookup finds a value only under the
 * exact same string, case included. The values mix upper snake case, camel case and lower snake
 * case, so a key's value cannot be inferred from its constant's name.
 */
package com.dorvovex.internetbox.utils;

public class BundleKeys {
    public static final String ARG_TITLE = "TITLE";
    public static final String ARG_ICON = "ICON";
    /**
     * SHORT_DESCR, DESCR and LONG_DESCR are three separate keys; a value put under one is not
     * visible under the others.
     */
    public static final String ARG_SHORT_DESCRIPTION = "SHORT_DESCR";
    public static final String ARG_DESCRIPTION = "DESCR";
    public static final String ARG_EDIT_TEXT_CONTENT = "EDIT_TEXT";
    public static final String ARG_MESSAGE = "MESSAGE";
    public static final String ARG_LIST_CONTENT = "LIST";
    public static final String ARG_NO_BUTTONS = "NO_BUTTONS";
    public static final String ARG_POSITIVE_BUTTON = "POSITIVE_BUTTON";
    public static final String ARG_SELECTED_ITEM = "SELECTED";
    public static final String ARG_LONG_DESCRIPTION = "LONG_DESCR";
    public static final String ARG_VALIDATION_PATTERN = "VALIDATION_PATTERN";
    public static final String ARG_VALIDATION_ERROR_MESSAGE = "VALIDATION_ERROR_MESSAGE";
    public static final String ARG_POSITIVE_LABEL = "POSITIVE_LABEL";
    public static final String ARG_NEGATIVE_LABEL = "NEGATIVE_LABEL";
    public static final String ARG_PASSWORD_CHANGE_ENABLED = "PASS_CHNG_ENABLED";
    public static final String ARG_RULE_NAME = "RULE_NAME";
    /**
     * NAME_KEY, PASSWORD_KEY and ENCRYPTION_KEY lack the ARG_ prefix but are bundle keys like the
     * rest.
     */
    public static final String NAME_KEY = "NAME";
    public static final String PASSWORD_KEY = "PASSWORD";
    public static final String ENCRYPTION_KEY = "ENCRYPTION";
    public static final String ARG_DEVICE_NAME = "DEVICE_NAME";
    public static final String ARG_DEVICE_ID = "DEVICE_ID";
    public static final String ARG_CONTACT_ID = "CONTACT_ID";
    public static final String ARG_DEVICE_INFO = "DEVICE_INFO";
    public static final String ARG_FAVORITE_INFO_URI = "FAVORITE_INFO_URI";
    /**
     * The value "currentCameraEvent" is not derived from the constant's name, so readers must use
     * this constant rather than a retyped string.
     */
    public static final String ARG_CAMERA_EVENT = "currentCameraEvent";
    public static final String ARG_INTEGER_ICON_LIST = "integerIconList";
    public static final String ARG_EMPTY_SCREEN_MOVIE_URL = "EmptyScreenMovieUrl";
    public static final String ARG_ACTION_CONDITION = "ACTION_CONDITION";
    public static final String ARG_AUTOMATION_SCREEN_TYPE = "automationScreenType";
    public static final String ARG_ACTIVITY_IS_EXPECTING_RESULT = "activityIsExpectingResult";
    public static final String ARG_INITIATOR = "Initiator";
    public static final String ARG_SELECTED_TIME = "selectedTimeKey";
    public static final String ARG_SELECTED_DAYS = "selectedDaysKey";
    public static final String ARG_IMC_COMING_FROM_LOGIN = "ImcComingFromLogin";
    public static final String ARG_IMC_COMING_FROM_NO_INTERNET = "ImcComingFromNoInternet";
    public static final String ARG_SKIP_INTRO = "skipIntro";
    public static final String ARG_NEW_CONTACT = "newContact";
    public static final String ARG_ROOM_ID = "ROOM_ID";
    public static final String ARG_GO_BACK_TO_HOME_DASHBOARD = "goBackToHomeDashboard";
    public static final String ARG_USER_CANCELED_INSTALLATION = "user_canceled_installation";

    /**
     * The value is lower snake case, unlike the upper snake case keys above.
     */
    public static final String ARG_LATESTS_LOADED_PAGE = "latests_loaded_page";
    public static final String ARG_IGNORE_TRANSITION = "ignoreTransition";
    public static final String ARG_SECOND_LAYER_DEVICE_ID = "fromSecondLayerDeviceId";
    public static final String ARG_EVENTS_LIST = "eventsList";
    public static final String ARG_SG_FACTORY_RESET_DONE = "SGFactoryResetDone";
    public static final String ARG_RULE_TYPE = "ruleType";
    public static final String ARG_IS_EMAIL = "isEmail";
    public static final String ARG_DIALOG_SHOULD_OPEN_KEYBOARD = "dialogShouldOpenKeyboard";
    public static final String ARG_CAN_SHOW_TIME_PICKER = "canShowTimePicker";
    public static final String ARG_GIGASET_MODE_TYPE = "gigasetModeType";
    public static final String ARG_GIGASET_SENSOR_EVENT = "gigasetSensorEvent";
    /**
     * This key, "app_package", has nothing to do with the private APP_PACKAGE prefix in Broadcasts
     * despite the same name.
     */
    public static final String APP_PACKAGE = "app_package";
    public static final String APP_UID = "app_uid";
    /**
     * The value "automateInterfaceMode" differs from the constant's name.
     */
    public static final String ARG_ACTION_AUTOMATE_MODE = "automateInterfaceMode";
    public static final String ARG_NETATMO_SENSOR_TYPE = "netatmoSensorType";
    public static final String ARG_NETATMO_NOTIFICATION_MIN_VALUE = "netatmoNotificationMinValue";
    public static final String ARG_NETATMO_NOTIFICATION_MAX_VALUE = "netatmoNotificationMaxValue";
    /**
     * RECOMMENDATION, DEVICE_ACTION_COMMANDS_LIST and SELECTED_DEVICE_RESULT_KEY also lack the
     * ARG_ prefix; the last two use their own names as values.
     */
    public static final String RECOMMENDATION = "recommendationModel";
    public static final String ARG_PARENTAL_CONTROL_STATE = "parentalControlState";
    public static final String DEVICE_ACTION_COMMANDS_LIST = "DEVICE_ACTION_COMMANDS_LIST";
    public static final String ARG_FROM_RULES = "fromRules";
    public static final String ARG_NAVIGATION_LEVEL = "NAVIGATION_LEVEL";
    public static final String SELECTED_DEVICE_RESULT_KEY = "SELECTED_DEVICE_RESULT_KEY";
    public static final String ARG_SET_INSTALLATION_VIEW = "SET_INSTALLATION_VIEW_KEY";
    /**
     * A separate key from ARG_SET_INSTALLATION_VIEW, so both can be present in one Bundle.
     */
    public static final String ARG_SET_INSTALLATION_VIEW_IB_V3 = "SET_INSTALLATION_VIEW_IB_V3";
    public static final String ARG_SHOULD_GO_STRAIGHT_TO_BRIDGE_ADD_WIZZARD = "shouldGoStraightToBridgeAddWizzard";

    public static final String ARG_BULB_COLOR = "bulbColor";
    public static final String ARG_BULB_PALETTE_TYPE = "bulbPaletteType";
    public static final String ARG_MASTER_ID = "masterId";

    /**
     * The value equals the constant's name, ARG_ prefix included.
     */
    public static final String ARG_SHOW_HIDDEN_SONOS_WARNING = "ARG_SHOW_HIDDEN_SONOS_WARNING";
    public static final String ARG_SHOW_CALLS_HISTORY = "SHOW_CALLS_HISTORY";

}
