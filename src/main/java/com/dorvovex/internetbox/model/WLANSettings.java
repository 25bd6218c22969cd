/*
 * Holds one snapshot of the box's WLAN configuration, built through one of two factories:
 * create2GhzAnd5Ghz fills the main switches and both band details from a WifiData response, while
 * createGuest fills only the guest flag, guest details and timer. Every constructor first sets
 * every field to a default (false, empty WiFiDetails, ACTIVE_6_H) and then overwrites the part it
 * owns, so the other half keeps those defaults. copy, equals and hashCode all cover every field,
 * so a copy edited through the setters compares unequal to the original once any field differs.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.http.responses.WifiStateResponse;

import java.util.Objects;

/**
 * Holds the WLAN settings retrieved from the Internetbox.
 * Either the 2.4Ghz & 5Ghz data are merged into one instance
 * or just the guest data is kept in here.
 */
public class WLANSettings {

    private boolean WLANEnabled;
    private boolean WLANCombined;
    private boolean schedulerEnabled;
    /**
     * Per-band details; the WifiData constructor stores the passed objects as given, so a null
     * argument gives a null field, which copy, equals and hashCode each handle.
     */
    private WiFiDetails frequency2GHz;
    private WiFiDetails frequency5GHz;
    private boolean guestWLANEnabled;
    private WiFiDetails guestWiFiDetails;
    /**
     * Keeps ACTIVE_6_H unless the guest or full constructor supplies another timer.
     */
    private GuestWLANTimer guestWLANTimer;

    /**
     * Main-network constructor: the three flags come from wifiData and the band details from the
     * caller, while the guest fields keep their defaults.
     */
    private WLANSettings(WifiStateResponse.WifiData wifiData, WiFiDetails frequency2GHz,
                         WiFiDetails frequency5GHz) {
        this.WLANEnabled = false;
        this.WLANCombined = false;
        this.schedulerEnabled = false;
        this.frequency2GHz = new WiFiDetails();
        this.frequency5GHz = new WiFiDetails();
        this.guestWLANEnabled = false;
        this.guestWiFiDetails = new WiFiDetails();
        this.guestWLANTimer = GuestWLANTimer.ACTIVE_6_H;

        WLANEnabled = wifiData.isWLANEnabled();
        WLANCombined = wifiData.isWLANCombined();
        schedulerEnabled = wifiData.isSchedulerEnabled();
        this.frequency2GHz = frequency2GHz;
        this.frequency5GHz = frequency5GHz;
    }

    /**
     * Guest-only constructor; the main flags stay false and both band details stay empty
     * WiFiDetails.
     */
    private WLANSettings(boolean guestWLANEnabled, WiFiDetails guestWiFiDetails,
                         GuestWLANTimer guestWLANTimer) {
        this.WLANEnabled = false;
        this.WLANCombined = false;
        this.schedulerEnabled = false;
        this.frequency2GHz = new WiFiDetails();
        this.frequency5GHz = new WiFiDetails();
        this.guestWLANEnabled = false;
        this.guestWiFiDetails = new WiFiDetails();
        this.guestWLANTimer = GuestWLANTimer.ACTIVE_6_H;

        this.guestWLANEnabled = guestWLANEnabled;
        this.guestWiFiDetails = guestWiFiDetails;
        this.guestWLANTimer = guestWLANTimer;
    }

    /**
     * Full constructor used by copy, which sets every field from the arguments after the same
     * default pass.
     */
    private WLANSettings(boolean WLANEnabled, boolean WLANCombined, boolean schedulerEnabled, WiFiDetails frequency2GHz, WiFiDetails frequency5GHz, boolean guestWLANEnabled
            , WiFiDetails guestWiFiDetails, GuestWLANTimer guestWLANTimer) {
        this.WLANEnabled = false;
        this.WLANCombined = false;
        this.schedulerEnabled = false;
        this.frequency2GHz = new WiFiDetails();
        this.frequency5GHz = new WiFiDetails();
        this.guestWLANEnabled = false;
        this.guestWiFiDetails = new WiFiDetails();
        this.guestWLANTimer = GuestWLANTimer.ACTIVE_6_H;

        this.WLANEnabled = WLANEnabled;
        this.schedulerEnabled = schedulerEnabled;
        this.guestWLANEnabled = guestWLANEnabled;
        this.WLANCombined = WLANCombined;
        this.frequency2GHz = frequency2GHz;
        this.frequency5GHz = frequency5GHz;
        this.guestWiFiDetails = guestWiFiDetails;
        this.guestWLANTimer = guestWLANTimer;
    }

    public static WLANSettings create2GhzAnd5Ghz(WifiStateResponse.WifiData wifiData, WiFiDetails frequency2GHz, WiFiDetails frequency5GHz) {
        return new WLANSettings(wifiData, frequency2GHz, frequency5GHz);
    }

    public static WLANSettings createGuest(boolean guestWLANEnabled, WiFiDetails guestWiFiDetails, GuestWLANTimer guestWLANTimer) {
        return new WLANSettings(guestWLANEnabled, guestWiFiDetails, guestWLANTimer);
    }

    public boolean isWLANEnabled() {
        return WLANEnabled;
    }

    public void setWLANEnabled(boolean WLANEnabled) {
        this.WLANEnabled = WLANEnabled;
    }

    public boolean isWLANCombined() {
        return WLANCombined;
    }

    public void setWLANCombined(boolean WLANCombined) {
        this.WLANCombined = WLANCombined;
    }

    public WiFiDetails getFrequency2GHz() {
        return frequency2GHz;
    }

    public WiFiDetails getFrequency5GHz() {
        return frequency5GHz;
    }


    public boolean isGuestWLANEnabled() {
        return guestWLANEnabled;
    }

    public WiFiDetails getGuestWiFiDetails() {
        return guestWiFiDetails;
    }

    public GuestWLANTimer getGuestWLANTimer() {
        return guestWLANTimer;
    }

    /**
     * Each non-null WiFiDetails is duplicated through its own copy and null stays null, so editing
     * the copy's details leaves this instance untouched; the booleans and the enum timer carry
     * over as values.
     */
    public WLANSettings copy(){
        return new WLANSettings(WLANEnabled, WLANCombined, schedulerEnabled, frequency2GHz!=null?frequency2GHz.copy():null, frequency5GHz!=null?frequency5GHz.copy():null, guestWLANEnabled, guestWiFiDetails!=null?guestWiFiDetails.copy():null, guestWLANTimer);
    }

    public void setFrequency2GHz(WiFiDetails frequency2GHz) {
        this.frequency2GHz = frequency2GHz;
    }

    public void setGuestWLANTimer(GuestWLANTimer guestWLANTimer) {
        this.guestWLANTimer = guestWLANTimer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WLANSettings that = (WLANSettings) o;

        // Compares every field, including schedulerEnabled, which has no public accessor in this
        // class.
        if (WLANEnabled != that.WLANEnabled) return false;
        if (schedulerEnabled != that.schedulerEnabled) return false;
        if (WLANCombined != that.WLANCombined) return false;
        if (guestWLANEnabled != that.guestWLANEnabled) return false;
        if (!Objects.equals(frequency2GHz, that.frequency2GHz))
            return false;
        if (!Objects.equals(frequency5GHz, that.frequency5GHz))
            return false;
        if (!Objects.equals(guestWiFiDetails, that.guestWiFiDetails))
            return false;
        return guestWLANTimer == that.guestWLANTimer;

    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the same eight fields equals uses, with 0 for a null
        // reference, so equal objects hash alike; for example all flags false and all references
        // null gives 0.
        int result = (WLANEnabled ? 1 : 0);
        result = 31 * result + (schedulerEnabled ? 1 : 0);
        result = 31 * result + (WLANCombined ? 1 : 0);
        result = 31 * result + (frequency2GHz != null ? frequency2GHz.hashCode() : 0);
        result = 31 * result + (frequency5GHz != null ? frequency5GHz.hashCode() : 0);
        result = 31 * result + (guestWLANEnabled ? 1 : 0);
        result = 31 * result + (guestWiFiDetails != null ? guestWiFiDetails.hashCode() : 0);
        result = 31 * result + (guestWLANTimer != null ? guestWLANTimer.hashCode() : 0);
        return result;
    }
}
