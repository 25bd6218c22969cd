/*
 * Lists the tile and menu ids that NavigationController.handleClick dispatches on. fromString
 * turns a name into a constant through EnumUtils, and handleClick(String) reports a null result as
 * unhandled. HELP_HOME_ADDRESS has no case in handleClick, so clicking it returns false.
 */
package com.dorvovex.internetbox.controller.navigation;

import com.weldenor.commonutilityjava.utils.EnumUtils;

public enum NavigationID {
    ALL_FILES,
    MOVIES,
    PHOTOS,
    MUSIC,
    GUEST_WLAN,
    GUEST_WLAN_TOGGLE,
    GUEST_WLAN_TIMER,
    GUEST_WLAN_SHOW_PASSWORD,
    PARENTAL_CONTROL,
    PASSWORD_RECOVERY,
    WLAN,
    WLAN_SETTINGS,
    WLAN_SCHEDULER,
    GUEST_WLAN_SETTINGS,
    DEVICE_LIST,
    SPEED_TEST,
    IMPORT_CONTACTS,
    INTERNET_TESTS,
    IB_INSTALLATION,
    WLAN_BOX,
    WLAN_BOX_INTERNET_BOOSTER,
    LIVE_WLAN_BOX_INTERNET_BOOSTER,
    WLAN_BOX_GOOD_CONNECTION,
    WLAN_BOX_POOR_CONNECTION,
    GTC_DORVOVEX,
    CONDITIONS_OF_USE,
    OPEN_SOURCE,
    HOME_APP_INTRODUCTION,
    HOME_DEVICES_ADD_NETATMO,
    VERSION,
    HELP_HOME_ADDRESS,
    IMC_STATUS_NAVIGATION_ITEM,
    HOME_RULES_NEW_RULE;

    public static NavigationID fromString(String navigationIDString) {
        return EnumUtils.getEnumFromString(NavigationID.class, navigationIDString);
    }
}
