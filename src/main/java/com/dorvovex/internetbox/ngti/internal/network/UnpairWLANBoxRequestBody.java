/*
 * Builds an unpair request aimed at one device's service path, Devices.Device.<deviceKey>.SSW,
 * with an empty parameters object.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class UnpairWLANBoxRequestBody {

    @SerializedName("method")
    private final String method;

    @SerializedName("service")
    private String service;

    @SerializedName("parameters")
    private final Parameters parameters;

    public UnpairWLANBoxRequestBody(String deviceKey) {
        this.method = "unpair";
        this.service = "Devices.Device." + deviceKey + ".SSW";
        this.parameters = new Parameters();
    }

    /**
     * Gson writes this field-less class as an empty JSON object.
     */
    static class Parameters {

        Parameters() {
        }
    }
}
