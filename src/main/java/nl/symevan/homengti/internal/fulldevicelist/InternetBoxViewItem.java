/*
 * Holds what is shown for the internet box: its LAN topology node, its external IP and its LED
 * status. The update methods replace either all three values or only the LED status, so one
 * instance can be refreshed in place. getInternalIp reads the IPv4 address from the node and falls
 * back to an empty string when there is no node. getLedStatus translates the network-layer LED
 * status into this class's own enum.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import java.io.Serializable;

import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.network.NHTopologyNode;

/**
 * InternetBox view item
 *
 */
public class InternetBoxViewItem implements Serializable {

    private NHTopologyNode internetBoxLANNode;
    private String externalIp;
    private GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus internetBoxLEDStatus;

    public InternetBoxViewItem(NHTopologyNode internetBoxLANNode, String externalIp,
                               GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus internetBoxLEDStatus) {
        this.internetBoxLANNode = internetBoxLANNode;
        this.externalIp = externalIp;
        this.internetBoxLEDStatus = internetBoxLEDStatus;
    }

    /**
     * Replaces all three values at once, so a caller refreshing only the LED should use the
     * single-argument overload.
     */
    public void update(NHTopologyNode internetBoxLANNode, String externalIp, GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus internetBoxLEDStatus) {
        this.internetBoxLANNode = internetBoxLANNode;
        this.externalIp = externalIp;
        this.internetBoxLEDStatus = internetBoxLEDStatus;
    }

    /**
     * Changes only the LED status and keeps the previous node and external IP.
     */
    public void update(GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus internetBoxLEDStatus) {
        this.internetBoxLEDStatus = internetBoxLEDStatus;
    }

    /**
     * Get the internal ip
     *
     * @return internal ip
     */
    public String getInternalIp() {
        // With no LAN node set, an empty string is returned, not null.
        return internetBoxLANNode != null ? internetBoxLANNode.getIpv4Address() : "";
    }

    /**
     * Get the external ip
     *
     * @return external ip
     */
    public String getExternalIp() {
        return externalIp;
    }

    /**
     * Get the status of the internet box's LED
     *
     * @return internet box LED status
     * @see GetInternetBoxLEDStatusResponse
     */
    public InternetBoxViewItemLEDStatus getLedStatus() {
        // Switching on a null status throws NullPointerException, so a status must be set before
        // this is called.
        switch (internetBoxLEDStatus) {
            case LED_STATUS_ON:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON;
            case LED_STATUS_OFF:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF;
            case LED_STATUS_ERROR:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR;
            case LED_STATUS_UNSUPPORTED:
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
            // Any other constant maps to UNSUPPORTED, so this method never returns null for a
            // non-null status.
            default:
                // this should not happen
                return InternetBoxViewItemLEDStatus.INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED;
        }
    }

    /**
     * Internet box LED Status
     *
     */
    public enum InternetBoxViewItemLEDStatus {
        /**
         * There are four values, one for each source constant handled in getLedStatus.
         */
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_ON,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_OFF,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_ERROR,
        INTERNET_BOX_VIEW_ITEM_LED_STATUS_UNSUPPORTED
    }
}
