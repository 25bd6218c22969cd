/*
 * Declares the queries a parsed network topology answers: finding internet box, WLAN box, booster,
 * guest, VPN and client nodes, looking up nodes by key or IP address, and rating signal strength.
 * Nested enums name device, link, range, pairing and quality categories. Two of them map raw
 * signal values to quality bands, each with its own thresholds. SignalStrength carries a raw value
 * and the interface it was measured on.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;

import java.util.List;

public interface TopologyResponse {

    void setSchedules(List<ControlSchedulesResponse.ScheduleObject> schedules);

    List<NHTopologyNode> allWlanBoxNodes();
    List<NHTopologyNode> allPairedWlanBoxNodes();

    List<NHWLANBoxInfo> getWlanboxInfoList();

    List<NHTopologyNode> wlanBoxNodes();

    NHTopologyNode getNodeForKey(String key);

    NHTopologyNode getNodeForKeyAll(String key);

    NHTopologyNode internetBoxNode();

    NHTopologyNode getInternetBoxLANNode();

    List<NHTopologyNode> getGuestNodes();

    List<NHVPNNode> getVpnNodes();

    List<NHTopologyNode> getAllConnectedDevicesWLAN();

    List<NHTopologyNode> getAllConnectedDevicesEthernet();

    NHLocationFinderSignalQuality signalStrengthForDeviceWithIPAddress(String ipAddress);

    NHTopologyNode getNodeForIpAddress(String ipAddress);

    List<NHTopologyNode> internetBoosterNodes();

    /**
     * Holds raw, untyped values as they come from a parsed response. Both fields are kept as
     * Object and are interpreted only when asked.
     */
    class SignalStrength {
        private final Object value;
        private final Object interfaceName;

        SignalStrength(Object value, Object interfaceName) {
            this.value = value;
            this.interfaceName = interfaceName;
        }

        /**
         * Only the exact name "wl0" counts as 2.4 GHz and "wl1" as 5 GHz; a null or any other
         * interface name makes both checks false.
         */
        boolean is24ghz() {
            return "wl0".equals(interfaceName);
        }

        boolean is5ghz() {
            return "wl1".equals(interfaceName);
        }

        /**
         * Goes through the text form so that numeric and string values both work, then truncates
         * toward zero: "-67.9" gives -67. A non-numeric value throws NumberFormatException, and a
         * null value throws NullPointerException.
         */
        public int getValue() {
            return Double.valueOf(value.toString()).intValue();
        }
    }

    List<NHTopologyNode> getOfflineDevices();

    SignalStrength getSignalStrength(String key);

    NHLocationFinderSignalQuality convertSignalStrength(SignalStrength signalStrength);

    enum NHTopologyNodeDeviceType {
        NHTopologyNodeDeviceTypeUnknown,
        NHTopologyNodeDeviceTypeInternetBox,
        NHTopologyNodeDeviceTypeWLANBox,
        NHTopologyNodeDeviceTypeWLANBox2,
        NHTopologyNodeDeviceTypeInternetBooster,
        NHTopologyNodeDeviceTypeTVBox;
    }

    enum NHTopologyNodeLinkType {
        NHTopologyNodeLinkTypeUnknown,
        NHTopologyNodeLinkTypeEthernet,
        NHTopologyNodeLinkTypeWLAN;
    }

    enum NHTopologyNodeLinkQuality {
        NHTopologyNodeLinkQualityUnknown,
        NHTopologyNodeLinkQualityGood,
        NHTopologyNodeLinkQualityPoor;
    }

    enum NHTopologyNodeWLANRange {
        NHTopologyNodeWLANRangeUnknown,
        NHTopologyNodeWLANRange24ghz,
        NHTopologyNodeWLANRange5ghz;
    }

    enum NHTopologyNodePairingState {
        NHTopologyNodePairingStateUnknown,
        NHTopologyNodePairingStateDiscovered,
        NHTopologyNodePairingStatePaired,
        NHTopologyNodePairingStateSynced;
    }

    enum NHLocationFinderSignalQuality {
        NHLocationFinderSignalQualityError,
        NHLocationFinderSignalQualityErrorDeviceNotFound,
        NHLocationFinderSignalQualityExcellent,
        NHLocationFinderSignalQualityVeryGood,
        NHLocationFinderSignalQualityGood,
        NHLocationFinderSignalQualityPoor;
    }

    enum NHUSBDeviceType {
        NHUSBDeviceTypeUnknown,
        NHUSBDeviceTypeUSBDisk,
        NHUSBDeviceTypeSDCard,
        USBStick;

    }

    enum NHWLANSignalQuality {
        NHWLANSignalQualityNotAvailable,
        NHWLANSignalQualityExcellent,
        NHWLANSignalQualityVeryGood,
        NHWLANSignalQualityGood,
        NHWLANSignalQualityPoor;

        /**
         * Checks run from the weakest band upward, so each threshold is an upper bound: -95 and
         * -91 give Poor, -85 gives Good, -70 gives VeryGood and -60 gives Excellent. NotAvailable
         * is never returned.
         */
        static public NHWLANSignalQuality fromSignalStrength(int signalStrength) {
            if (signalStrength <= -91) return NHWLANSignalQualityPoor;
            else if (signalStrength <= -80) return NHWLANSignalQualityGood;
            else if (signalStrength <= -61) return NHWLANSignalQualityVeryGood;
            else return NHWLANSignalQualityExcellent;
        }
    }

    enum NHWLANTestSignalQuality {
        NHWLANTestSignalQualityNotAvailable,
        NHWLANTestSignalQualityExcellent,
        NHWLANTestSignalQualityGood,
        NHWLANTestSignalQualityWeak;

        /**
         * Uses lower bounds and coarser bands than NHWLANSignalQuality: -60 gives Excellent, -79
         * gives Good and -80 gives Weak, and NotAvailable is never returned. The same reading can
         * therefore fall into different bands, e.g. -75 is VeryGood there but Good here.
         */
        static public NHWLANTestSignalQuality fromSignalStrength(int signalStrength) {
            if (signalStrength >= -60) return NHWLANTestSignalQualityExcellent;
            else if (signalStrength >= -79) return NHWLANTestSignalQualityGood;
            else return NHWLANTestSignalQualityWeak;
        }
    }
}
