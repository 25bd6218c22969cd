/*
 * Holds the intent action strings that parts of the app send and register for. Each value is built
 * from one shared prefix, so senders and receivers use the same name. A receiver matches only when
 * its filter uses the identical string.
 */
package com.dorvovex.internetbox.utils;

public class Broadcasts {
    /**
     * Every action below is this prefix plus a suffix, e.g. KILL_QBEE_ACTION is
     * "com.dorvovex.internetbox.debug.killQBee".
     */
    private static final String APP_PACKAGE = "com.dorvovex.internetbox.debug";

    public static final String MOVE_FILEFOLDER_ACTION = APP_PACKAGE + ".moveFileFolder";
    public static final String MOVE_FOLDER_ACTION = APP_PACKAGE + ".moveFolders";
    public static final String KILL_QBEE_ACTION = APP_PACKAGE + ".killQBee";
    public static final String KILL_CHOOSER_ACTION = APP_PACKAGE + ".killChooser";
    public static final String CAMERA_STATUS_CHANGE_ACTION = APP_PACKAGE + ".cameraStatus";
    public static final String CAMERA_PRIVACY_CHANGE_ACTION = APP_PACKAGE + ".cameraPrivacy";
    public static final String CAMERA_ENVIROMENT_CHANGE_ACTION = APP_PACKAGE + ".cameraEnviroment";
    public static final String DEVICE_ROOT_STATUS_CHANGE_BROADCAST_ACTION = APP_PACKAGE + ".deviceRootStatus";
    public static final String ACTIVE_STATUS_CHANGE_BROADCAST_ACTION = APP_PACKAGE + ".activeStatus";
    /**
     * Unlike the others, this suffix has two levels, so the value ends in ".activity.recording".
     */
    public static final String CAMERA_RECORDING_BROADCAST_ACTION = APP_PACKAGE + ".activity.recording";
    public static final String FILE_UPLOAD_FINISH_BROADCAST_ACTION = APP_PACKAGE + ".fileUploadFinish";
    public static final String FILE_UPLOAD_PROGRESS_BROADCAST_ACTION = APP_PACKAGE + ".fileUploadProgress";
    public static final String DLNA_OFF_ACTION = APP_PACKAGE + ".dlnaOff";
    /**
     * This constant and INTERNET_CONNECTION_CHANGED have no _ACTION suffix but are action strings
     * built the same way. INTERNET_CONNECTION_CHANGED's value ends in
     * "internetConnectionAvailable", which is not its constant's name.
     */
    public static final String INTERNET_DISCONNECTED = APP_PACKAGE + ".internetDisconnected";
    public static final String DLNA_PATHS_READY_ACTION = APP_PACKAGE + ".dlnaPathsReady";
    public static final String DLNA_PATHS_REFRESH_ACTION = APP_PACKAGE + ".dlnaPathsRefresh";
    public static final String INTERNET_CONNECTION_CHANGED = APP_PACKAGE + ".internetConnectionAvailable";
    public static final String DLNA_MEDIA_PATHS_READY_ACTION = APP_PACKAGE + ".dlnaMediaPathsReady";
    public static final String MEDIA_PLAYER_SERVICE_READY_ACTION = APP_PACKAGE + ".mediaPlayerServiceReady";
    public static final String QBEE_DEVICES_LOADED = APP_PACKAGE + ".qbeeDevicesLoaded";
    public static final String VOIP_INACTIVE = APP_PACKAGE + ".voipInactive";
}
