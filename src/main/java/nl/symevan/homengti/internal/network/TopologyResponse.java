/*
 * Declares the read-only view of a parsed network topology reply: lookups of topology nodes by
 * device kind, key or IPv4 address, device lists by link type or activity, a signal-quality query,
 * and the enums that classify nodes and signals. Signal lookup has two steps. getSignalStrength
 * yields a raw reading together with its radio interface, and convertSignalStrength grades that
 * reading. signalStrengthForDeviceWithIPAddress chains the two. List queries carry @NonNull, while
 * the single-node lookups carry no such mark.
 */
package nl.symevan.homengti.internal.network;

import io.reactivex.annotations.NonNull;

import java.util.List;

import nl.symevan.homengti.NHWLANBoxInfo;

public interface TopologyResponse {

    /**
     * Returns the raw reading for the device at this address, paired with the interface name it
     * was measured on.
     */
    SignalStrength getSignalStrength(String ipAddress);

    /**
     * Grades a raw reading into a location-finder quality, picking the scale from the reading's
     * interface.
     */
    NHLocationFinderSignalQuality convertSignalStrength(TopologyResponse.SignalStrength signalStrength);

    enum NHTopologyNodeDeviceType {
        NHTopologyNodeDeviceTypeUnknown,
        NHTopologyNodeDeviceTypeInternetBox,
        NHTopologyNodeDeviceTypeWLANBox,
        NHTopologyNodeDeviceTypeInternetBooster,
        NHTopologyNodeDeviceTypeTVBox,
    }

    enum NHTopologyNodeWLANRange {
        NHTopologyNodeWLANRangeUnknown,
        NHTopologyNodeWLANRange24ghz,
        NHTopologyNodeWLANRange5ghz,
    }

    enum NHTopologyNodePairingState {
        NHTopologyNodePairingStateUnknown,
        NHTopologyNodePairingStateDiscovered,
        NHTopologyNodePairingStatePaired,
        NHTopologyNodePairingStateSynced
    }

    enum NHTopologyNodeLinkType {
        NHTopologyNodeLinkTypeUnknown,
        NHTopologyNodeLinkTypeEthernet,
        NHTopologyNodeLinkTypeWLAN
    }

    enum NHTopologyNodeLinkQuality {
        NHTopologyNodeLinkQualityUnknown,
        NHTopologyNodeLinkQualityGood,
        NHTopologyNodeLinkQualityPoor
    }

    enum NHWLANSignalQuality {
        NHWLANSignalQualityNotAvailable,
        NHWLANSignalQualityExcellent,
        NHWLANSignalQualityVeryGood,
        NHWLANSignalQualityGood,
        NHWLANSignalQualityPoor;

        /**
         * Bands are checked from weakest upward. Values of -91 or lower give Poor, -90 to -80 give
         * Good, -79 to -61 give VeryGood, and anything above gives Excellent. For example, -85
         * fails the -91 test and passes the -80 test, so it is Good. NotAvailable is never
         * returned here.
         */
        public static NHWLANSignalQuality fromSignalStrength(int signalStrength) {
            if (signalStrength <= -91) {
                return NHWLANSignalQualityPoor;
            } else if (signalStrength <= -80) {
                return NHWLANSignalQualityGood;
            } else if (signalStrength <= -61) {
                return NHWLANSignalQualityVeryGood;
            }
            return NHWLANSignalQualityExcellent;
        }
    }

    enum NHLocationFinderSignalQuality {
        NHLocationFinderSignalQualityError,
        NHLocationFinderSignalQualityErrorDeviceNotFound,
        NHLocationFinderSignalQualityExcellent,
        NHLocationFinderSignalQualityVeryGood,
        NHLocationFinderSignalQualityGood,
        NHLocationFinderSignalQualityPoor
    }

    enum NHWLANTestSignalQuality {
        NHWLANTestSignalQualityNotAvailable,
        NHWLANTestSignalQualityExcellent,
        NHWLANTestSignalQualityGood,
        NHWLANTestSignalQualityWeak;

        /**
         * Bands are checked from strongest down, and the cutoffs differ from NHWLANSignalQuality.
         * Values of -60 or higher give Excellent, -61 to -79 give Good, and anything lower gives
         * Weak; for example, -80 is Weak. NotAvailable is never returned.
         */
        public static NHWLANTestSignalQuality fromSignalStrength(int signalStrength) {
            if (signalStrength >= -60) {
                return NHWLANTestSignalQualityExcellent;
            } else if (signalStrength >= -79) {
                return NHWLANTestSignalQualityGood;
            }

            return NHWLANTestSignalQualityWeak;
        }
    }

    enum NHUSBDeviceType {
        NHUSBDeviceTypeUnknown,
        NHUSBDeviceTypeUSBDisk,
        NHUSBDeviceTypeSDCard
    }

    /**
     * Unlike wlanBoxNodes, the implementation passes a different flag to the tag match; both keep
     * only nodes typed as WLAN boxes.
     */
    @NonNull
    List<NHTopologyNode> allWlanBoxNodes();

    NHLocationFinderSignalQuality signalStrengthForDeviceWithIPAddress(String ipAddress);

    @NonNull
    List<NHTopologyNode> wlanBoxNodes();

    @NonNull
    List<NHTopologyNode> allPairedWlanBoxNodes();

    @NonNull
    List<NHTopologyNode> internetBoosterNodes();

    NHTopologyNode internetBoxNode();

    NHTopologyNode getInternetBoxLANNode();

    NHTopologyNode getNodeForKey(String key);

    NHTopologyNode getNodeForKeyAll(String key);

    NHTopologyNode getNodeForIpAddress(String ipAddress);

    @NonNull
    List<NHTopologyNode> getAllConnectedDevicesWLAN();

    @NonNull
    List<NHTopologyNode> getOfflineDevices();

    @NonNull
    List<NHTopologyNode> getAllConnectedDevicesEthernet();

    List<NHWLANBoxInfo> getWlanboxInfoList();

    List<NHVPNNode> getVpnNodes();

    @NonNull
    List<NHTopologyNode> getGuestNodes();

    /**
     * A raw signal value paired with the radio interface name it came from; both are kept as
     * untyped objects from the parsed reply.
     */
    class SignalStrength {
        private final Object value;
        private final Object interfaceName;

        SignalStrength(Object value, Object interfaceName){
            this.value = value;
            this.interfaceName = interfaceName;
        }

        /**
         * Only the exact name "wl0" counts as 2.4 GHz. A null name makes both this check and
         * is5ghz false.
         */
        boolean is24ghz() {
            return "wl0".equals(interfaceName);
        }

        boolean is5ghz() {
            return "wl1".equals(interfaceName);
        }

        /**
         * Parses through toString and Double, so a boxed number or a numeric string such as
         * "-63.7" yields -63, truncated toward zero. Integer.MIN_VALUE survives the round trip
         * through double unchanged.
         */
        public int getValue() {
            return Double.valueOf(value.toString()).intValue();
        }
    }
}
