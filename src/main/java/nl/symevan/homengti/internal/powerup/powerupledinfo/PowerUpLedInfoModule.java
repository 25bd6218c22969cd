/*
 * Provides the LED information presenter for a given view through ViewModelUtils, with a lambda
 * that builds it from the injected settings.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class PowerUpLedInfoModule {

    @Provides
    static PowerUpLedInfoPresenter providePowerUpLedInfoPresenter(PowerUpLedInfoView view, Settings settings) {
        return ViewModelUtils.provider(view, () -> new PowerUpLedInfoPresenter(settings))
                .get(PowerUpLedInfoPresenter.class);
    }

}
