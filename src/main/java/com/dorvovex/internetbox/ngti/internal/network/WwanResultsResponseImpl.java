/*
 * Reads cellular values from nested status.<name>.Value entries in the reply and turns them into
 * the interface's enums. Status and technology are matched as exact strings. Signal quality passes
 * the dBm value to NHSignalQuality.fromSignalStrength. getSignalStrength and mobileSignalQuality
 * both call getNumberOfMobileBars, so each of them rates the same bar count.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class WwanResultsResponseImpl extends HashMapResponse implements WwanResultsResponse {

    /**
     * The bar count at which mobileSignalQualityMapping switches from Weak to Good. Changing it
     * moves that boundary, for example lowering it to 2 would rate two bars as Good.
     */
    private static final int BOOSTER_MINIMUM_NUMBER_OF_MOBILE_BARS_GOOD_QUALITY = 3;

    @Override
    public NHCellularStatus getCellularStatus() {
        // Any value other than the exact string Up, including a missing entry, leaves the status
        // Unknown.
        NHCellularStatus status = NHCellularStatus.NHCellularStatusUnknown;
        Object value = getValueString("status", "cellularStatus", "Value");
        if ("Up".equals(value)) {
            status = NHCellularStatus.NHCellularStatusUp;
        }
        return status;
    }

    @Override
    public NHCellularTechnologyType getCellularTechnology() {
        // LTE is the only technology recognized. Every other value reports Unknown.
        NHCellularTechnologyType type = NHCellularTechnologyType.NHCellularTechnologyTypeUnknown;
        Object value = getValueString("status", "cellularTechnology", "Value");
        if ("LTE".equals(value)) {
            type = NHCellularTechnologyType.NHCellularTechnologyTypeLTE;
        }
        return type;

    }

    @Override
    public int getNumberOfMobileBars() {
        return getValueInt("status", "NumberOfMobileBars", "Value");
    }

    @Override
    public NHSignalQuality getSignalQuality() {
        // For example, a reading of -85 becomes Weak, and -61 becomes Good.
        final int signalStrength = getValueInt("status", "cellularSignalStrength", "Value");
        return NHSignalQuality.fromSignalStrength(signalStrength);
    }

    @Override
    public String getLanIpAddress() {
        return getValueString("status", "wwanIPAddress", "Value");
    }

    @Override
    public NHIBMobileConnectionSignalStrength getSignalStrength() {
        // Bar counts 0 to 5 map in order, from None up to Excellent. Any other count, such as 6 or
        // -1, is treated as None.
        switch (getNumberOfMobileBars()) {
            case 0:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
            case 1:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthWeak;
            case 2:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthPoor;
            case 3:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthGood;
            case 4:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthVeryGood;
            case 5:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthExcellent;
            default:
                return NHIBMobileConnectionSignalStrength.NHIBMobileConnectionSignalStrengthNone;
        }
    }

    /**
     * Takes a bar count; 3 or more bars is Good and 0 to 2 is Weak.
     */
    private NHMobileSignalQualityMappingType mobileSignalQualityMapping(final int numberOfBars) {
        return numberOfBars >= BOOSTER_MINIMUM_NUMBER_OF_MOBILE_BARS_GOOD_QUALITY ? NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeGood : NHMobileSignalQualityMappingType.NHMobileSignalQualityMappingTypeWeak;
    }

    @Override
    public NHMobileSignalQualityMappingType mobileSignalQuality() {
        // For example, four bars gives Good and two bars gives Weak.
        return mobileSignalQualityMapping(getNumberOfMobileBars());
    }
}
