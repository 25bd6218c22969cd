/*
 * Serializes through Gson to a "set" request addressed to a device service named after a MAC
 * address. The new device type is nested two levels deep under "parameters".
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class DeviceTypeRequestBody  {

    static class Parameters {

        static class NestedParameters {
            @SerializedName("DeviceType")
            private final String name;
            NestedParameters(String _name) {
                name = _name;
            }
        }

        @SerializedName("parameters")
        NestedParameters parameters;
        Parameters(String _name) {
            parameters = new NestedParameters(_name);
        }

    }

    @SerializedName("method")
    final private String method;
    @SerializedName("service")
    private String service;
    @SerializedName("parameters")
    final private Parameters parameters;

    /**
     * Example: mac "AA" and name "PC" give method "set", service "Devices.Device.AA" and
     * parameters {parameters:{DeviceType:"PC"}}.
     */
    public DeviceTypeRequestBody(String _mac, String _deviceName) {
        method = "set";
        service = "Devices.Device." + _mac;
        parameters = new Parameters(_deviceName);
    }
}
