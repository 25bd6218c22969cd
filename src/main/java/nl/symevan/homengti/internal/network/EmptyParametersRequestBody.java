/*
 * Serializes to a body whose "parameters" is an empty JSON object, for calls that take no
 * arguments.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class EmptyParametersRequestBody {

    @SerializedName(value = "parameters")
    Parameters parameters = new Parameters();

    private static class Parameters {
    }
}
