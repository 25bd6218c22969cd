/*
 * Builds slash-separated analytics paths from constant segments and passes each finished path to
 * every registered AnalyticsService. LEVEL_ constants name screens or places, relative to a common
 * root. ACTION_ and STATE_ constants are last segments that go after a level. reportAnalyticsState
 * puts the root in front of a level, and reportAnalyticsAction also appends "/" plus the action. A
 * service hears reports only after addService has put it in the shared services list, and all
 * services receive the same strings in list order.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Holds the path vocabulary as string constants, and in the same class the service list and the
 * two report methods that build full paths from those constants.
 */
public class Analytics {
    /**
     * Joins every segment, both in the composed constants below and in the paths built at runtime.
     * Constants written as literals with a slash inside, such as the Booster levels, do not follow
     * a change to this value.
     */
    public final static String PATH_SEPARATOR = "/";

    /**
     * Prefix that getFullPath puts before every reported level. It already contains a separator,
     * so the level "WLANTest/Testing" is reported as "Internet/IB/WLANTest/Testing".
     */
    public static final String ANALYTICS_LEVEL_ROOT_INTERNET_BOX = "Internet/IB";

    /**
     * ACTION_ values are single segments passed as the action argument of reportAnalyticsAction,
     * which appends them after the full level path with exactly one separator.
     */
    public final static String ACTION_CHANGE_BRIGHTNESS = "ChangeBrightness";
    public final static String ACTION_NEXT = "Next";

    public final static String ACTION_CONN_QUALITY = "ConnectionQuality";
    public final static String ACTION_WHATS_DIFFERENCE = "WhatsTheDifference";
    public final static String ACTION_CONNECT_VIA_CABLE = "ConnectWLANBoxViaCable";
    public final static String ACTION_RETRY = "Retry";

    /**
     * LEVEL_ values are relative to the root and do not start with a separator, because
     * getFullPath adds one itself.
     */
    public static final String LEVEL_WLAN_TEST = "WLANTest";

    /**
     * Composed from LEVEL_WLAN_TEST, so the value is "WLANTest/Testing". The four result levels
     * below follow the same pattern.
     */
    public static final String LEVEL_WLAN_TEST_TESTING = LEVEL_WLAN_TEST + PATH_SEPARATOR + "Testing";
    public static final String LEVEL_WLAN_TEST_CONNECTION_EXCELLENT = LEVEL_WLAN_TEST + PATH_SEPARATOR + "ConnectionExcellent";
    public static final String LEVEL_WLAN_TEST_CONNECTION_GOOD = LEVEL_WLAN_TEST + PATH_SEPARATOR + "ConnectionGood";
    public static final String LEVEL_WLAN_TEST_CONNECTION_WEAK = LEVEL_WLAN_TEST + PATH_SEPARATOR + "ConnectionWeak";
    public static final String LEVEL_WLAN_TEST_NO_CONNECTION = LEVEL_WLAN_TEST + PATH_SEPARATOR + "NoConnection";

    /**
     * Both tips levels hang off the WLAN test level, giving "WLANTest/TipsWLAN" and
     * "WLANTest/TipsNoWLAN".
     */
    public static final String LEVEL_WLAN_TEST_SUGGESTIONS = LEVEL_WLAN_TEST + PATH_SEPARATOR + "TipsWLAN";
    public static final String LEVEL_WLAN_TEST_SUGGESTIONS_NO_CONNECTION = LEVEL_WLAN_TEST + PATH_SEPARATOR + "TipsNoWLAN";

    /**
     * These STATE_ values are plain segments, and several equal ACTION_ values; for example
     * "ConnectWLANBoxViaCable" equals ACTION_CONNECT_VIA_CABLE. Equal strings produce identical
     * reported paths whichever constant is passed.
     */
    public static final String STATE_WLAN_TEST_CONNECT_VIA_CABLE = "ConnectWLANBoxViaCable";
    public static final String STATE_WLAN_TEST_IMPROVE_WLAN_RANGE = "ImproveRange";
    public static final String STATE_WLAN_TEST_INTERNET_BOX_STATUS = "CheckIBStatus";
    public static final String STATE_WLAN_TEST_LEARN_MORE = "LearnMore";
    public static final String STATE_WLAN_TEST_REPOSITION_INTERNET_BOX = "Reposition";
    public static final String STATE_WLAN_TEST_REPOSITION_WLAN_BOX = "RepositionWLANBox";

    public final static String ACTION_TEST = "Test";
    /**
     * Both are written as literals rather than joined with PATH_SEPARATOR, and the first contains
     * the second as its leading segment.
     */
    public static final String LEVEL_BASE_WLAN_TEST_FROM_SPEEDTEST = "InternetTest/SpeedTest";
    public static final String LEVEL_BASE_WLAN_TEST_FROM_INTERNET_TEST = "InternetTest";

    // Booster
    public static final String LEVEL_BOOSTER_INSTALLATION = "BoosterInstall";

    // Booster Positioning
    public static final String LEVEL_BOOSTER_INSTALLATION_POSITIONING = "BoosterInstall/Positioning";
    /**
     * From here the Booster levels spell out "BoosterInstall/" in each literal instead of building
     * on LEVEL_BOOSTER_INSTALLATION, so renaming that base does not move them.
     */
    public static final String LEVEL_BOOSTER_INSTALLATION_INDOOR_POSITIONING = "BoosterInstall/IndoorPositioning";
    public static final String LEVEL_BOOSTER_INSTALLATION_OUTSIDE_POSITIONING = "BoosterInstall/OutsidePositioning";
    public static final String LEVEL_BOOSTER_DIRECT_CONNECTION = "BoosterInstall/DirectCable";

    // Booster Connecting to Internet Box
    public static final String LEVEL_BOOSTER_INSTALLATION_WINDOW_PREPARATION = "BoosterInstall/WindowPreparation";
    /**
     * Three segments deep, placed under the window preparation level.
     */
    public static final String LEVEL_BOOSTER_INSTALLATION_WINDOW_PREPARATION_SECURITY_INFORMATION = "BoosterInstall/WindowPreparation/SecurityInformation";

    // Booster Pairing (Preparation)
    public static final String LEVEL_BOOSTER_INSTALLATION_PREPARATION = "BoosterInstall/Preparation";

    // Booster Pairing WLAN
    public static final String LEVEL_BOOSTER_INSTALLATION_PAIRING_WLAN = "BoosterInstall/PairingWLAN";
    /**
     * The WLAN pairing result levels sit one segment below
     * LEVEL_BOOSTER_INSTALLATION_PAIRING_WLAN, e.g.
     * "BoosterInstall/PairingWLAN/PairingSuccessful".
     */
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_FAILED = "BoosterInstall/PairingWLAN/PairingFailedWLAN";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_FAILED_RESTART = "BoosterInstall/PairingWLAN/PairingFailedRestart";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_PROGRESS = "BoosterInstall/PairingWLAN/PairingInProgress";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_SUCCESS = "BoosterInstall/PairingWLAN/PairingSuccessful";

    // Booster Pairing Cable
    public static final String LEVEL_BOOSTER_INSTALLATION_CABLE_CONNECTION = "BoosterInstall/Cable";
    /**
     * Mirror of the WLAN pairing results under "BoosterInstall/Cable". Only the failure leaf
     * differs, "PairingFailedEthernet" instead of "PairingFailedWLAN".
     */
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_FAILED = "BoosterInstall/Cable/PairingFailedEthernet";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_FAILED_RESTART = "BoosterInstall/Cable/PairingFailedRestart";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_PROGRESS = "BoosterInstall/Cable/PairingInProgress";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_SUCCESS = "BoosterInstall/Cable/PairingSuccessful";

    // Booster Reception Recommendation
    public static final String LEVEL_BOOSTER_RECEPTION = "BoosterStatus/ReceptionRecommendation";
    /**
     * Same value as STATE_WLAN_TEST_IMPROVE_WLAN_RANGE, so both report the same last segment.
     */
    public static final String ACTION_IMPROVE_WLAN_RANGE = "ImproveRange";

    /**
     * Two separate levels. The first is a top-level segment, and the second is nested under the
     * installation flow.
     */
    public static final String LEVEL_BOOSTER_RECEPTION_CHECK = "BoosterReceptionCheck";
    public static final String LEVEL_BOOSTER_INSTALLATION_RECEPTION_CHECK = "BoosterInstall/ReceptionCheck";

    public static final String LEVEL_BOOSTER_INSTALLATION_SWITCH_ON = "BoosterInstall/SwitchOn";
    public static final String LEVEL_BOOSTER_INSTALLATION_CONNECTION_TYPE = "BoosterInstall/ConnectionType";

    // Booster connection quality
    public static final String ACTION_LTE_CONNECTION_QUALITY = "LTEConnectionQuality";
    /**
     * Pairs with ACTION_LTE_CONNECTION_QUALITY. The matching levels
     * "BoosterStatus/WLANConnectionQuality" and "BoosterStatus/LTEConnectionQuality" are defined
     * further down.
     */
    public static final String ACTION_WLAN_CONNECTION_QUALITY = "WLANConnectionQuality";

    public static final String LEVEL_BOOSTER_INTERNET_BOOSTER_STATUS = "BoosterStatus";
    public static final String LEVEL_BOOSTER_INSTALLATION_COMPLETE = "BoosterInstall/InstallComplete";

    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN = "BoosterInstall/AntennaConnection";

    public static final String ACTION_CONN_TYPE_INFO = "ConnectionTypeInfo";

    /**
     * The value equals LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN plus "/" plus ACTION_PORTS, written
     * out as one literal. The security mechanism pair below follows the same shape.
     */
    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN_PORTS = "BoosterInstall/AntennaConnection/Ports";
    public static final String ACTION_PORTS = "Ports";

    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN_SECURITY_MECHANISM = "BoosterInstall/AntennaConnection/SecurityMechanism";
    public static final String ACTION_SECURITY_MECHANISM = "SecurityMechanism";

    public static final String LEVEL_BOOSTER_INSTALLATION_ATTENTION = "BoosterInstall/Attention";

    public static final String LEVEL_BOOSTER_INSTALLATION_REMOTE_WARNING = "BoosterInstall/RemoteWarning";
    public static final String LEVEL_BOOSTER_INSTALLATION_POSITIONING_REPOSITIONING = "BoosterInstall/Positioning/Repositioning";

    /**
     * The cancel confirmation has its own level, so the confirm screen reports apart from the step
     * it was opened from.
     */
    public static final String LEVEL_BOOSTER_CANCEL_INSTALLATION = "BoosterInstall/ConfirmCancel";

    public static final String LEVEL_BOOSTER_REMOVE_AND_REPOSITION = "BoosterRemoveAndReposition";
    public static final String LEVEL_BOOSTER_ERROR_SERVICE_UNAVAILABLE = "BoosterErrorServiceUnavailable";
    public static final String LEVEL_BOOSTER_ERROR_NOT_SUPPORTED = "BoosterErrorNotSupported";
    public static final String LEVEL_BOOSTER_ERROR_NO_INTERNET = "BoosterErrorNoInternet";

    /**
     * ACTION_BOOSTER_RESTART_INSTALLATION and ACTION_RESTART_INSTALLATION both hold
     * "RestartInstall", so either yields the same action path.
     */
    public static final String ACTION_BOOSTER_RESTART_INSTALLATION = "RestartInstall";
    public static final String ACTION_BOOSTER_INSTALLATION_INSTRUCTION = "InstallInstruction";
    public static final String ACTION_HOW_TO_REMOVE_AND_REPOSITION = "HowToRemoveAndReposition";

    public static final String ACTION_RESTART_INSTALLATION = "RestartInstall";

    /**
     * Status sub-levels. The refresh constant maps to the segment "ConnectionLost", not to a
     * segment named after refresh.
     */
    public static final String LEVEL_BOOSTER_WLAN_OFFLINE_TIPS = "BoosterStatus/OfflineTips";
    public static final String LEVEL_BOOSTER_WLAN_CONNECTION_QUALITY = "BoosterStatus/WLANConnectionQuality";
    public static final String LEVEL_BOOSTER_LTE_CONNECTION_QUALITY = "BoosterStatus/LTEConnectionQuality";
    public static final String LEVEL_BOOSTER_INTERNET_BOOSTER_STATUS_REFRESH = "BoosterStatus/ConnectionLost";

    // Booster DeviceList
    public static final String LEVEL_BOOSTER_LED_BEHAVIOUR = "BoosterLEDBehaviour";


    /**
     * Completion levels for the two box variants, spelled with "WLANBoxInstall/" inline rather
     * than through LEVEL_INSTALLATION.
     */
    public static final String LEVEL_WLANBOX_INSTALLATION_COMPLETE = "WLANBoxInstall/WLANBoxInstallComplete";
    public static final String LEVEL_WLANBOX2_INSTALLATION_COMPLETE = "WLANBoxInstall/WLANBox2InstallComplete";

    public static final String LEVEL_INSTALLATION_CANCEL_INSTALLATION = "WLANBoxInstall/ConfirmCancel";

    // Change name
    public static final String ACTION_CHANGE_NAME = "ChangeName";

    /**
     * Composed as "WLANBoxInstall/WLANBoxInstallComplete/ChangeName". The next line gives the same
     * for the second variant.
     */
    public static final String LEVEL_CHANGE_NAME_WLANBOX_INSTALLATION_COMPLETE = LEVEL_WLANBOX_INSTALLATION_COMPLETE + PATH_SEPARATOR + ACTION_CHANGE_NAME;
    public static final String LEVEL_CHANGE_NAME_WLANBOX2_INSTALLATION_COMPLETE = LEVEL_WLANBOX2_INSTALLATION_COMPLETE + PATH_SEPARATOR + ACTION_CHANGE_NAME;


    public static final String LEVEL_DEVICELIST_DEVDETAILS_RECEPTION = "DeviceList/DeviceDetails/ReceptionRecommendation";

    public final static String ACTION_PAIR_TV = "PairTV";

    public final static String ACTION_CHECK_AVAILABILITY = "CheckAvailability";
    public final static String ACTION_INSTALL = "Install";

    public final static String ACTION_WLAN = "Wlan";
    public final static String ACTION_ETHERNET = "Ethernet";
    public final static String ACTION_CANCEL = "Cancel";

    public final static String ACTION_CLOSE = "Close";

    /**
     * Base for most WLANBoxInstall levels below. Changing it moves every level built from it, but
     * not the literals at the completion and cancel levels above.
     */
    public static final String LEVEL_INSTALLATION = "WLANBoxInstall";
    public static final String LEVEL_INSTALLATION_USECASE = LEVEL_INSTALLATION + PATH_SEPARATOR + "UseCase";
    /**
     * Resolves to "WLANBoxInstall/UseCase/WhatsTheDifference", reusing the action segment as a
     * level leaf.
     */
    public static final String LEVEL_INSTALLATION_USECASE_WHATSDIFF = LEVEL_INSTALLATION_USECASE + PATH_SEPARATOR + ACTION_WHATS_DIFFERENCE;

    public static final String LEVEL_INSTALLATION_PREPARATION = LEVEL_INSTALLATION + PATH_SEPARATOR + "Preparation";
    public static final String LEVEL_INSTALLATION_REMOTE_WARNING = LEVEL_INSTALLATION + PATH_SEPARATOR + "RemoteWarning";
    /**
     * Built from the literal "Install", so the value is
     * "Install/IssueResolution/ChannelsDiffer/MergeChannels".
     */
    public static final String LEVEL_INSTALLATION_ISSUERES_CHANNELSDIFFER_MERGE = "Install" + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "ChannelsDiffer" + PATH_SEPARATOR + "MergeChannels";


    public static final String LEVEL_INSTALLATION_SWITCHON = LEVEL_INSTALLATION + PATH_SEPARATOR + "SwitchOn";

    /**
     * Resolves to "WLANBoxInstall/SwitchOn/LedIsNotOK". Its last segment matches
     * ACTION_LED_IS_NOT_OK.
     */
    public static final String LEVEL_INSTALLATION_SWITCHON_LEDNOTOK = LEVEL_INSTALLATION_SWITCHON + PATH_SEPARATOR + "LedIsNotOK";
    public static final String LEVEL_INSTALLATION_PLACEMENT = LEVEL_INSTALLATION + PATH_SEPARATOR + "Placement";
    public static final String LEVEL_INSTALLATION_CONNECT_ETH = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectEthernet";
    public static final String LEVEL_INSTALLATION_CONNECT_TV = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectTV";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectWlan";
    /**
     * Connection quality results nest one level below "WLANBoxInstall/ConnectWlan", e.g.
     * "WLANBoxInstall/ConnectWlan/ConnectionPoor".
     */
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_EXCELLENT = LEVEL_INSTALLATION_CONNECT_WLAN + PATH_SEPARATOR + "ConnectionExcellent";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_GOOD = LEVEL_INSTALLATION_CONNECT_WLAN + PATH_SEPARATOR + "ConnectionGood";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_POOR = LEVEL_INSTALLATION_CONNECT_WLAN + PATH_SEPARATOR + "ConnectionPoor";

    /**
     * Base for the pairing help, failure and success levels, each one segment below
     * "WLANBoxInstall/Pairing".
     */
    public static final String LEVEL_INSTALLATION_PAIRING = LEVEL_INSTALLATION + PATH_SEPARATOR + "Pairing";
    public static final String LEVEL_INSTALLATION_PAIRING_WHATIS = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "WhatIsPairing";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_WLAN = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "PairingFailedWLAN";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_ETH = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "PairingFailedEthernet";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_PLUS_BUTTON = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "PairingFailedPressPlus";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_RESTART = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "PairingFailedRestart";
    public static final String LEVEL_INSTALLATION_PAIRING_SUCCESS = LEVEL_INSTALLATION_PAIRING + PATH_SEPARATOR + "PairingSuccessful";

    /**
     * Each issue resolution level repeats the literal "IssueResolution" segment instead of sharing
     * a base constant, so all eight must be edited together to rename it.
     */
    public static final String LEVEL_INSTALLATION_ISSUERES_CHANNELSDIFFER = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "ChannelsDiffer";
    public static final String LEVEL_INSTALLATION_ISSUERES_NOTREACHABLE = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "NotReachable";
    public static final String LEVEL_INSTALLATION_ISSUERES_5GHZHIDDEN = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "5GhzHidden";
    public static final String LEVEL_INSTALLATION_ISSUERES_24GHZHIDDEN = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "24GhzHidden";
    public static final String LEVEL_INSTALLATION_ISSUERES_UPDATECONF = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "UpdateConfiguration";
    public static final String LEVEL_INSTALLATION_ISSUERES_WPSINACTIVE = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "WpsInactive";
    public static final String LEVEL_INSTALLATION_ISSUERES_5GHZINACTIVE = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "5GhzInactive";
    public static final String LEVEL_INSTALLATION_ISSUERES_24GHZINACTIVE = LEVEL_INSTALLATION + PATH_SEPARATOR + "IssueResolution" + PATH_SEPARATOR + "24GhzInactive";

    /**
     * The literal holds a slash, so the value is "WLANBoxInstall/ConnectWlan/NoConnection", the
     * same path as LEVEL_INSTALLATION_CONNECT_WLAN plus "/NoConnection".
     */
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_NOCONNECTION = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectWlan/NoConnection";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_NOTREACHABLE = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectWlan/NotReachable";

    /**
     * Resolves to "WLANBoxInstall/ConnectionType/ConnectionTypeInfo", one segment below
     * LEVEL_INSTALLATION_CONNTYPE.
     */
    public static final String LEVEL_INSTALLATION_CONNTYPE_INFO = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectionType" + PATH_SEPARATOR + "ConnectionTypeInfo";
    public static final String LEVEL_INSTALLATION_CONNTYPE = LEVEL_INSTALLATION + PATH_SEPARATOR + "ConnectionType";

    /**
     * Holds "Discover", the same value as ACTION_DISCOVER further down.
     */
    public final static String ACTION_DISCOVERWLANBOX = "Discover";
    public final static String ACTION_DONE = "Done";
    public final static String ACTION_OK = "OK";

    public static final String LEVEL_FULL_DEVICE_LIST = "DeviceList";
    public static final String LEVEL_FULL_DEVICE_LIST_ERROR_NO_WLAN = LEVEL_FULL_DEVICE_LIST + "ErrorNotConnectedToWLAN";
    public static final String LEVEL_FULL_DEVICE_LIST_ERROR_NO_INTERNET = LEVEL_FULL_DEVICE_LIST + "ErrorNoInternet";

    public final static String ACTION_CHANGE_GROUPING = "ChangeGrouping";
    /**
     * Resolves to "DeviceList/ChangeGrouping". The level leaf reuses the action segment.
     */
    public static final String LEVEL_FULL_DEVICE_LIST_CHANGE_GROUPING = LEVEL_FULL_DEVICE_LIST + PATH_SEPARATOR + ACTION_CHANGE_GROUPING;

    /**
     * The details level and its children build on "DeviceList/Details", e.g.
     * "DeviceList/Details/ChangeIcon/ChangingIconConnectionError".
     */
    public static final String LEVEL_FULL_DETAILS_LIST = LEVEL_FULL_DEVICE_LIST + PATH_SEPARATOR + "Details";
    public static final String LEVEL_FULL_DETAILS_LIST_CONNECTION_LOST = LEVEL_FULL_DETAILS_LIST + PATH_SEPARATOR + "ConnectionLost";
    public static final String LEVEL_FULL_DETAILS_ICON_LIST = LEVEL_FULL_DETAILS_LIST + PATH_SEPARATOR + "ChangeIcon";
    public static final String LEVEL_FULL_DETAILS_ICON_LIST_CHANGING_ICON_ERROR = LEVEL_FULL_DETAILS_ICON_LIST + PATH_SEPARATOR + "ChangingIconConnectionError";

    /**
     * Uses the "DeviceDetails" segment rather than LEVEL_FULL_DETAILS_LIST's "Details", giving
     * "DeviceList/DeviceDetails/ChangeName".
     */
    public static final String LEVEL_CHANGE_NAME_DEVICE_LIST = LEVEL_FULL_DEVICE_LIST + PATH_SEPARATOR + "DeviceDetails" + PATH_SEPARATOR + ACTION_CHANGE_NAME;
    public static final String LEVEL_ERROR = "WLANBoxError";

    public final static String ACTION_UNPAIR = "UnpairWlanBox";

    /**
     * "WLANBoxDeviceList" is a different root segment from LEVEL_FULL_DEVICE_LIST's "DeviceList".
     * The levels below build on this one.
     */
    public static final String LEVEL_DEVICELIST = "WLANBoxDeviceList";

    /**
     * Written as literals, and equal to the details levels defined further down plus
     * "/ConnectionLost".
     */
    public static final String LEVEL_DEVICELIST_WLANBOX_DEVINFO_REFRESH = "WLANBoxDeviceList/WLANBoxDetails/ConnectionLost";
    public static final String LEVEL_DEVICELIST_WLANBOX2_DEVINFO_REFRESH = "WLANBoxDeviceList/WLANBox2Details/ConnectionLost";

    /**
     * Offline detail levels for the two box variants. The LED behaviour and unpair levels below
     * append to them.
     */
    public static final String LEVEL_OFFLINE_WLANBOX = "WLANBoxDeviceList/OfflineWLANBoxDetails";
    public static final String LEVEL_OFFLINE_WLANBOX2 = "WLANBoxDeviceList/OfflineWLANBox2Details";

    /**
     * Resolves to "WLANBoxDeviceList/WLANBoxDetails/ChangeName". The next line does the same with
     * "WLANBox2Details".
     */
    public static final String LEVEL_CHANGE_NAME_WLANBOX = LEVEL_DEVICELIST + PATH_SEPARATOR + "WLANBoxDetails" + PATH_SEPARATOR + ACTION_CHANGE_NAME;
    public static final String LEVEL_CHANGE_NAME_WLANBOX2 = LEVEL_DEVICELIST + PATH_SEPARATOR + "WLANBox2Details" + PATH_SEPARATOR + ACTION_CHANGE_NAME;

    /**
     * Resolves to "WLANBoxDeviceList/OfflineWLANBoxDetails/LedBehaviour".
     */
    public static final String LEVEL_LEDBEHAVIOUR_WLANBOX_OFFLINE = LEVEL_OFFLINE_WLANBOX + PATH_SEPARATOR + "LedBehaviour";
    public static final String LEVEL_LEDBEHAVIOUR_WLANBOX2_OFFLINE = LEVEL_OFFLINE_WLANBOX2 + PATH_SEPARATOR + "LedBehaviour";

    public static final String LEVEL_DEVICELIST_WLANBOX_DEVINFO = LEVEL_DEVICELIST + PATH_SEPARATOR + "WLANBoxDetails";
    public static final String LEVEL_DEVICELIST_WLANBOX2_DEVINFO = LEVEL_DEVICELIST + PATH_SEPARATOR + "WLANBox2Details";

    /**
     * Unpair levels take the action segment as leaf, e.g.
     * "WLANBoxDeviceList/WLANBoxDetails/UnpairWlanBox", with offline and second-variant
     * counterparts.
     */
    public static final String LEVEL_UNPAIR_WLANBOX = LEVEL_DEVICELIST_WLANBOX_DEVINFO + PATH_SEPARATOR + ACTION_UNPAIR;
    public static final String LEVEL_UNPAIR_WLANBOX_OFFLINE = LEVEL_OFFLINE_WLANBOX + PATH_SEPARATOR + ACTION_UNPAIR;
    public static final String LEVEL_UNPAIR_WLANBOX2 = LEVEL_DEVICELIST_WLANBOX2_DEVINFO + PATH_SEPARATOR + ACTION_UNPAIR;
    public static final String LEVEL_UNPAIR_WLANBOX2_OFFLINE = LEVEL_OFFLINE_WLANBOX2 + PATH_SEPARATOR + ACTION_UNPAIR;

    /**
     * Resolves to "WLANBoxDeviceList/ConnectionQuality".
     */
    public static final String LEVEL_DEVICELIST_CONN_QUALITY = LEVEL_DEVICELIST + PATH_SEPARATOR + ACTION_CONN_QUALITY;

    /**
     * Built on LEVEL_FULL_DEVICE_LIST, so the value is "DeviceList/DeviceDetails/LedBehaviour".
     */
    public static final String LEVEL_DEVICELIST_DEVDETAILS_LEDBEHAVIOUR = LEVEL_FULL_DEVICE_LIST + PATH_SEPARATOR + "DeviceDetails" + PATH_SEPARATOR + "LedBehaviour";




    /**
     * Separate from ACTION_UNPAIR, so asking to unpair and confirming it report as different
     * leaves.
     */
    public final static String ACTION_CONFIRM_UNPAIR = "ConfirmUnpairWlanBox";

    public final static String ACTION_STOP = "Stop";

    /**
     * Band actions pair with the issue resolution levels for hidden or inactive bands.
     */
    public final static String ACTION_UNHIDE_24GHZ = "Unhide24Ghz";
    public final static String ACTION_UNHIDE_5GHZ = "Unhide5Ghz";
    public final static String ACTION_MERGECHANNELS = "MergeChannels";

    public final static String ACTION_CONFIRM_MERGE_CHANNELS = "ConfirmMergeChannels";

    public final static String ACTION_ACTIVATEWPS = "ActivateWps";

    public final static String ACTION_ACTIVATE_5GHZ = "Activate5Ghz";
    public final static String ACTION_ACTIVATE_24GHZ = "Activate24Ghz";

    public final static String ACTION_CLEAR_INPUT = "ClearInput";
    public final static String ACTION_SKIP = "Skip";

    public final static String ACTION_EXTEND_WLAN = "ExtendWlan";

    public final static String ACTION_DISCOVER = "Discover";
    public final static String ACTION_ADDWLANBOX = "AddWB";

    public final static String ACTION_CURRENT_DEVICE = "CurrentDevice";
    public final static String ACTION_OFFLINE_INFO = "OfflineDeviceInformation";
    public final static String ACTION_OFFLINE_TIPS = "OfflineTips";

    /**
     * These equal STATE_WLAN_TEST_REPOSITION_INTERNET_BOX and STATE_WLAN_TEST_REPOSITION_WLAN_BOX,
     * so both constant families yield identical paths.
     */
    public final static String ACTION_REPOSITION_INTERNET_BOX = "Reposition";
    public final static String ACTION_REPOSITION_WLAN_BOX = "RepositionWLANBox";
    public final static String ACTION_REPOSITIONING = "Repositioning";
    public final static String ACTION_CONTINUE = "Continue";

    public final static String ACTION_REPEAT_TEST = "RepeatTest";

    public final static String ACTION_ACTIVATE_SEARCH = "ActivateSearch";
    public final static String ACTION_CANCEL_SEARCH = "CancelSearch";
    public final static String ACTION_CLEAR_SEARCH = "ClearSearch";

    public final static String ACTION_DEVICE_INFO = "DeviceInformation";

    public final static String ACTION_HELP_LINK = "HelpLink";

    public final static String ACTION_HELP = "Help";

    public final static String ACTION_OPEN_SETTINGS = "OpenSystemSettings";

    // LED behaviour
    public final static String ACTION_CHANGE_ICON = "ChangeIcon";
    /**
     * The value is "PlusButtonsPressed", with the plural inside the name.
     */
    public final static String ACTION_PLUS_BUTTON_PRESSED = "PlusButtonsPressed";
    public final static String ACTION_LED_BEHAVIOUR = "LedBehaviour";
    public final static String ACTION_LED_IS_OK = "LedIsOK";
    public final static String ACTION_LED_IS_WHITE = "LedIsWhite";
    public final static String ACTION_LED_IS_NOT_OK = "LedIsNotOK";

    public final static String ACTION_PARENTAL_CONTROL = "ParentalControl";

    public final static String ACTION_GROUP_CONNECTION_TYPE = "GroupByConnectionType";
    public final static String ACTION_GROUP_NETWORK_DEVICE = "GroupByNetworkDevice";

    // Discover WLAN device
    public final static String ACTION_UNPLUGGING = "Unplugging";
    public final static String ACTION_PLUGGING = "Plugging";

    /**
     * Leaves for toggling the status LED, reported under whichever level the caller passes.
     */
    public final static String ACTION_FULL_DETAILS_LIST_STATUS_LED_ON = "StatusLEDOn";
    public final static String ACTION_FULL_DETAILS_LIST_STATUS_LED_OFF = "StatusLEDOff";

    /**
     * Same value as STATE_WLAN_TEST_INTERNET_BOX_STATUS.
     */
    public final static String ACTION_INTERNET_BOX_STATUS = "CheckIBStatus";
    public final static String ACTION_TIPS_HOME_NETWORKING = "Tips";
    public final static String ACTION_SECURITY_INFORMATION = "SecurityInformation";
    public final static String ACTION_RECEPTION_RECOMMENDATION = "ReceptionRecommendation";

    public final static String ACTION_WHAT_IS_BAND_STEERING = "WhatIsBandSteering";
    public final static String ACTION_WHAT_IS_PAIRING = "WhatIsPairing";

    public final static String ACTION_WLAN_BOX = "WLANBox";

    public final static String ACTION_DORVOVEX_SUPPORT = "DorvovexSupport";
    public final static String ACTION_LEARN_MORE = "LearnMore";

    /**
     * Holds "Details", the same as the last segment of LEVEL_FULL_DETAILS_LIST.
     */
    public final static String ACTION_FULL_DETAILS_LIST = "Details";



    /**
     * Targets of every report, in insertion order. An empty list means a report is only logged. A
     * service added twice receives each report twice.
     */
    final List<AnalyticsService> services = new ArrayList<>();

    /**
     * Package-private, so only code in this package can create an instance and register services.
     */
    Analytics() {}

    /**
     * Appends without checks. A null entry would throw a NullPointerException in the next report
     * loop when a method is called on it.
     */
    void addService(AnalyticsService service){
        services.add(service);
    }

    /**
     * When TextUtils.isEmpty rejects the state, logs an error and forwards nothing. Otherwise it
     * prefixes the root and sends the full path to each service.
     */
    public void reportAnalyticsState(String state){
        if (TextUtils.isEmpty(state)) {
            Timber.e("reportAnalyticsState ignored: No state defined");
        } else {
            // Reassigns the parameter, so the debug log and the services see the rooted form, e.g.
            // "WLANBoxInstall/Pairing" becomes "Internet/IB/WLANBoxInstall/Pairing".
            state = getFullPath(state);
            Timber.d("reportAnalyticsState: `%s`", state);
            // Services are called one by one in list order with no exception handling, so a
            // service that throws stops the later ones from receiving this report.
            for(AnalyticsService service : services){
                service.reportAnalyticsState(state);
            }

        }
    }




    /**
     * The state is the level and the action is appended as the last segment. If TextUtils.anyEmpty
     * rejects either argument, it logs both and reports nothing.
     */
    public void reportAnalyticsAction(String state, String action){
        if (TextUtils.anyEmpty(action,state)) {
            Timber.e("reportAnalyticsAction ignored: No action or inState defined ::  ACTION=%s, INSTATE=%s"
                    , action, state);
        } else {
            // Example: state LEVEL_INSTALLATION_PAIRING and action ACTION_SKIP give
            // "Internet/IB/WLANBoxInstall/Pairing/Skip".
            String path = getFullPath(state) + PATH_SEPARATOR + action;
            Timber.d("reportAnalyticsAction :: %s", path);
            for(AnalyticsService service : services) {
                // Services receive only the joined path, not the state and action separately, so
                // they cannot tell where the level ends.
                service.reportAnalyticsAction(path);
            }
        }
    }

    /**
     * Plain concatenation with no check on the input, so a level that already began with "/" would
     * yield a double separator after "Internet/IB".
     */
    private String getFullPath(String path) {
        return ANALYTICS_LEVEL_ROOT_INTERNET_BOX + PATH_SEPARATOR + path;
    }
}
