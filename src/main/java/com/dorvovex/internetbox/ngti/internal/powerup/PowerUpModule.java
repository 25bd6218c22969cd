/*
 * Provides PowerUpPresenter for injection by asking ViewModelUtils for it against the given
 * PowerUpView. The lambda builds a presenter from Settings whenever a new instance is needed.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

@dagger.Module
abstract public class PowerUpModule {
    @Provides
    static PowerUpPresenter providePowerUpPresenter(PowerUpView powerUpView, Settings settings) {
        return ViewModelUtils.provider(powerUpView, () -> new PowerUpPresenter(settings)).get(PowerUpPresenter.class);
    }
}
