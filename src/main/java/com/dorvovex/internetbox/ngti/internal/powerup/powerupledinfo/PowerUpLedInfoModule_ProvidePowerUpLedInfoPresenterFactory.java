/*
 * Produces a PowerUpLedInfoPresenter on each get by pulling the view and Settings from its
 * providers and handing them to PowerUpLedInfoModule.providePowerUpLedInfoPresenter. create is a
 * static entry point to the constructor, and the proxy method is the single place where the module
 * call is checked.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory implements Factory<PowerUpLedInfoPresenter> {
  private final Provider<PowerUpLedInfoView> viewProvider;

  private final Provider<Settings> settingsProvider;

  public PowerUpLedInfoModule_ProvidePowerUpLedInfoPresenterFactory(
      Provider<PowerUpLedInfoView> viewProvider, Provider<Settings> settingsProvider) {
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
      PowerUpLedInfoView powerUpLedInfoView, Settings settings) {
    // checkNotNull turns a null from the module method into an exception with the quoted message
    // at the point of injection, rather than letting the view receive null and fail later in
    // onViewCreated.
    return Preconditions.checkNotNull(PowerUpLedInfoModule.providePowerUpLedInfoPresenter(powerUpLedInfoView, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
