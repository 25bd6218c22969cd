/*
 * Produces a PowerUpPresenter on each get by pulling the view and settings from their providers
 * and passing them to PowerUpModule.providePowerUpPresenter. The static create builds the factory
 * from two providers. The static proxy calls the module method directly, so both paths share the
 * same null check.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PowerUpModule_ProvidePowerUpPresenterFactory implements Factory<PowerUpPresenter> {

    private final Provider<PowerUpView> viewProvider;

    private final Provider<Settings> settingsProvider;

    public PowerUpModule_ProvidePowerUpPresenterFactory(Provider<PowerUpView> viewProvider, Provider<Settings> settingsProvider) {
        this.viewProvider = viewProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public PowerUpPresenter get() {
        return proxyProvidePowerUpPresenter(viewProvider.get(), settingsProvider.get());
    }

    public static PowerUpModule_ProvidePowerUpPresenterFactory create(
            Provider<PowerUpView> viewProvider, Provider<Settings> settingsProvider) {
        return new PowerUpModule_ProvidePowerUpPresenterFactory(viewProvider, settingsProvider);
    }

    public static PowerUpPresenter proxyProvidePowerUpPresenter(
            PowerUpView view, Settings settings) {
        // If the module method returns null, checkNotNull throws a NullPointerException with this
        // message, so a null presenter never reaches an injected field.
        return Preconditions.checkNotNull(
                PowerUpModule.providePowerUpPresenter(view, settings),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
