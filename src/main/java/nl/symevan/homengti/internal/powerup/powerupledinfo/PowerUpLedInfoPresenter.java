/*
 * Chooses the strings for the LED information screen from the stored connection type: the cable
 * variant for CABLE_CONNECTION and the wireless variant otherwise. The third item has no wireless
 * text, so its getter returns 0, which PowerUpLedInfoView reads as the signal to hide that line.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

import static nl.symevan.homengti.internal.Settings.ConnectionType.CABLE_CONNECTION;

public class PowerUpLedInfoPresenter extends ViewModel {

    private final Settings settings;

    PowerUpLedInfoPresenter(Settings settings) {
        this.settings = settings;
    }

    @StringRes
    int getPowerUpLedInfoItem1ResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_led_item1_eth;
        } else {
            return R.string.powering_up_led_item1_wlan;
        }
    }

    @StringRes
    int getPowerUpLedInfoItem2ResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_led_item2_eth;
        } else {
            return R.string.powering_up_led_item2_wlan;
        }
    }

    @StringRes
    int getPowerUpLedInfoItem3ResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_led_item3_eth;
        } else {
            // 0 is never a valid resource id, so callers must check for it before calling setText.
            // Any non-cable connection type gives 0 here.
            return 0;
        }
    }

    @StringRes
    int getPowerUpLedInfoBottomResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_led_text_bottom_eth;
        } else {
            return R.string.powering_up_led_text_bottom_wlan;
        }
    }

}
