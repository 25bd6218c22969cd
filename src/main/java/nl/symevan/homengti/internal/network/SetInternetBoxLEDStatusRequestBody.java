/*
 * Gson request body that serializes to {"parameters":{"AutoSwitchOff":true|false}}, using the flag
 * given to the constructor.
 */
package nl.symevan.homengti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetInternetBoxLEDStatusRequestBody {
    @SerializedName("parameters")
    Parameters mParameters;

    public SetInternetBoxLEDStatusRequestBody(boolean autoSwitchOff) {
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
