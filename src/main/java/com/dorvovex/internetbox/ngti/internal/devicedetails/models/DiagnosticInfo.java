/*
 * Holds a device's serial number and version strings, and joins two of the versions into one
 * firmware label.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

public class DiagnosticInfo {

    private static final String FIRMWARE_FORMAT = "%s/%s";

    private String serialNumber;
    private String npVersion;
    private String apVersion;
    private String dectVersion;

    public DiagnosticInfo(String serialNumber, String npVersion, String apVersion, String dectVersion) {
        this.serialNumber = serialNumber;
        this.npVersion = npVersion;
        this.apVersion = apVersion;
        this.dectVersion = dectVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getFirmwareVersion() {
        // Each part falls back to "-" when it is null or empty. An npVersion of "1.2" with a null
        // apVersion gives "1.2/-", and both missing gives "-/-".
        String npVersion = this.npVersion != null && !this.npVersion.isEmpty() ? this.npVersion : "-";
        String apVersion = this.apVersion != null && !this.apVersion.isEmpty() ? this.apVersion : "-";
        return String.format(FIRMWARE_FORMAT, npVersion, apVersion);
    }

    public String getDectVersion() {
        return dectVersion;
    }
}
