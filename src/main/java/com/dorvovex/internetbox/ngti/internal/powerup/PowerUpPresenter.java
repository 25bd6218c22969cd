/*
 * Supplies fixed resources for the power-up screen: the body text id, the image drawable id, the
 * two button label ids and the analytics action tags for those buttons. Each getter returns a
 * constant regardless of state. PowerUpView reads all of them when it builds its screen and
 * footer.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class PowerUpPresenter extends ViewModel {
    private final Settings settings;

    @Inject
    PowerUpPresenter(Settings settings) {
        this.settings = settings;
    }

    int getPoweringUpTextResourceId() {
        return R.string.wlanPluginTipsDetailsEthernet;
    }

    int getOkButtonResourceId() {
        return R.string.wlanPluginTipsPrimaryBtnTitleEthernet;
    }

    String getOkAction() {
        return "LedIsOK";
    }

    String getCancelAction() {
        return "LedIsNotOK";
    }

    int getCancelButtonResourceId() {
        return R.string.wlanPluginTipsSecondaryBtnTitleEthernet;
    }

    int getPoweringUpImageResourceId() {
        return R.drawable.ic_power_up;
    }
}
