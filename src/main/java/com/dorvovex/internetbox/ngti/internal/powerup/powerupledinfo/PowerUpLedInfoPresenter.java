/*
 * Picks the LED troubleshooting texts by the connection type read from Settings: a cable
 * connection gets the _E strings and every other type gets the _W strings. Items three and four
 * exist only for cable, and the view relies on the 0 result to hide them. Settings is read again
 * on every call, so a change of type shows on the next lookup.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

public class PowerUpLedInfoPresenter extends ViewModel {
    private final Settings settings;

    PowerUpLedInfoPresenter(Settings settings) {
        this.settings = settings;
    }

    int getPowerUpLedInfoItem1ResourceId() {
        // Any type that is not CABLE_CONNECTION falls to the else branch, so adding a new
        // connection type silently gets the _W texts.
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.wlanPluginTipsInfoBulletedListItem1_E;
        } else {
            return R.string.wlanPluginTipsInfoBulletedListItem1_W;
        }
    }

    int getPowerUpLedInfoItem2ResourceId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.wlanPluginTipsInfoBulletedListItem2_E;
        } else {
            return R.string.wlanPluginTipsInfoBulletedListItem2_W;
        }
    }

    // 0 means there is no such item for this connection type
    int getPowerUpLedInfoItem3ResourceId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.WlanPluginTipsInfoBulletedListItem3_E;
        } else {
            return 0;
        }
    }

    // 0 means there is no such item for this connection type
    int getPowerUpLedInfoItem4ResourceId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.WlanPluginTipsInfoBulletedListItem4_E;
        } else {
            return 0;
        }
    }

    /**
     * Unlike items three and four, the bottom text has a string for either connection type, so
     * this never returns 0.
     */
    int getPowerUpLedInfoBottomResourceId() {
        if (settings.getConnectionType() == Settings.ConnectionType.CABLE_CONNECTION) {
            return R.string.WlanPluginTipsInfoText_E;
        } else {
            return R.string.wlanPluginTipsInfoText_W;
        }
    }
}
