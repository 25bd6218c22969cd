package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Renames a device of the home network and sets its type, through "ws" on the device's own object
 * ("Devices.Device.&lt;MAC&gt;").
 */
public class EditDeviceRequest {

    @SerializedName("service")
    private final String service;
    @SerializedName("method")
    private final String method = "set";
    @SerializedName("parameters")
    private final Parameters parameters;

    public EditDeviceRequest(String deviceMac, String deviceName, String deviceType) {
        this.service = "Devices.Device." + deviceMac;
        this.parameters = new Parameters(deviceName, deviceType);
    }

    private static class Parameters {
        @SerializedName("Name")
        private final String name;
        @SerializedName("DeviceType")
        private final String deviceType;

        Parameters(String name, String deviceType) {
            this.name = name;
            this.deviceType = deviceType;
        }
    }
}
