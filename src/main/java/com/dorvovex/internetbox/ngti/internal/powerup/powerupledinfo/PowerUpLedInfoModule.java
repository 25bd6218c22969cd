/*
 * Provides PowerUpLedInfoPresenter by asking ViewModelUtils for it against the given
 * PowerUpLedInfoView. The lambda builds one from Settings whenever a new instance is needed.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
public class PowerUpLedInfoModule {


    @Provides
    static PowerUpLedInfoPresenter providePowerUpLedInfoPresenter(PowerUpLedInfoView powerUpLedInfoView, Settings settings) {
        return ViewModelUtils.provider(powerUpLedInfoView, () -> new PowerUpLedInfoPresenter(settings)).get(PowerUpLedInfoPresenter.class);
    }
}
