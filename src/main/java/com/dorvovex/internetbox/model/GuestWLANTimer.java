/*
 * Guest WLAN timer choices, each pairing the hour count the box uses as text with a localized
 * label. Lookup works by that text or by declaration index, and toSeconds turns the hour text into
 * seconds.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.concurrent.TimeUnit;

public enum GuestWLANTimer {
    ACTIVE_6_H("6", R.string.guest_wlan_timer_6),
    ACTIVE_24_H("24", R.string.guest_wlan_timer_24),
    DISABLED("0", R.string.guest_wlan_timer_continuous);

    private String name;
    private int localisedStringId;

    GuestWLANTimer(String name, int localisedStringId) {
        this.name = name;
        this.localisedStringId = localisedStringId;
    }

    /**
     * Matches only the exact texts "6", "24" and "0"; anything else gives null, and a null name
     * throws.
     */
    public static GuestWLANTimer getGuestWLANTimerByName(String name) {
        if (name.equals("6")) return ACTIVE_6_H;
        if (name.equals("24")) return ACTIVE_24_H;
        if (name.equals("0")) return DISABLED;
        return null;
    }

    /**
     * The index follows declaration order: 0 is 6 hours, 1 is 24 hours and 2 is disabled. An index
     * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static GuestWLANTimer getGuestWLANTimerByIndex(int index) {
        return GuestWLANTimer.values()[index];
    }

    public String getLocalisedString() {
        return AppHolder.getString(localisedStringId);
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * For example, "6" gives 21600 and "24" gives 86400; DISABLED gives 0.
     */
    public long toSeconds() {
        return TimeUnit.HOURS.toSeconds(Long.parseLong(name));
    }
}
