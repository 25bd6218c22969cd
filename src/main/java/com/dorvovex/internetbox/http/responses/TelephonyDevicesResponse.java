/*
 * Turns the Gson-parsed handset list into devices to display. getAllDectDevices keeps enabled
 * non-SIP handsets and sets the icon for each one through getIconID. It also sets a telephone
 * number looked up from a map of trunk-line name to number. The map being non-empty counts as FXS
 * being enabled.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.Handset;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TelephonyDevicesResponse {

    @SerializedName("status")
    private List<Handset> responseDevices;

    public TelephonyDevicesResponse() {
    }

    public List<Device> getAllDectDevices(Map<String, String> fxsTrunks, Boolean isDECEnabled) {
        final List<Device> devices = new ArrayList<>();
        final boolean isFXSEnabled = !fxsTrunks.isEmpty();
        // If FXS and DECT are both off, the method returns an empty list without touching
        // responseDevices.
        if (isFXSEnabled || isDECEnabled) {
            for (final Handset handset : responseDevices) {
                if (handset.isEnabled() && !handset.isSipType()) {
                    // Icon and number are set on the result of clone(), not on the handset held in
                    // responseDevices.
                    final Handset copiedHandset = handset.clone();
                    copiedHandset.setIconID(getIconID(handset.getEndpointType(), handset.getName(), isFXSEnabled, isDECEnabled));
                    // The handset's outgoing trunk line is used as the map key. When no enabled
                    // line has that name, the clone keeps the number it already had.
                    final String fxsNumber = fxsTrunks.get(handset.getOutgoingTrunkLine());
                    if (fxsNumber != null) {
                        copiedHandset.setTelephoneNumber(fxsNumber);
                    }
                    devices.add(copiedHandset);
                }
            }
        }
        return devices;
    }

    /**
     * Returns 0 when nothing matches. An FXS endpoint gets an icon only while FXS is enabled and
     * only for the exact names FXS1 or FXS2, so one named FXS3 gets 0. Every other endpoint type
     * is treated as DECT and gets the cordless icon when DECT is enabled.
     */
    private int getIconID(Handset.EndpointType endpointType, String name, boolean isFXSEnabled, boolean isDECEnabled) {
        int iconId = 0;
        if (endpointType == Handset.EndpointType.FXS) {
            if (isFXSEnabled) {
                if (name.equals("FXS1"))
                    iconId = R.drawable.icon_007_handset1;
                else if (name.equals("FXS2"))
                    iconId = R.drawable.icon_008_handset2;
            }
        } else { /*DECT*/
            if (isDECEnabled) {
                iconId = R.drawable.icon_dorvovex_123_phonecordless;
            }
        }
        return iconId;
    }

    public List<Handset> getResponseDevices() {
        return responseDevices;
    }
}
