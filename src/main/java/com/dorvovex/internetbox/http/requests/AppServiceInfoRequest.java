/*
 * A fixed request with no inputs: every instance serializes to the same service, the same method
 * and an empty parameters object.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

/**
 * Reads the app-server service information of the box through "ws".
 */
public class AppServiceInfoRequest {

    @SerializedName("service")
    private final String service = "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app";
    @SerializedName("method")
    private final String method = "getServiceInfo";
    @SerializedName("parameters")
    private final Parameters parameters = new Parameters();

    /**
     * Has no fields, so Gson writes {} for parameters rather than leaving the key out.
     */
    private static class Parameters {
    }
}
