/*
 * Gson body carrying one brightness value as {"parameters":{"Brightness":n}}. The integer is sent
 * as given, with no range check.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("CanBeFinal")
public class SetInternetBoxLEDBrightnessRequestBody {

    @SerializedName("parameters")
    Parameters mParameters;

    public SetInternetBoxLEDBrightnessRequestBody(int brightness) {
        this.mParameters = new Parameters(brightness);
    }

    static class Parameters {
        @SerializedName("Brightness")
        int brightness;

        Parameters(int brightness) {
            this.brightness = brightness;
        }
    }
}
