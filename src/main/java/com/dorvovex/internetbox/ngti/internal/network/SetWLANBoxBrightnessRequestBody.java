/*
 * Builds the JSON body for setting a WLAN box's brightness. Gson emits
 * {"parameters":{"Brightness":n}}, and the int passes through without any range check.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

public class SetWLANBoxBrightnessRequestBody {
    @SerializedName("parameters")
    Parameters mParameters;

    public SetWLANBoxBrightnessRequestBody(int brightness) {
        mParameters = new Parameters(brightness);
    }

    static class Parameters {
        @SerializedName("Brightness")
        int brightness;

        Parameters(int brightness) {
            this.brightness = brightness;
        }
    }

}
