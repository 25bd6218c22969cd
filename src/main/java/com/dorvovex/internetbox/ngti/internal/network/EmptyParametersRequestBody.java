/*
 * Serializes through Gson to a body whose "parameters" member is an empty JSON object:
 * {"parameters":{}}.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class EmptyParametersRequestBody {
    private static class Parameters {
        // Empty body
    }


    @SerializedName("parameters")
    Parameters parameters = new Parameters();
}
