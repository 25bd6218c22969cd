/*
 * Gson request body that serializes to {"parameters":{"Brightness":n}}; the int is passed through
 * as given, with no range applied here.
 */
package nl.symevan.homengti.internal.network;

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
