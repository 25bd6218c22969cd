/*
 * Builds a PowerUpPresenter directly through its @Inject constructor, taking Settings from the
 * provider on each get. This path does not go through ViewModelUtils as PowerUpModule does, so
 * every call yields a new instance.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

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
