/*
 * Gson request body for the LED switch-off flag, serialized as {"parameters": {"AutoSwitchOff":
 * value}}.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetInternetBoxLEDStatusRequestBody {

    @SerializedName("parameters")
    Parameters mParameters;

    public SetInternetBoxLEDStatusRequestBody(boolean autoSwitchOff){
        mParameters = new Parameters(autoSwitchOff);
    }

    /**
     * Nested object so that the flag serializes one level below the top-level "parameters" key.
     */
    static class Parameters {

        @SerializedName("AutoSwitchOff")
        boolean autoSwitchOff;

        Parameters(boolean autoSwitchOff) {

            this.autoSwitchOff = autoSwitchOff;
        }
    }
}
