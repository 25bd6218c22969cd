/*
 * Receives the JSON reply to the context request through Gson and exposes its contextID as the
 * token through getToken.
 */
package nl.symevan.homengti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private Token data;

    String getToken() {
        // Returns an empty string when the reply has no data object; if data is present but lacks
        // contextID, null is returned instead.
        return (data != null) ? data.contextID : "";
    }

    @Override
    public String toString() {
        return "TokenResponse{" +
                "status=" + status +
                ", data=" + data +
                '}';
    }


    private static class Token {

        @SerializedName("contextID")
        String contextID;

        @SerializedName("groups")
        String groups;

        @Override
        public String toString() {
            return "{" +
                    "contextID='" + contextID + '\'' +
                    ", groups='" + groups + '\'' +
                    '}';
        }
    }
}
