/*
 * Describes a gateway by manufacturer OUI, product class, serial number and firmware version,
 * derives its DeviceType from the product-class prefix and answers feature questions by comparing
 * the firmware string with fixed minimum versions. Speed-test settings start from the type and can
 * be overridden by setStargateV2Info for SG2 and IB3 classes. Static helpers answer the same
 * questions for the paired device, fetched from AppDataManager on each call, and give false or
 * null when nothing is paired.
 */
package com.dorvovex.internetbox.model;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class DeviceInfo {

    private static String TAG = "DeviceInfo";

    /**
     * checkType never returns STARGATE_V2_BETA; only the setStargateV2Info methods assign it.
     */
    public enum DeviceType {
        STARGATE,
        STARLITE,
        STARLINK,
        STARGATE_V2,
        STARGATE_V2_BETA,
        STARGATE_V3;
    }


    private String manufacturerOUI;
    private String productClass;
    private String serialNumber;
    private String softwareVersion;
    private String connectionType;

    private boolean isPairedInternetBoxWifi;
    private DeviceType type;
    /**
     * Defaults kept by the no-argument constructor; the four-argument constructor recomputes the
     * located-on-AP and enabled flags from the type.
     */
    private boolean isSpeedTestWanLocatedOnAp = true;
    private boolean isSpeedTestLanLocatedOnAp = true;
    private boolean isSpeedTestIsUdpLanTestType;
    private boolean isSpeedTestLanTestEnabled = true;
    private boolean isSpeedTestWanTestEnabled = true;
    private String speedTestLanTestPort;
    private String speedTestWanTestPort;


    /**
     * Checks run from most to least specific: SG2 is tested before SG because SG2 classes also
     * start with SG. IB3 gives STARGATE_V3; any other prefix or null gives null.
     */
    private static DeviceType checkType(String productClass) {
        if (productClass == null)
            return null;

        if (productClass.startsWith("IB3"))
            return DeviceType.STARGATE_V3;

        if (productClass.startsWith("SG2"))
            return DeviceType.STARGATE_V2;

        if (productClass.startsWith("SG"))
            return DeviceType.STARGATE;

        if (productClass.startsWith("SLT"))
            return DeviceType.STARLITE;

        if (productClass.startsWith("SLK"))
            return DeviceType.STARLINK;

        return null;
    }

    public static boolean isDorvovexRouter(String productClass) {
        return checkType(productClass) != null;
    }

    /**
     * No product class is set, so type defaults to STARGATE and isStargateType falls back to it.
     */
    public DeviceInfo() {
        type = DeviceType.STARGATE;
    }

    public DeviceInfo(String manufacturerOUI, String productClass, String serialNumber, String softwareVersion) {
        this.manufacturerOUI = manufacturerOUI;
        this.productClass = productClass;
        this.serialNumber = serialNumber;
        this.softwareVersion = softwareVersion;
        this.type = checkType(productClass);

        // The LAN test is enabled only for STARGATE, STARGATE_V2 or STARGATE_V3, and both tests
        // sit on the AP for any SG or IB class.
        isSpeedTestLanTestEnabled = hasAP();
        isSpeedTestWanTestEnabled = true;
        isSpeedTestWanLocatedOnAp = isSpeedTestLanLocatedOnAp = isStargateType();
    }

    public DeviceInfo(String manufacturerOUI, String productClass, String serialNumber, String softwareVersion, boolean isStargateV2FinalVersion, boolean isSpeedTestWanLocatedOnAp, boolean isSpeedTestLanLocatedOnAp, boolean isSpeedTestIsUdpLanTestType, boolean isSpeedTestLanTestEnabled, boolean isSpeedTestWanTestEnabled, String speedTestLanTestPort, String speedTestWanTestPort) {
        this(manufacturerOUI, productClass, serialNumber, softwareVersion);
        // The passed speed-test values apply only to SG2 or IB3 classes; otherwise they are
        // ignored and the four-argument defaults stay.
        if (productClass != null)
            if (isStargateV2Type())
                setStargateV2Info(isStargateV2FinalVersion, isSpeedTestWanLocatedOnAp, isSpeedTestLanLocatedOnAp, isSpeedTestIsUdpLanTestType, isSpeedTestLanTestEnabled, isSpeedTestWanTestEnabled, speedTestLanTestPort, speedTestWanTestPort);
    }

    public boolean isSpeedTestWanLocatedOnAp() {
        return isSpeedTestWanLocatedOnAp;
    }

    public boolean isSpeedTestLanLocatedOnAp() {
        return isSpeedTestLanLocatedOnAp;
    }

    public boolean isSpeedTestIsUdpLanTestType() {
        return isSpeedTestIsUdpLanTestType;
    }

    public boolean isSpeedTestLanTestEnabled() {
        return isSpeedTestLanTestEnabled;
    }

    public boolean isSpeedTestWanTestEnabled() {
        return isSpeedTestWanTestEnabled;
    }

    /**
     * Any SG or IB class, or a STARLITE whose firmware and connection type allow it.
     */
    public boolean isSpeedTestSupported(){
        return isStargateType() || (isStarlite() && isStarliteSpeedtestSupported());
    }

    public String getSpeedTestLanTestPort() {
        return speedTestLanTestPort;
    }

    public String getSpeedTestWanTestPort() {
        return speedTestWanTestPort;
    }

    /**
     * Counts STARGATE, STARGATE_V2 and STARGATE_V3 but not STARGATE_V2_BETA, which
     * isPairedWithStargateType includes.
     */
    public static boolean isPairedDeviceHasAP(){
        return isPairedWithStargate() || isPairedWithStargateV2() || isPairedWithStargateV3();
    }

    public static boolean isPairedWithStargate(){
        return isPairedDeviceType(DeviceType.STARGATE);
    }

    public static boolean isPairedWithStargateV2(){
        return isPairedDeviceType(DeviceType.STARGATE_V2);
    }

    public static boolean isPairedWithStargateV3() { return isPairedDeviceType(DeviceType.STARGATE_V3); }

    public static boolean isPairedWithStargateV2Beta(){
        return isPairedDeviceType(DeviceType.STARGATE_V2_BETA);
    }

    public static boolean isPairedWithStargateType(){
        return isPairedWithStargate() || isPairedWithStargateV2() || isPairedWithStargateV2Beta() || isPairedWithStargateV3();
    }

    public static boolean isPairedWithStarlite(){
        return isPairedDeviceType(DeviceType.STARLITE);
    }

    public static boolean isPairedWithStarlink(){
        return isPairedDeviceType(DeviceType.STARLINK);
    }

    /**
     * Reads the paired device anew on each call, so results follow pairing changes; false when
     * nothing is paired.
     */
    public static boolean isPairedDeviceType(DeviceType deviceType){
        DeviceInfo providerConnected = getPairedDevice();
        return providerConnected != null ? deviceType.equals(providerConnected.type) : false;
    }

    public static DeviceType getPairedDeviceType(){
        DeviceInfo provider = getPairedDevice();
        return provider != null ? provider.type : null;
    }

    public static boolean isPairedDeviceNPv7_5() {
        DeviceInfo provider = getPairedDevice();
        return provider != null ? provider.isNPv7_5() : false;
    }

    public static boolean isPairedDeviceNPv10() {
        DeviceInfo provider = getPairedDevice();
        return provider != null ? provider.isNPv10() : false;
    }

    public static boolean isDorvovexSwitchNPVersionOk() {
        DeviceInfo provider = getPairedDevice();
        // Removes every "d", splits on dots and parses the third part: "10.04.08" gives 8. A
        // missing or non-numeric part is logged and gives false.
        String[] fullVersion = provider.getSoftwareVersion().replace("d", "").split("\\.");

        Integer thirdIntComponent = null;
        try {
            thirdIntComponent = Integer.valueOf(fullVersion[2]);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return false;
        }

        if (thirdIntComponent % 2 == 1) {
        }

        return true;
    }

    public static boolean isVoiceAssistantGroupSupported() {
        DeviceInfo providerConnected = getPairedDevice();
        return providerConnected != null ? providerConnected.isNPSupportsVAGroup() : false;
    }

    public static boolean isContactWithoutPrefixSupported() {
        DeviceInfo providerConnected = getPairedDevice();
        return providerConnected != null ? providerConnected.isNPSupportsContactWithoutPrefix() : false;
    }

    private boolean isNPSupportsContactWithoutPrefix() {
        // True from 10.04.08 up to but not including 11.00.00, and from 11.00.43 on; 10.05.00
        // passes, 11.00.20 does not.
        return !checkVersion("11.00.00") && checkVersion("10.04.08") || checkVersion("11.00.43");
    }

    public static boolean isPairedDeviceNPSupportsSSIDNamesWithASCII32To126() {
        DeviceInfo provider = getPairedDevice();
        return provider != null ? provider.isSSIDNamesWithASCII32To126Supported() : false;
    }

    public boolean hasAP() {
        return isStargate() || isStargateV2() || isStargateV3();
    }

    public boolean isStargate() {
        return DeviceType.STARGATE.equals(type);
    }

    /**
     * Goes by prefix, so IB classes count too; with no product class it falls back to type being
     * STARGATE.
     */
    public boolean isStargateType() {
        if (productClass != null) {
            return productClass.startsWith("SG") || productClass.startsWith("IB");
        }

        return isStargate();
    }

    /**
     * Also true for IB3 classes, which checkType maps to STARGATE_V3.
     */
    public boolean isStargateV2Type() {
        return productClass != null &&
                (productClass.startsWith("SG2") || productClass.startsWith("IB3"));
    }

    public boolean isStargateV3() {
        return DeviceType.STARGATE_V3.equals(type);
    }

    public boolean isStargateV2() {
        return DeviceType.STARGATE_V2.equals(type);
    }

    public boolean isStarlite() {
        return DeviceType.STARLITE.equals(type);
    }

    public boolean isStarlink() {
        return DeviceType.STARLINK.equals(type);
    }

    /**
     * An overload, not Object.equals: all three identity fields must be non-null and equal to the
     * arguments.
     */
    public boolean equals(String ouiStr, String classStr, String idStr) {
        return manufacturerOUI != null && manufacturerOUI.equals(ouiStr)
                && productClass != null && productClass.equals(classStr)
                && serialNumber != null && serialNumber.equals(idStr);
    }

    /**
     * False when nothing is paired; true when the saved device lacks any identity field or when
     * all three match this one.
     */
    public boolean checkProvider() {
        DeviceInfo deviceInfoSaved = getPairedDevice();
        if (deviceInfoSaved == null) {
            return false;
        }
        String ouiStrSaved = deviceInfoSaved.getManufacturerOUI();
        String classStrSaved = deviceInfoSaved.getProductClass();
        String idStrSaved = deviceInfoSaved.getSerialNumber();
        return ouiStrSaved == null || classStrSaved == null || idStrSaved == null || equals(ouiStrSaved, classStrSaved, idStrSaved);
    }

    public boolean isPairedInternetBoxWifi() {
        return isPairedInternetBoxWifi;
    }

    public void setPairedInternetBoxWifi(boolean isPairedInternetBoxWifi) {
        this.isPairedInternetBoxWifi = isPairedInternetBoxWifi;
        Log.d(this, "setPairedInternetBoxWifi", isPairedInternetBoxWifi);
    }


    /**
     * Uses String.compareTo, character by character, so versions must share the zero-padded
     * NN.NN.NN form for order to hold: 10.04.08 passes 07.50.00 because '1' > '0'. A null firmware
     * version gives false.
     */
    public boolean checkVersion(String minVersion) {
        boolean purpose = false;

        if (softwareVersion != null &&
                minVersion.compareTo(softwareVersion) <= 0) {
            purpose = true;
        }
        return purpose;
    }

    public boolean isUnauthorizedSettingsAccessSupported() {
        return checkVersion("07.00.00");
    }

    public boolean isStarliteSpeedtestSupported() {
        Log.d(this, "ConnectionType: " + connectionType);
        // Needs firmware 07.00.00 or later and a known connection type other than ethernet or
        // g.fast; a null connectionType gives false.
        return checkVersion("07.00.00") && connectionType != null
                && !"ethernet".equals(connectionType) && !"g.fast".equals(connectionType);
    }

    public boolean isHAEngineSupported() {
        return checkVersion("08.05.00");
    }

    public boolean isNPv7() {
        return checkVersion("07.00.00");
    }

    public boolean isNPv7_5() {
        return checkVersion("07.50.00");
    }

    public boolean isNPv10() {
        return checkVersion("10.00.00");
    }

    private boolean isNPSupportsVAGroup() {
        return checkVersion("10.03.16");
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public DeviceType getType() {
        return type;
    }

    public String getManufacturerOUI() {
        return manufacturerOUI;
    }

    public String getProductClass() {
        return productClass;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isSSIDNamesWithASCII32To126Supported() {
        return checkVersion("10.05.00");
    }

    /**
     * Checks the paired type in a fixed order and returns its string resource; STARGATE_V2_BETA or
     * no pairing gives "".
     */
    public static String getAnalyticsGatewayType() {
        Integer resId = null;
        if (isPairedWithStarlink()) {
            resId = R.string.analytics_gateway_type_Starlink_Type;
        } else if (isPairedWithStarlite()) {
            resId = R.string.analytics_gateway_type_Starlite_Type;
        } else if (isPairedWithStargate()) {
            resId = R.string.analytics_gateway_type_Stargate_Type;
        } else if (isPairedWithStargateV2()) {
            resId = R.string.analytics_gateway_type_Stargate_V2_Type;
        } else if (isPairedWithStargateV3()) {
            resId = R.string.analytics_gateway_type_Stargate_V3_Type;
        }
        return resId != null ? AppHolder.getString(resId) : "";
    }

    public void setStargateV2Info(boolean isStargateV2FinalVersion, boolean isSpeedTestWanLocatedOnAp, boolean isSpeedTestLanLocatedOnAp, boolean isSpeedTestIsUdpLanTestType, boolean isSpeedTestLanTestEnabled, boolean isSpeedTestWanTestEnabled, String speedTestLanTestPort, String speedTestWanTestPort) {
        // Only a STARGATE_V2 that is not final becomes STARGATE_V2_BETA; other types keep theirs,
        // while the speed-test fields are always overwritten.
        if (isStargateV2() && !isStargateV2FinalVersion) {
            type = DeviceType.STARGATE_V2_BETA;
        }
        this.isSpeedTestWanLocatedOnAp = isSpeedTestWanLocatedOnAp;
        this.isSpeedTestLanLocatedOnAp = isSpeedTestLanLocatedOnAp;
        this.isSpeedTestIsUdpLanTestType = isSpeedTestIsUdpLanTestType;
        this.isSpeedTestLanTestEnabled = isSpeedTestLanTestEnabled;
        this.isSpeedTestWanTestEnabled = isSpeedTestWanTestEnabled;
        this.speedTestLanTestPort = speedTestLanTestPort;
        this.speedTestWanTestPort = speedTestWanTestPort;
    }

    /**
     * Copies type and speed-test settings; identity, firmware and connection type stay as they
     * are.
     */
    public void setStargateV2Info(DeviceInfo deviceStargate2) {
        this.type = deviceStargate2.getType();
        this.isSpeedTestWanLocatedOnAp = deviceStargate2.isSpeedTestWanLocatedOnAp();
        this.isSpeedTestLanLocatedOnAp = deviceStargate2.isSpeedTestLanLocatedOnAp();
        this.isSpeedTestIsUdpLanTestType = deviceStargate2.isSpeedTestIsUdpLanTestType();
        this.isSpeedTestLanTestEnabled = deviceStargate2.isSpeedTestLanTestEnabled();
        this.isSpeedTestWanTestEnabled = deviceStargate2.isSpeedTestWanTestEnabled();
        this.speedTestLanTestPort = deviceStargate2.getSpeedTestLanTestPort();
        this.speedTestWanTestPort = deviceStargate2.getSpeedTestWanTestPort();
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    /**
     * Single source of the paired device for every static helper.
     */
    private static DeviceInfo getPairedDevice() {
        return AppDataManager.getInstance().getProvider();
    }

    @Override
    public String toString() {
        return "DeviceInfo{" +
                "manufacturerOUI='" + manufacturerOUI + '\'' +
                ", productClass='" + productClass + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", connectionType='" + connectionType + '\'' +
                ", isPairedInternetBoxWifi=" + isPairedInternetBoxWifi +
                ", type=" + type +
                ", isSpeedTestWanLocatedOnAp=" + isSpeedTestWanLocatedOnAp +
                ", isSpeedTestLanLocatedOnAp=" + isSpeedTestLanLocatedOnAp +
                ", isSpeedTestIsUdpLanTestType=" + isSpeedTestIsUdpLanTestType +
                ", isSpeedTestLanTestEnabled=" + isSpeedTestLanTestEnabled +
                ", isSpeedTestWanTestEnabled=" + isSpeedTestWanTestEnabled +
                ", speedTestLanTestPort='" + speedTestLanTestPort + '\'' +
                ", speedTestWanTestPort='" + speedTestWanTestPort + '\'' +
                '}';
    }
}
