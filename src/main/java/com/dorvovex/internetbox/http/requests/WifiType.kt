/*
 * Wi-Fi network kinds: the 2 GHz band, the 5 GHz band and guest.
 */
package com.dorvovex.internetbox.http.requests

enum class WifiType {
    SPEED_2_GHZ,
    SPEED_5_GHZ,
    GUEST
}
