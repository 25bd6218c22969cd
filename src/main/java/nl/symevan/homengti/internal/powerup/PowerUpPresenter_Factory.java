/*
 * Creates a new PowerUpPresenter on every get, reading the settings from its provider each time.
 * newPowerUpPresenter builds one directly from a given Settings and does not go through
 * ViewModelUtils.
 */
package nl.symevan.homengti.internal.powerup;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.internal.Settings;

public final class PowerUpPresenter_Factory implements Factory<PowerUpPresenter> {

    private final Provider<Settings> settingsProvider;

    public PowerUpPresenter_Factory(Provider<Settings> settingsProvider) {
        this.settingsProvider = settingsProvider;

    }

    @Override
    public PowerUpPresenter get() {
        return newPowerUpPresenter(settingsProvider.get());
    }

    public static PowerUpPresenter_Factory create(Provider<Settings> settingsProvider) {
        return new PowerUpPresenter_Factory(settingsProvider);

    }

    public static PowerUpPresenter newPowerUpPresenter(Settings settings) {
        return new PowerUpPresenter(settings);
    }
}
