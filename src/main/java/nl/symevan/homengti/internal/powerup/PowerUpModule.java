/*
 * Supplies the injector with the power-up presenter, obtained from ViewModelUtils for the given
 * view and built by the lambda from the injected settings.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public abstract class PowerUpModule {

    @Provides
    static PowerUpPresenter providePowerUpPresenter(PowerUpView view, Settings settings) {
        return ViewModelUtils.provider(view, () -> new PowerUpPresenter(settings))
                .get(PowerUpPresenter.class);
    }
}
