package com.dorvovex.internetbox.ngti;

/**
 * NHVersionManager, checks Internet Box capabilities from current connected Internet Box gateway firmware
 */
public class NHVersionManager {

    // Private attributes
    private String   gatewayVersion;
    private NHGatewayType gatewayType;
    
    // Minimum firmware versions specifications

    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX = "09.00.24";
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX = "10.00.16";
    /**
     * A null minimum marks the feature as unsupported on this model; checkCurrentVersion returns
     * false for it.
     */
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX = null;
   
    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "09.02.00";
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING = "10.00.16";
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING = null;

    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = "09.00.24";
    /**
     * Only the Internet Box 2 has a firmware threshold for booster setup; the other non-3 models
     * are always refused.
     */
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER = null;

    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED =  "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = "10.01.14";
    private static final String MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED = null;

    private static final String MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS =  "10.04.18";
    private static final String MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS = "10.04.18";
    private static final String MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS = "10.04.18";

    /**
     * Shared thresholds used for every model except the Internet Box 3, which has its own values
     * where it differs.
     */
    private static final String FW_10_02 = "10.02.00";
    private static final String FW_10_04 = "10.04.00";
    private static final String FW_10_04_22 = "10.04.22";
    private static final String FW_10_05_38 = "10.05.38";
    private static final String FW_11_02 = "11.02.00";
    /**
     * Internet Box 3 firmware uses its own numbering, so this threshold replaces 10.05.38 for that
     * model only.
     */
    private static final String FW_IB3_11_01_26 = "11.01.26";
    
    /**
     * Initialize NHVersionManager
     *
     * @param gatewayType Internet Box gateway type
     * @param gatewayVersion Internet Box gateway firmware version
     */
    NHVersionManager(NHGatewayType gatewayType, String gatewayVersion) {
        // No validation is done: a null type or version is stored as given and only fails once a
        // capability check runs.
        this.gatewayType = gatewayType;
        this.gatewayVersion = gatewayVersion;
    }

    public void setGatewayType(NHGatewayType gatewayType) {
        this.gatewayType = gatewayType;
    }

    public void setGatewayVersion(String gatewayVersion) {
        this.gatewayVersion = gatewayVersion;
    }

    /**
 * Compares two version strings.
 *
 * Use this instead of String.compareTo() for a non-lexicographical
 * comparison that makes "1.2.0" < "1.10.0".
 *
 * @param versionOne a string of ordinal numbers separated by decimal points.
 * @param versionTwo a string of ordinal numbers separated by decimal points.
 * @return -1 if versionOne is _numerically_ less than versionTwo,
 *         1 if versionOne is _numerically_ greater than versionTwo,
 *         0 if the strings are _numerically_ equal.
 */

    protected int compareVersion(String versionOne, String versionTwo) {
        // clean up the input string (remove all non version related characters
        String s1 = versionOne.replaceAll("[^0-9.]","");
        // Characters other than digits and dots are stripped first, so "v10.04.22-b" compares as
        // "10.04.22"; a null argument throws NullPointerException here.
        String s2 = versionTwo.replaceAll("[^0-9.]","");

        // split drops trailing empty strings, so "10.04." has two parts; an empty string yields
        // one empty part, which then parses as 0.
        String[] versionOneComp = s1.split("\\.");
        String[] versionTwoComp = s2.split("\\.");

        int pos = 0;
        // iterate while there is content in either version; missing or unparsable parts count as 0
        while (versionOneComp.length > pos || versionTwoComp.length > pos) {
            int v1 = 0;
            int v2 = 0;
            if (versionOneComp.length > pos) {
                try {
                    // A part that fails to parse, such as the empty middle of "10..04" or a value
                    // beyond int range, silently counts as 0 instead of aborting the comparison.
                    v1 = Integer.parseInt(versionOneComp[pos]);
                } catch (NumberFormatException e) {
                }
            }
            if (versionTwoComp.length > pos) {
                try {
                    v2 = Integer.parseInt(versionTwoComp[pos]);
                } catch (NumberFormatException e) {
                }
            }
            // compare
            if (v1 < v2) {
                // Only -1, 0 or 1 are ever returned, which lets callers test for exactly -1.
                return -1;
            } else if (v1 > v2) {
                return 1;
            }
            pos++;
        }
        // if equal, return 0
        return 0;
    }

    /**
     * Check if the current version of Internet Box supports the requested version / capability
     *
     * @param currentVersion String current Internet Box version
     * @param minimumVersion String requested capability minimal verison
     * @return boolean true if capability is supported, false if not
     */
    protected boolean checkCurrentVersion(String currentVersion, String minimumVersion) {
        // A null or empty minimum means the capability is never available for that gateway type,
        // whatever its firmware.
        if(minimumVersion == null || minimumVersion.isEmpty())
            return false;

        // Supported when current is equal to or newer than the minimum: "10.04.18" against
        // "10.04.18" gives 0, so true, while "10.04.17" gives -1, so false.
        return compareVersion(currentVersion, minimumVersion) != -1;
    }

    /**
     * Returns NHGatewayType
     */
    NHGatewayType getGatewayType() {
        return gatewayType;
    }

    /**
     * Check if the current Internet Box supports WLAN box setup
     */
    boolean wlanSetupSupported() {

        // A null gatewayType makes every switch on it throw NullPointerException.
        switch(this.gatewayType){

            // The Internet Box 3 is supported unconditionally, without any version check.
            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_WLAN_BOX);
            default:
                return false;

        }
    }

    /**
     * Check if the current Internet Box supports WLAN box smart pairing
     */
    boolean wlanBoxSmartPairingSupported() {

        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(this.gatewayVersion,MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(this.gatewayVersion,MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion,MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion,MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_SMART_PAIRING);
            default:
                return false;
        }
    }


    /**
     * Check if the current Internet Box supports WLAN booster setup
     */
    boolean boosterSetupSupported() {
        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOOSTER);
            default:
                return false;
        }
    }
    
    /**
     * Check if the current Internet Box supports the device list flow
     */
    
    boolean deviceListFlowSupported() {
        // The result depends on the model alone; the firmware version is ignored.
        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
                return true;
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the WLAN test flow
     */

    boolean wlanTestFlowSupported() {
         switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
                return true;
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the internet box status LED
     */

    boolean internetBoxStatusLedSupported() {
         // The Internet Box 3 has no case here, so it falls to default and is reported as not
         // supporting the status LED.
         switch(this.gatewayType){

            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_LIGHT_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the 10.02.00 set of icons
     */
    boolean fw10_02_setOfIconsSupported() {

        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, FW_10_02);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the 10.04.00 set of icons
     */
    
    boolean fw10_04_setOfIconsSupported() {

        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, FW_10_04);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the 10.05.38 set of icons
     */

    boolean fw10_05_38_setOfIconsSupported() {

        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                // Unlike the other icon checks, the Internet Box 3 is gated here by its own
                // firmware threshold.
                return checkCurrentVersion(this.gatewayVersion, FW_IB3_11_01_26);
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
            case NHGatewayTypeInternetBoxLight:
                return checkCurrentVersion(this.gatewayVersion, FW_10_05_38);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the LED brightness API
     */
    boolean internetBoxLEDBrightnessAPISupported() {

        // The Light model and any unlisted type fall to default and are refused.
        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS);
            case NHGatewayTypeInternetBoxPlus:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_PLUS_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS);
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_STANDARD_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports the LED brightness slider
     */
    boolean internetBoxLEDBrightnessSliderSupported() {

        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                return true;
            case NHGatewayTypeInternetBox2:
                // Only the Internet Box 2 is version-gated for the slider, reusing the brightness
                // API threshold; Plus and Standard are refused even where the API is supported.
                return checkCurrentVersion(this.gatewayVersion, MINIMUM_INTERNET_BOX_2_FIRMWARE_LEVEL_FOR_INTERNET_BOX_STATUS_LED_BRIGHTNESS);
            default:
                return false;
        }
    }

    /**
     * Check if the current Internet Box supports wireless LED
     */
    boolean internetBoxWirelessLEDSupported() {

        // Here the default branch returns true, so any type without an explicit case is reported
        // as supporting wireless LED; only Plus and Light are refused.
        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxStandard:
                return true;
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxLight:
                return false;
            default:
                return true;
        }
    }

    /**
     * Check if the current Internet Box supports special characters in the device name
     */
    
    boolean deviceNameSpecialCharsSupported(){
        
        switch(this.gatewayType){

            case NHGatewayTypeInternetBox3:
                // Internet Box 3 needs 11.02.00 or later; the other listed models need 10.04.22 on
                // their own numbering.
                return checkCurrentVersion(this.gatewayVersion,FW_11_02);
            case NHGatewayTypeInternetBox2:
            case NHGatewayTypeInternetBoxPlus:
            case NHGatewayTypeInternetBoxStandard:
                return checkCurrentVersion(this.gatewayVersion,FW_10_04_22);
            default:
                return false;
        }
    }

}
