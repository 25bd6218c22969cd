/*
 * Serializes through Gson into a set call on the Devices.Device.<deviceKey> service, with the
 * device type nested as parameters.parameters.DeviceType. Only the constructor fills the fields.
 * The nested classes exist only to give Gson that shape.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class DeviceTypeRequestBody  {

    @SuppressWarnings("CanBeFinal")
    @SerializedName(value = "method")
    private String method = "set";

    @SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
    @SerializedName(value = "service")
    private String service;

    @SuppressWarnings("CanBeFinal")
    @SerializedName(value = "parameters")
    private final Parameters parameters;

    public DeviceTypeRequestBody(String deviceKey, String deviceType) {
        // The key is appended to the service path unchanged; for example, key abc gives
        // Devices.Device.abc.
        this.service = "Devices.Device." + deviceKey;
        this.parameters = new Parameters(deviceType);
    }

    static class Parameters {
        @SerializedName(value = "parameters")
        NestedParameters parameters;

        Parameters(String deviceType) {
            parameters = new NestedParameters(deviceType);
        }

        static class NestedParameters {

            @SuppressWarnings("CanBeFinal")
            @SerializedName(value =  "DeviceType")
            private String name;

            NestedParameters(String name) {
                this.name = name;
            }
        }
    }
}
