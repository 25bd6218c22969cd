/*
 * Holds what is shown for the box itself: the LAN node, external IP, status LED state, LED
 * brightness and diagnostic info. The update overloads each replace part of this state in place.
 * Getters fall back to "-" for diagnostic fields until updateDiagnosticInfo supplies a non-null
 * value, and to "" for the internal IP when there is no LAN node. The LED can be read two ways:
 * mapped from the reported status LED state, or derived from the brightness.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.DiagnosticInfo;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;

import java.io.Serializable;

public class InternetBoxViewItem implements Serializable {

    public enum InternetBoxViewItemLedState {
        INTERNET_BOX_VIEW_ITEM_STATUS_LED_ON,
        INTERNET_BOX_VIEW_ITEM_STATUS_LED_OFF,
        INTERNET_BOX_VIEW_ITEM_STATUS_LED_ERROR,
        INTERNET_BOX_VIEW_ITEM_STATUS_LED_UNSUPPORTED
    }

    private NHTopologyNode internetBoxLANNode;
    private String externalIp;
    private DiagnosticInfo diagnosticInfo;
    private GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState;
    /**
     * Stays 0 when the three-argument constructor is used, so getStatusLedFromBrightness reports
     * OFF until a brightness is set.
     */
    private int internetLEDBrightness;

    public InternetBoxViewItem(NHTopologyNode internetBoxNode, String externalIp, GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState) {
        this.internetBoxLANNode = internetBoxNode;
        this.externalIp = externalIp;
        this.internetBoxStatusLedState = internetBoxStatusLedState;
    }

    public InternetBoxViewItem(NHTopologyNode nhInternetBoxLanNode, String externalIp, GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState, int brightness) {
        this(nhInternetBoxLanNode, externalIp, internetBoxStatusLedState);
        this.internetLEDBrightness = brightness;
    }

    /**
     * Leaves brightness and diagnostic info unchanged.
     */
    public void update(NHTopologyNode internetBoxLANNode, String externalIp, GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState) {
        this.internetBoxLANNode = internetBoxLANNode;
        this.externalIp = externalIp;
        this.internetBoxStatusLedState = internetBoxStatusLedState;
    }

    public void update(NHTopologyNode nhInternetBoxLanNode, String externalIp, GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState, int brightness) {
        update(nhInternetBoxLanNode, externalIp, internetBoxStatusLedState);
        this.internetLEDBrightness = brightness;
    }

    /**
     * Changes only the LED state, leaving the node, IP, brightness and diagnostics as they are.
     */
    public void update(GetInternetBoxStatusLedResponse.InternetBoxStatusLedState internetBoxStatusLedState) {
        this.internetBoxStatusLedState = internetBoxStatusLedState;
    }

    public void updateDiagnosticInfo(DiagnosticInfo diagnosticInfo) {
        this.diagnosticInfo = diagnosticInfo;
    }

    public void update(int brightness) {
        this.internetLEDBrightness = brightness;
    }

    public String getInternalIp() {
        return internetBoxLANNode != null ? internetBoxLANNode.getIpv4Address() : "";
    }

    public String getExternalIp() {
        return externalIp;
    }

    public String getDectVersion() {
        return diagnosticInfo != null ? diagnosticInfo.getDectVersion() : "-";
    }

    public String getFirmwareVersion() {
        return diagnosticInfo != null ? diagnosticInfo.getFirmwareVersion() : "-";
    }

    public String getSerialNumber() {
        return diagnosticInfo != null ? diagnosticInfo.getSerialNumber() : "-";
    }

    public InternetBoxViewItemLedState getStatusLedState() {
        // The LED state must be non-null here, because a switch on a null enum throws
        // NullPointerException. Any state without its own case maps to UNSUPPORTED.
        switch (internetBoxStatusLedState) {
            case STATUS_LED_ON:
                return InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_ON;
            case STATUS_LED_OFF:
                return InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_OFF;
            case STATUS_LED_ERROR:
                return InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_ERROR;
            case STATUS_LED_UNSUPPORTED:
                return InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_UNSUPPORTED;
            default:
                return InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_UNSUPPORTED;
        }
    }

    public InternetBoxViewItemLedState getStatusLedFromBrightness() {
        // Only exactly 255 counts as ON. For example, 254 or 128 reports OFF.
        return (internetLEDBrightness == 255) ? InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_ON : InternetBoxViewItemLedState.INTERNET_BOX_VIEW_ITEM_STATUS_LED_OFF;
    }

    public int getLedBrightness() {
        return internetLEDBrightness;
    }
}
