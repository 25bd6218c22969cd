/*
 * Gson body shaped {"parameters":{"Enable":true,"Status":true,"ConfigurationMode":x}}, where only
 * x comes from the caller.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("CanBeFinal")
public class SetCombinedWLANRequestBody {

    @SerializedName("parameters")
    private final Parameters parameters;

    public SetCombinedWLANRequestBody(boolean configurationMode) {
        this.parameters = new Parameters(configurationMode);
    }

    static class Parameters {

        @SerializedName("Enable")
        private final boolean enable;

        @SerializedName("Status")
        private final boolean status;

        @SerializedName("ConfigurationMode")
        private final boolean configurationMode;

        Parameters(boolean configurationMode) {
            // Enable and Status are fixed to true for every instance; only configurationMode
            // varies.
            this.enable = true;
            this.status = true;
            this.configurationMode = configurationMode;
        }
    }
}
