/*
 * Declares the cellular readings taken from a WWAN results reply and the enums they are mapped to.
 * NHSignalQuality is the only member with logic: it logs a dBm value and sorts it into one of four
 * quality levels.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import timber.log.Timber;

public interface WwanResultsResponse {

    enum NHCellularStatus {
        NHCellularStatusUnknown, NHCellularStatusUp
    }

    enum NHCellularTechnologyType {
        NHCellularTechnologyTypeUnknown, NHCellularTechnologyTypeLTE
    }

    enum NHIBMobileConnectionStatus {
        NHIBMobileConnectionStatusUnknown, NHIBMobileConnectionStatusUp
    }

    /**
     * Ordered from no signal to excellent. The implementation chooses one of these for each bar
     * count from 0 to 5.
     */
    enum NHIBMobileConnectionSignalStrength {
        NHIBMobileConnectionSignalStrengthNone, NHIBMobileConnectionSignalStrengthWeak,
        NHIBMobileConnectionSignalStrengthPoor, NHIBMobileConnectionSignalStrengthGood,
        NHIBMobileConnectionSignalStrengthVeryGood, NHIBMobileConnectionSignalStrengthExcellent
    }

    /**
     * After NotAvailable the values run from best to worst, so their ordinals fall as quality
     * rises.
     */
    enum NHIBHomeConnectionLinkQuality {
        NHIBHomeConnectionLinkQualityNotAvailable,
        NHIBHomeConnectionLinkQualityExcellent,
        NHIBHomeConnectionLinkQualityVeryGood,
        NHIBHomeConnectionLinkQualityGood,
        NHIBHomeConnectionLinkQualityPoor
    }

    enum NHIBHomeConnectionLinkType {
        NHIBHomeConnectionLinkTypeUnknown,
        NHIBHomeConnectionLinkTypeEthernet,
        NHIBHomeConnectionLinkTypeWLAN
    }

    enum NHMobileSignalQualityMappingType {
        NHMobileSignalQualityMappingTypeWeak,
        NHMobileSignalQualityMappingTypeGood
    }

    enum NHSignalQuality {
        NHSignalQualityBad, NHSignalQualityWeak, NHSignalQualityGood, NHSignalQualityOptimal;

        public static NHSignalQuality fromSignalStrength(final int signalStrength) {
            Timber.d("Mapping signal strength %s dBm to quality", signalStrength);
            // Each threshold is an inclusive upper bound, checked in order. For example, -95 gives
            // Bad, -91 Bad, -85 Weak, -80 Weak, -70 Good, -61 Good, and -60 or higher gives
            // Optimal.
            if (signalStrength <= -91) {
                return NHSignalQualityBad;
            } else if (signalStrength <= -80) {
                return NHSignalQualityWeak;
            } else if (signalStrength <= -61) {
                return NHSignalQualityGood;
            }
            return NHSignalQualityOptimal;
        }
    }

    NHCellularStatus getCellularStatus();

    NHCellularTechnologyType getCellularTechnology();

    /**
     * The raw bar count. Both bar-based ratings below are derived from it.
     */
    int getNumberOfMobileBars();

    NHSignalQuality getSignalQuality();

    String getLanIpAddress();

    NHIBMobileConnectionSignalStrength getSignalStrength();

    /**
     * A two-level rating taken from the bar count, separate from getSignalQuality, which works
     * from dBm.
     */
    NHMobileSignalQualityMappingType mobileSignalQuality();
}
