/*
 * Builds the JSON body for a createContext call. Gson serializes it as an object with service,
 * method and parameters fields, and parameters nests the username and password next to a fixed
 * application name. Only the credentials vary; every other value is a constant field initialiser.
 */
package nl.symevan.homengti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenRequestBody {

    @SerializedName("service")
    private final String service = "sah.Device.Information";

    @SerializedName("method")
    private final String method = "createContext";

    @SerializedName("parameters")
    private final Parameters parameters;

    TokenRequestBody(String user, String password) {
        // Filled once in the constructor. The user and password are stored as given, with no null
        // check.
        parameters = new Parameters(user, password);
    }

    @Override
    public String toString() {
        return "TokenRequestBody{" +
                "service='" + service + '\'' +
                ", method='" + method + '\'' +
                ", parameters=" + parameters +
                '}';
    }

    private static class Parameters {

        @SerializedName("applicationName")
        final String applicationName = "webui";

        @SerializedName("username")
        final String username;

        @SerializedName("password")
        final String password;

        Parameters(String user, String password) {
            this.username = user;
            this.password = password;
        }

        @Override
        public String toString() {
            return "{" +
                    "applicationName='" + applicationName + '\'' +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }
    }
}
