/*
 * Produces a PowerUpPresenter on each get by pulling a PowerUpView and Settings from its two
 * providers and passing them to PowerUpModule.providePowerUpPresenter. The static proxy wraps that
 * call in a null check, so a module method that returned null fails here with the quoted message
 * instead of passing null on to the view. create is just a static entry point to the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerUpModule_ProvidePowerUpPresenterFactory implements Factory<PowerUpPresenter> {
  private final Provider<PowerUpView> viewProvider;

  private final Provider<Settings> settingsProvider;

  public PowerUpModule_ProvidePowerUpPresenterFactory(Provider<PowerUpView> viewProvider,
      Provider<Settings> settingsProvider) {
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

  public static PowerUpPresenter proxyProvidePowerUpPresenter(PowerUpView powerUpView,
      Settings settings) {
    return Preconditions.checkNotNull(PowerUpModule.providePowerUpPresenter(powerUpView, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
