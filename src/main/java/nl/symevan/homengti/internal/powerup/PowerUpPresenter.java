/*
 * Picks the text, button titles and image for the power-up screen from the stored connection type.
 * Each resource getter returns the cable variant when Settings reports CABLE_CONNECTION and the
 * wireless variant for any other value, including null. The OK and cancel action names are fixed
 * strings that do not depend on settings.
 */
package nl.symevan.homengti.internal.powerup;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Settings;

import static nl.symevan.homengti.internal.Settings.ConnectionType.CABLE_CONNECTION;

public class PowerUpPresenter extends ViewModel {

    private final Settings settings;

    @Inject
    PowerUpPresenter(Settings settings) {
        this.settings = settings;
    }

    @StringRes
    int getPoweringUpTextResourceId() {
        // The connection type is read again on every call, not cached, so a change in Settings
        // shows up the next time a getter runs.
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_text_eth;
        } else {
            return R.string.powering_up_text_wlan;
        }
    }

    @StringRes
    int getOkButtonResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_ok_button_eth;
        } else {
            return R.string.powering_up_ok_button_wlan;
        }
    }

    String getOkAction() {
        return "LedIsOK";
    }

    String getCancelAction() {
        return "LedIsNotOK";
    }

    @StringRes
    int getCancelButtonResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.string.powering_up_cancel_button_eth;
        } else {
            return R.string.powering_up_cancel_button_wlan;
        }
    }

    @DrawableRes
    int getPoweringUpImageResourceId() {
        if (settings.getConnectionType() == CABLE_CONNECTION) {
            return R.drawable.ic_power_up;
        } else {
            return R.drawable.ic_power_up_wlan;
        }
    }

}
