/*
 * Turns screen states and user actions into slash-separated analytics paths under one fixed root
 * and passes each path to every registered AnalyticsService. Callers pick a state level from the
 * LEVEL_ and STATE_ constants and, for actions, a name from the ACTION_ constants. The two report
 * methods join these pieces through the shared root and separator constants. Services must first
 * be added through addService. Until then reports are only logged, and an empty state or action
 * stops the report before any service sees it.
 */
package nl.symevan.homengti.internal.analytics;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

import nl.symevan.homengti.internal.util.TextUtils;

import timber.log.Timber;

/**
 * Keeps the path vocabulary and the list of services. Its report methods never change the list, so
 * the services seen by a report are exactly those added before it.
 */
public class Analytics {

    /**
     * First segment of every reported path, state or action. For example, reporting
     * LEVEL_DEVICELIST sends "Internet/Internet-Box/WLANBoxDeviceList".
     */
    public static final String ANALYTICS_LEVEL_ROOT_INTERNET_BOX = "Internet/Internet-Box";
    /**
     * Joins root to state and state to action. It is also written literally inside the nested
     * level strings below, which is why they read as deeper levels of one tree.
     */
    public static final String PATH_SEPARATOR = "/";

    /**
     * Installation levels. Each value is forwarded unchanged after the root, so editing a string
     * here changes the path every service records for that screen.
     */
    public static final String LEVEL_INSTALLATION = "WLANBoxInstallation";
    public static final String LEVEL_INSTALLATION_PLACEMENT = "WLANBoxInstallation/Placement";
    public static final String LEVEL_INSTALLATION_PREPARATION = "WLANBoxInstallation/Preparation";
    public static final String LEVEL_INSTALLATION_REMOTE_WARNING = "WLANBoxInstallation/RemoteWarning";
    public static final String LEVEL_INSTALLATION_CONNECT_TV = "WLANBoxInstallation/ConnectTV";
    public static final String LEVEL_INSTALLATION_CONNECT_ETH = "WLANBoxInstallation/ConnectEthernet";
    public static final String LEVEL_INSTALLATION_SWITCHON = "WLANBoxInstallation/SwitchOn";
    public static final String LEVEL_INSTALLATION_PAIRING = "WLANBoxInstallation/Pairing";
    public static final String LEVEL_INSTALLATION_PAIRING_PROGRESS = "WLANBoxInstallation/Pairing/PairingInProgress";
    public static final String LEVEL_INSTALLATION_PAIRING_SUCCESS = "WLANBoxInstallation/Pairing/PairingSuccessful";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_PLUS_BUTTON = "WLANBoxInstallation/Pairing/PairingFailedPressPlus";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_WLAN = "WLANBoxInstallation/Pairing/PairingFailedWLAN";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_ETH = "WLANBoxInstallation/Pairing/PairingFailedEthernet";
    public static final String LEVEL_INSTALLATION_PAIRING_FAILED_RESTART = "WLANBoxInstallation/Pairing/PairingFailedRestart";
    public static final String LEVEL_INSTALLATION_PAIRING_WHATIS = "WLANBoxInstallation/Pairing/WhatIsPairing";
    public static final String LEVEL_INSTALLATION_CONNTYPE = "WLANBoxInstallation/ConnectionType";
    public static final String LEVEL_INSTALLATION_CONNTYPE_INFO = "WLANBoxInstallation/ConnectionType/ConnectionTypeInfo";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN = "WLANBoxInstallation/ConnectWlan";
    /**
     * These connection-result levels start with "Installation/" while
     * LEVEL_INSTALLATION_CONNECT_WLAN_TESTING starts with "WLANBoxInstallation/". They are
     * therefore reported under different first segments after the root, for example
     * "Internet/Internet-Box/Installation/ConnectWlan/ConnectionPoor".
     */
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_POOR = "Installation/ConnectWlan/ConnectionPoor";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_GOOD="Installation/ConnectWlan/ConnectionGood";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_CONNECTION_EXCELLENT="Installation/ConnectWlan/ConnectionExcellent";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_TESTING="WLANBoxInstallation/ConnectWlan/Testing";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_NOCONNECTION="Installation/ConnectWlan/NoConnection";
    public static final String LEVEL_INSTALLATION_CONNECT_WLAN_NOTREACHABLE="Installation/ConnectWlan/NotReachable";
    public static final String LEVEL_INSTALLATION_USECASE = "WLANBoxInstallation/UseCase";
    public static final String LEVEL_INSTALLATION_USECASE_WHATSDIFF = "WLANBoxInstallation/UseCase/WhatsTheDifference";
    public static final String LEVEL_INSTALLATION_COMPLETE = "WLANBoxInstallation/InstallationComplete";
    public static final String LEVEL_INSTALLATION_CANCEL_INSTALLATION = "WLANBoxInstallation/CancelInstallationConfirmation";
    public static final String LEVEL_INSTALLATION_SWITCHON_LEDNOTOK = "WLANBoxInstallation/SwitchOn/LedIsNotOK";

    /**
     * Device list and device detail levels. Some begin with "WLANBoxDeviceList/" and others with
     * "DeviceList/", and each is reported exactly as written.
     */
    public static final String LEVEL_DEVICELIST = "WLANBoxDeviceList";
    public static final String LEVEL_DEVICELIST_CONN_QUALITY = "WLANBoxDeviceList/ConnectionQuality";
    public static final String LEVEL_DEVICELIST_DEVINFO = "WLANBoxDeviceList/DeviceInformation";
    public static final String LEVEL_DEVICELIST_DEVINFO_REFRESH = "WLANBoxDeviceList/DeviceInformation/ConnectionLost";
    public static final String LEVEL_DEVICELIST_DEVDETAILS_LEDBEHAVIOUR = "DeviceList/DeviceDetails/LedBehaviour";
    public static final String LEVEL_OFFLINE = "WLANBoxDeviceList/OfflineDeviceInformation";
    public static final String LEVEL_CHANGE_NAME_DEVICE_LIST = "DeviceList/DeviceDetails/ChangeName";
    public static final String LEVEL_CHANGE_NAME_DEVICE_INFO = "WLANBoxDeviceList/DeviceInformation/ChangeName";
    public static final String LEVEL_CHANGE_NAME_INSTALLATION_COMPLETE = "WLANBoxInstallation/InstallationComplete/ChangeName";
    /**
     * A single segment with no parent level, so as a state it is reported directly under the root
     * as "Internet/Internet-Box/ConnectionError".
     */
    public static final String LEVEL_CHANGE_NAME_CONNECTION_ERROR = "ConnectionError";
    public static final String LEVEL_CHANGE_NAME_CHANGING_NAME = "ChangingName";
    public static final String LEVEL_LEDBEHAVIOUR_OFFLINE = "WLANBoxDeviceList/OfflineDeviceInformation/LedBehaviour";
    public static final String LEVEL_UNPAIR_DEVICE_DETAILS = "WLANBoxDeviceList/DeviceInformation/UnpairWlanBox";
    public static final String LEVEL_UNPAIR_DEVICE_OFFLINE = "WLANBoxDeviceList/OfflineDeviceInformation/UnpairWlanBox";
    public static final String LEVEL_BOOSTER_DIRECT_CONNECTION = "InternetBoosterInstallation/DirectCableConnection";

    /**
     * Device list levels, including error screens whose names are single segments and so sit
     * directly under the root.
     */
    public static final String LEVEL_FULL_DEVICE_LIST = "DeviceList";
    public static final String LEVEL_FULL_DEVICE_LIST_ERROR_NO_WLAN = "DeviceListErrorNotConnectedToWLAN";
    public static final String LEVEL_FULL_DEVICE_LIST_ERROR_NO_INTERNET = "DeviceListErrorNoInternet";
    public static final String LEVEL_FULL_DEVICE_LIST_CHANGE_GROUPING = "DeviceList/ChangeGrouping";
    public static final String LEVEL_FULL_DETAILS_LIST_CHANGING_ICON = "DeviceList/DeviceDetails/ChangingIcon";
    public static final String LEVEL_FULL_DETAILS_LIST_CHANGING_ICON_ERROR = "DeviceList/DeviceDetails/ChangingIconConnectionError";
    public static final String LEVEL_FULL_DETAILS_LIST_CONNECTION_LOST = "DeviceList/DeviceDetails/ConnectionLost";
    public static final String LEVEL_FULL_DETAILS_LIST = "DeviceList/DeviceDetails";
    public static final String LEVEL_FULL_DETAILS_ICON_LIST = "DeviceList/DeviceDetails/ChangeIcon";
    public static final String LEVEL_FULL_DETAILS_ICON_LIST_CHANGING_ICON = "DeviceList/DeviceDetails/ChangeIcon/ChangingIcon";
    public static final String LEVEL_FULL_DETAILS_ICON_LIST_CHANGING_ICON_ERROR = "DeviceList/DeviceDetails/ChangeIcon/ChangingIconConnectionError";

    /**
     * Single-segment error level, reported as "Internet/Internet-Box/WLANBoxError".
     */
    public static final String LEVEL_ERROR = "WLANBoxError";

    /**
     * Issue-resolution levels. Some start with "Installation/" and others with
     * "WLANBoxInstallation/", and each is sent unchanged.
     */
    public static final String LEVEL_INSTALLATION_ISSUERES_NOTREACHABLE = "Installation/IssueResolution/NotReachable";
    public static final String LEVEL_INSTALLATION_ISSUERES_5GHZINACTIVE = "WLANBoxInstallation/IssueResolution/5GhzInactive";
    public static final String LEVEL_INSTALLATION_ISSUERES_24GHZINACTIVE = "WLANBoxInstallation/IssueResolution/24GhzInactive";
    public static final String LEVEL_INSTALLATION_ISSUERES_5GHZHIDDEN = "WLANBoxInstallation/IssueResolution/5GhzHidden";
    public static final String LEVEL_INSTALLATION_ISSUERES_24GHZHIDDEN = "WLANBoxInstallation/IssueResolution/24GhzHidden";
    public static final String LEVEL_INSTALLATION_ISSUERES_CHANNELSDIFFER = "WLANBoxInstallation/IssueResolution/ChannelsDiffer";
    public static final String LEVEL_INSTALLATION_ISSUERES_CHANNELSDIFFER_MERGE = "Installation/IssueResolution/ChannelsDiffer/MergeChannels";
    public static final String LEVEL_INSTALLATION_ISSUERES_CHECKCONF = "Installation/IssueResolution/CheckConfiguration";
    public static final String LEVEL_INSTALLATION_ISSUERES_UPDATECONF = "Installation/IssueResolution/UpdateConfiguration";
    public static final String LEVEL_INSTALLATION_ISSUERES_WPSINACTIVE = "WLANBoxInstallation/IssueResolution/WpsInactive";
    /**
     * Booster status levels. The pairing levels nest two deeper, for example
     * "InternetBoosterStatus/PairingWLAN/PairingInProgress" becomes
     * "Internet/Internet-Box/InternetBoosterStatus/PairingWLAN/PairingInProgress".
     */
    public static final String LEVEL_BOOSTER_INTERNET_BOOSTER_STATUS = "InternetBoosterStatus";
    public static final String LEVEL_BOOSTER_INTERNET_BOOSTER_STATUS_REFRESH = "InternetBoosterStatus/ConnectionLost";
    public static final String LEVEL_BOOSTER_LED_BEHAVIOUR = "InternetBoosterLEDBehaviour";
    public static final String LEVEL_WLAN_TEST_TESTING = "WLANTest/Testing";
    public static final String LEVEL_BOOSTER_LTE_CONNECTION_QUALITY = "InternetBoosterStatus/LTEConnectionQuality";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_PROGRESS = "InternetBoosterStatus/PairingWLAN/PairingInProgress";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_SUCCESS = "InternetBoosterStatus/PairingWLAN/PairingSuccessful";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_FAILED_RESTART = "InternetBoosterStatus/PairingWLAN/PairingFailedRestart";
    public static final String LEVEL_BOOSTER_WLAN_PAIRING_FAILED = "InternetBoosterStatus/PairingWLAN/PairingFailedWLAN";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_PROGRESS = "InternetBoosterStatus/CableConnection/PairingInProgress";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_SUCCESS = "InternetBoosterStatus/CableConnection/PairingSuccessful";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_FAILED_RESTART = "InternetBoosterStatus/CableConnection/PairingFailedRestart";
    public static final String LEVEL_BOOSTER_CABLE_PAIRING_FAILED = "InternetBoosterStatus/CableConnection/PairingFailedEthernet";
    public static final String LEVEL_BOOSTER_WLAN_CONNECTION_QUALITY = "InternetBoosterStatus/WLANConnectionQuality";
    public static final String LEVEL_BOOSTER_WLAN_OFFLINE_TIPS = "InternetBoosterStatus/OfflineTips";
    public static final String LEVEL_BOOSTER_CANCEL_INSTALLATION = "InternetBoosterInstallation/CancelInstallationConfirmation";

    /**
     * WLAN test result levels, followed by the booster installation levels that share the
     * "InternetBoosterInstallation" parent.
     */
    public static final String LEVEL_WLAN_TEST_CONNECTION_EXCELLENT = "WLANTest/ConnectionExcellent";
    public static final String LEVEL_WLAN_TEST_CONNECTION_GOOD = "WLANTest/ConnectionGood";
    public static final String LEVEL_WLAN_TEST_CONNECTION_WEAK = "WLANTest/ConnectionWeak";
    public static final String LEVEL_WLAN_TEST_NO_CONNECTION = "WLANTest/NoConnection";
    public static final String LEVEL_WLAN_TEST_SUGGESTIONS = "WLANTest/SuggestionsWLANConnection";
    public static final String LEVEL_WLAN_TEST_SUGGESTIONS_NO_CONNECTION = "WLANTest/SuggestionsNoWLANConnection";
    public static final String LEVEL_BOOSTER_INSTALLATION = "InternetBoosterInstallation";
    public static final String LEVEL_BOOSTER_INSTALLATION_SWITCH_ON = "InternetBoosterInstallation/SwitchOn";
    public static final String LEVEL_BOOSTER_INSTALLATION_RECEPTION_CHECK = "InternetBoosterInstallation/ReceptionCheck";
    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN = "InternetBoosterInstallation/AntennaConnection";
    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN_PORTS = "InternetBoosterInstallation/AntennaConnection/Ports";
    public static final String LEVEL_BOOSTER_INSTALLATION_ANTENNA_CONN_SECURITY_MECHANISM = "InternetBoosterInstallation/AntennaConnection/SecurityMechanism";
    public static final String LEVEL_BOOSTER_INSTALLATION_INDOOR_POSITIONING = "InternetBoosterInstallation/IndoorPositioning";
    public static final String LEVEL_BOOSTER_INSTALLATION_OUTSIDE_POSITIONING = "InternetBoosterInstallation/OutsidePositioning";
    public static final String LEVEL_BOOSTER_INSTALLATION_POSITIONING = "InternetBoosterInstallation/Positioning";
    public static final String LEVEL_BOOSTER_INSTALLATION_POSITIONING_REPOSITIONING = "InternetBoosterInstallation/Positioning/Repositioning";
    public static final String LEVEL_BOOSTER_INSTALLATION_PAIRING_WLAN = "InternetBoosterInstallation/PairingWLAN";
    public static final String LEVEL_BOOSTER_INSTALLATION_COMPLETE = "InternetBoosterInstallation/InstallationComplete";
    public static final String LEVEL_BOOSTER_ERROR_NO_INTERNET = "InternetBoosterErrorNoInternet";
    public static final String LEVEL_BOOSTER_ERROR_NOT_SUPPORTED = "InternetBoosterErrorNotSupported";
    public static final String LEVEL_BOOSTER_ERROR_SERVICE_UNAVAILABLE = "InternetBoosterErrorServiceUnavailable";
    public static final String LEVEL_BOOSTER_INSTALLATION_CABLE_CONNECTION = "InternetBoosterInstallation/CableConnection";
    public static final String LEVEL_BOOSTER_INSTALLATION_CONNECTION_TYPE = "InternetBoosterInstallation/ConnectionType";
    public static final String LEVEL_BOOSTER_INSTALLATION_WINDOW_PREPARATION = "InternetBoosterInstallation/WindowPreparation";
    public static final String LEVEL_BOOSTER_INSTALLATION_WINDOW_PREPARATION_SECURITY_INFORMATION = "InternetBoosterInstallation/WindowPreparation/SecurityInformation";
    public static final String LEVEL_BOOSTER_INSTALLATION_REMOTE_WARNING = "InternetBoosterInstallation/RemoteWarning";
    public static final String LEVEL_BOOSTER_INSTALLATION_PREPARATION = "InternetBoosterInstallation/Preparation";
    /**
     * STATE_ values are single segments with the same text as some ACTION_ constants, for example
     * "RepositionInternetBox". Passed as state they follow the root directly; passed as action
     * they end a path after a state. Which one they produce depends only on which argument they
     * are given.
     */
    public static final String STATE_WLAN_TEST_CONNECT_VIA_CABLE = "ConnectWLANBoxViaCable";
    public static final String STATE_WLAN_TEST_REPOSITION_INTERNET_BOX = "RepositionInternetBox";
    public static final String STATE_WLAN_TEST_REPOSITION_WLAN_BOX = "RepositionWLANBox";
    public static final String STATE_WLAN_TEST_IMPROVE_WLAN_RANGE = "ImproveWLANRange";
    public static final String STATE_WLAN_TEST_INTERNET_BOX_STATUS = "CheckInternetBoxStatus";
    public static final String STATE_WLAN_TEST_LEARN_MORE = "LearnMore";
    public static final String LEVEL_BOOSTER_INSTALLATION_ATTENTION = "InternetBoosterInstallation/Attention";

    //Constant to describe medium
    public static final String ACTION_WLAN_BOX = "WLANBox";
    /**
     * Medium names. Like the action names they are meant for the action argument of
     * reportAnalyticsAction, where they become the last segment of the path.
     */
    public static final String ACTION_LTE_CONNECTION_QUALITY = "LTEConnectionQuality";
    public static final String ACTION_WLAN = "Wlan";
    public static final String ACTION_CURRENT_DEVICE = "CurrentDevice";
    public static final String ACTION_ETHERNET = "Ethernet";
    public static final String ACTION_CONN_QUALITY = "ConnectionQuality";
    public static final String ACTION_WLAN_CONNECTION_QUALITY = "WLANConnectionQuality";

    //Constants to describe actions
    public static final String ACTION_STOP = "Stop";
    /**
     * Action names are appended after the state's full path. A value with no separator adds
     * exactly one segment: "Stop" with LEVEL_WLAN_TEST_TESTING gives
     * "Internet/Internet-Box/WLANTest/Testing/Stop".
     */
    public static final String ACTION_REPEAT_TEST = "RepeatTest";
    public static final String ACTION_TEST = "Test";
    public static final String ACTION_CHANGE_GROUPING = "ChangeGrouping";
    public static final String ACTION_FULL_DETAILS_LIST = "DeviceDetails";
    public static final String ACTION_GROUP_CONNECTION_TYPE = "GroupByConnectionType";
    public static final String ACTION_GROUP_NETWORK_DEVICE = "GroupByNetworkDevice";
    public static final String ACTION_FULL_DETAILS_LIST_STATUS_LED_ON = "StatusLEDOn";
    public static final String ACTION_FULL_DETAILS_LIST_STATUS_LED_OFF = "StatusLEDOff";
    public static final String ACTION_EXTEND_WLAN = "ExtendWlan";
    public static final String ACTION_CHANGE_BRIGHTNESS = "ChangeBrightness";
    public static final String ACTION_WHAT_IS_PAIRING = "WhatIsPairing";
    public static final String ACTION_CHANGE_NAME = "ChangeName";
    public static final String ACTION_CHANGE_ICON = "ChangeIcon";
    public static final String ACTION_UNPAIR = "UnpairWlanBox";
    public static final String ACTION_CONFIRM_UNPAIR = "ConfirmUnpairWlanBox";
    public static final String ACTION_CANCEL = "Cancel";
    public static final String ACTION_CONTINUE = "Continue";
    public static final String ACTION_OK = "OK";
    public static final String ACTION_LED_BEHAVIOUR = "LedBehaviour";
    public static final String ACTION_DONE = "Done";
    public static final String ACTION_CLOSE = "Close";
    public static final String ACTION_REPOSITIONING = "Repositioning";
    public static final String ACTION_RETRY = "Retry";
    public static final String ACTION_SKIP = "Skip";
    public static final String ACTION_DORVOVEX_SUPPORT = "DorvovexSupport";
    public static final String ACTION_INSTALL ="Install";
    public static final String ACTION_HELP = "Help";
    public static final String ACTION_CHECK_AVAILABILITY = "CheckAvailability";
    public static final String ACTION_WHATS_DIFFERENCE = "WhatsTheDifference";
    public static final String ACTION_TIPS_HOME_NETWORKING = "TipsForHomeNetworking";
    /**
     * Same text as STATE_WLAN_TEST_INTERNET_BOX_STATUS. The recorded path only differs by where
     * the value appears, as the state or as the action.
     */
    public static final String ACTION_INTERNET_BOX_STATUS = "CheckInternetBoxStatus";
    public static final String ACTION_LEARN_MORE = "LearnMore";
    public static final String ACTION_MERGECHANNELS = "MergeChannels";
    public static final String ACTION_CONFIRM_MERGE_CHANNELS = "ConfirmMergeChannels";
    public static final String ACTION_WHAT_IS_BAND_STEERING = "WhatIsBandSteering";
    public static final String ACTION_ADDWLANBOX = "AddWlanBox";
    public static final String ACTION_NEXT = "Next";
    public static final String ACTION_ACTIVATEWPS = "ActivateWps";
    public static final String ACTION_DISCOVER = "Discover";
    public static final String ACTION_ACTIVATE_SEARCH = "ActivateSearch";
    public static final String ACTION_CLEAR_SEARCH = "ClearSearch";
    public static final String ACTION_CANCEL_SEARCH = "CancelSearch";
    public static final String ACTION_PAIR_TV = "PairTV";
    public static final String ACTION_DISCOVERWLANBOX = "DiscoverWlanBox";
    public static final String ACTION_LED_IS_OK = "LedIsOK";
    public static final String ACTION_LED_IS_NOT_OK = "LedIsNotOK";
    public static final String ACTION_LED_IS_WHITE = "LedIsWhite";
    public static final String ACTION_REPOSITION_INTERNET_BOX = "RepositionInternetBox";
    public static final String ACTION_REPOSITION_WLAN_BOX = "RepositionWLANBox";
    public static final String ACTION_IMPROVE_WLAN_RANGE = "ImproveWLANRange";
    /**
     * Same text as ACTION_BOOSTER_RESTART_INSTALLATION. The two constants give identical action
     * paths for the same state.
     */
    public static final String ACTION_RESTART_INSTALLATION = "RestartInstallation";
    public static final String ACTION_CONNECT_VIA_CABLE = "ConnectWLANBoxViaCable";
    public static final String ACTION_PORTS = "Ports";
    public static final String ACTION_SECURITY_MECHANISM = "SecurityMechanism";
    public static final String ACTION_CONN_TYPE_INFO = "ConnectionTypeInfo";
    public static final String ACTION_SECURITY_INFORMATION = "SecurityInformation";
    public static final String ACTION_UNHIDE_24GHZ = "Unhide24Ghz";
    public static final String ACTION_UNHIDE_5GHZ = "Unhide5Ghz";
    public static final String ACTION_ACTIVATE_24GHZ = "Activate24Ghz";
    public static final String ACTION_ACTIVATE_5GHZ = "Activate5Ghz";
    public static final String ACTION_PLUGGING = "Plugging";
    public static final String ACTION_UNPLUGGING = "Unplugging";
    public static final String ACTION_DEVICE_INFO = "DeviceInformation";
    public static final String ACTION_OFFLINE_INFO = "OfflineDeviceInformation";
    public static final String ACTION_OFFLINE_TIPS = "OfflineTips";
    public static final String ACTION_PLUS_BUTTON_PRESSED = "PlusButtonsPressed";
    /**
     * Equal to ACTION_RESTART_INSTALLATION, so services cannot tell these two actions apart when
     * both are reported under one state.
     */
    public static final String ACTION_BOOSTER_RESTART_INSTALLATION = "RestartInstallation";
    public static final String ACTION_CLEAR_INPUT = "ClearInput";
    public static final String ACTION_HELP_LINK = "HelpLink";
    public static final String ACTION_OPEN_SETTINGS = "OpenSystemSettings";

    /**
     * Services that receive every report, called in the order they were added. Nothing removes or
     * deduplicates entries, so a service added twice gets each path twice. The list is
     * package-visible so tests can inspect it.
     */
    @VisibleForTesting
    final List<AnalyticsService> services = new ArrayList<>();

    /**
     * Package-private, so only code in this package can create an instance and register services.
     * A new instance starts with no services.
     */
    Analytics() {
    }

    /**
     * Appends without checks. A null service would make later reports throw NullPointerException
     * when the loop reaches it, after the services before it already got the path.
     */
    void addService(AnalyticsService service) {
        services.add(service);
    }

    /**
     * Builds the state path once and hands the same string to each service. A state rejected by
     * the empty check is logged as an error and returned early, so no service is called.
     */
    public void reportAnalyticsState(String state) {
        if (TextUtils.isEmpty(state)) {
            Timber.e("reportAnalyticsState ignored: No state defined");
            return;
        }
        // For LEVEL_FULL_DEVICE_LIST this is "Internet/Internet-Box/DeviceList". The debug log
        // shows exactly the string the services get.
        String fullPath = getFullPath(state);
        Timber.d("reportAnalyticsState: `%s`", fullPath);
        // Calls each service in list order with no exception handling. A service that throws stops
        // the loop, so services after it miss this report and the exception reaches the caller.
        for (AnalyticsService service : services) {
            service.reportAnalyticsState(fullPath);
        }
    }

    /**
     * Takes the state first and the action second, and reports one combined path, not two separate
     * values. Both must pass the empty check, or the call is only logged as an error.
     */
    public void reportAnalyticsAction(String state, String action) {
        // TextUtils.anyEmpty is given the action before the state. The order only affects which
        // value is checked first, since either failing ends the report. The error log prints both
        // values so the caller can see which one was missing.
        if (TextUtils.anyEmpty(action, state)) {
            Timber.e("reportAnalyticsAction ignored: No action or inState defined ::  ACTION=%s, INSTATE=%s", action, state);
            return;
        }
        // The state goes through getFullPath and the action is appended after one more separator.
        // For example, state LEVEL_FULL_DEVICE_LIST with action ACTION_CHANGE_GROUPING gives
        // "Internet/Internet-Box/DeviceList/ChangeGrouping". Neither part is trimmed or checked
        // for separators, so an action containing "/" adds more than one segment.
        String fullPathAction = getFullPath(state) + PATH_SEPARATOR + action;
        Timber.d("reportAnalyticsAction :: %s", fullPathAction);
        // Same ordered fan-out as the state report. Services get only the joined string, so the
        // split between state and action is not passed on separately.
        for (AnalyticsService service : services) {
            service.reportAnalyticsAction(fullPathAction);
        }
    }

    /**
     * Plain concatenation of root, separator and path. A path that already starts with "/" gives a
     * doubled separator such as "Internet/Internet-Box//DeviceList". A path that repeats the root
     * gets the root twice, because nothing is stripped.
     */
    private String getFullPath(String path) {
        return ANALYTICS_LEVEL_ROOT_INTERNET_BOX + PATH_SEPARATOR + path;
    }
}
