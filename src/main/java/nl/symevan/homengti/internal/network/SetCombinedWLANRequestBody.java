package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetCombinedWLANRequestBody {
    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Enable and Status are always sent as true, so only ConfigurationMode changes between calls.
     */
    public SetCombinedWLANRequestBody(boolean configurationMode) {
        parameters = new Parameters(configurationMode);
    }

    static class Parameters {
        /**
         * "Enable" and "Status" are always sent as true.
         */
        @SerializedName("Enable")
        private final boolean enable = true;
        @SerializedName("Status")
        private final boolean status = true;
        /**
         * Combined WLAN will be activated when this is true.
         * */
        @SerializedName("ConfigurationMode")
        private final boolean configurationMode;

        Parameters(boolean configurationMode) {
            this.configurationMode = configurationMode;
        }
    }
}
