package com.dorvovex.internetbox.views.liveview

/**
 * This enum contains the ids of all the supported views in the Live View
 */
enum class LiveViewItemId {
    APP_RATING,
    RECOMMENDATIONS,
    CAMERA,
    GIGASET,
    NETATMO,
    MISSED_CALLS,
    DEVICES_TURNED_ON,
    DEVICES_OFFLINE,
    INTERNET_STATUS,
    WLAN_STATUS,
    GUEST_WLAN_STATUS,
    WLAN_BOX_INTERNET_BOOSTER,
    WLAN_BOX_GOOD,
    WLAN_BOX_POOR,
    ADOBE_TARGET
}
