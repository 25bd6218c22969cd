/*
 * Builds the JSON body for switching the status LED's auto-switch-off setting. Gson serializes it
 * as {"parameters":{"AutoSwitchOff":true|false}}, and the inner Parameters object supplies the
 * nesting.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetInternetBoxStatusLedRequestBody {
    @SerializedName("parameters")
    Parameters mParameters;

    public SetInternetBoxStatusLedRequestBody(boolean autoSwitchOff) {
        mParameters = new Parameters(autoSwitchOff);
    }

    static class Parameters {
        @SerializedName("AutoSwitchOff")
        boolean autoSwitchOff;

        Parameters(boolean autoSwitchOff) {
            this.autoSwitchOff = autoSwitchOff;
        }
    }
}
