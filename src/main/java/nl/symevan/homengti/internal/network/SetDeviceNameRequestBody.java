/*
 * Gson request that sets a device's Name under service Devices.Device.<mac> with method set. The
 * name sits two levels deep and serializes as
 * {"method":"set","service":"Devices.Device.<mac>","parameters":{"parameters":{"Name":"..."}}}.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetDeviceNameRequestBody {
    @SerializedName("method")
    private final String method = "set";

    @SerializedName("service")
    private String service;

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetDeviceNameRequestBody(String macAddress, String name) {
        // The MAC address is joined as given, with no reformatting, so it must already be in the
        // form the service path expects.
        service = "Devices.Device." + macAddress;
        parameters = new Parameters(name);
    }

    static class Parameters {
        @SerializedName("parameters")
        NestedParameters parameters;

        Parameters(String name) {
            parameters = new NestedParameters(name);
        }

        static class NestedParameters {
            @SerializedName("Name")
            private final String name;

            NestedParameters(String name) {
                this.name = name;
            }
        }
    }
}
