/*
 * Gson body that renames one device. The method is always set, the service path is Devices.Device.
 * followed by the MAC address, and the name is nested twice, as
 * {"parameters":{"parameters":{"Name":...}}}.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("CanBeFinal")
public class SetDeviceNameRequestBody {
    @SerializedName("method")
    private final String method = "set";

    @SerializedName("service")
    private String service;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetDeviceNameRequestBody(String macAddress, String resolvedName) {
        // The MAC address is appended exactly as given, with no formatting or checks.
        this.service = "Devices.Device." + macAddress;
        this.parameters = new Parameters(resolvedName);
    }

    static class Parameters {
        @SerializedName("parameters")
        NestedParameters parameters;

        Parameters(String resolvedName) {
            parameters = new NestedParameters(resolvedName);
        }

        static class NestedParameters {
            @SerializedName("Name")
            private final String name;

            NestedParameters(String resolvedName) {
                this.name = resolvedName;
            }
        }
    }
}
