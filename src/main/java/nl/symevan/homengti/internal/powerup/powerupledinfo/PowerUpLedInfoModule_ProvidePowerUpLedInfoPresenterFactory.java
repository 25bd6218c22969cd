/*
 * Produces a PowerUpLedInfoPresenter on each get by taking the view and settings from their
 * providers and delegating to PowerUpLedInfoModule.providePowerUpLedInfoPresenter. The static
 * create builds the factory from two providers. The static proxy calls the module method directly,
 * so both paths share the same null check.
 */
package nl.symevan.homengti.internal.powerup.powerupledinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory implements Factory<PowerUpLedInfoPresenter> {

    private final Provider<PowerUpLedInfoView> viewProvider;

    private final Provider<Settings> settingsProvider;

    public PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory(Provider<PowerUpLedInfoView> viewProvider, Provider<Settings> settingsProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PowerUpLedInfoPresenter get() {
        return proxyProvidePowerUpLedInfoPresenter(viewProvider.get(), settingsProvider.get());
    }

    public static PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory create(
            Provider<PowerUpLedInfoView> viewProvider, Provider<Settings> settingsProvider) {
        return new PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory(viewProvider, settingsProvider);
    }

    public static PowerUpLedInfoPresenter proxyProvidePowerUpLedInfoPresenter(
            PowerUpLedInfoView view, Settings settings) {
        // A null from the module method becomes a NullPointerException with this message instead
        // of a null injected field.
        return Preconditions.checkNotNull(
                PowerUpLedInfoModule.providePowerUpLedInfoPresenter(view, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
