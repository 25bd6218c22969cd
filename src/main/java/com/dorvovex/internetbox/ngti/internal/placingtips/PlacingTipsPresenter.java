/*
 * ViewModel that turns the stored Settings into two choices for the placement tips screen: which
 * tips text to show, and whether the next step is cable connect.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class PlacingTipsPresenter extends ViewModel {
    private final Settings settings;

    @Inject
    PlacingTipsPresenter(Settings settings) {
        this.settings = settings;
    }

    /**
     * Checks the connection type first, then the expand type. For example, CABLE_CONNECTION with
     * WLAN_EXPAND gives the extend-WLAN-via-Ethernet text, while any other connection type with
     * TVBOX_EXPAND gives the TV box via WLAN text. It returns -1 when the expand type matches
     * neither case.
     */
    int getPlacingTextResourceId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.wlanPlacementTipsDetailsImproveTVBoxConnectionViaEthernet;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.wlanPlacementTipsDetailsExtendWLANViaEthernet;
            }
        } else {
            if (settings.getExpandType() == Settings.ExpandType.TVBOX_EXPAND) {
                return R.string.wlanPlacementTipsDetailsImproveTVBoxConnectionViaWLAN;
            } else if (settings.getExpandType() == Settings.ExpandType.WLAN_EXPAND) {
                return R.string.wlanPlacementTipsDetailsExtendWLANViaWLAN;
            }
        }
        return -1;
    }

    boolean isCableConfiguration() {
        return settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION;
    }
}
