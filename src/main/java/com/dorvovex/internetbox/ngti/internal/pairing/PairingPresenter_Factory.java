/*
 * Builds PairingPresenter instances for dependency injection: get pulls an NHClient, a Settings
 * and a PairingInteractor from the providers and calls the package-private constructor, so each
 * call constructs a new presenter.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingPresenter_Factory implements Factory<PairingPresenter> {
  private final Provider<NHClient> nhClientProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PairingInteractor> interactorProvider;

  public PairingPresenter_Factory(
      Provider<NHClient> nhClientProvider,
      Provider<Settings> settingsProvider,
      Provider<PairingInteractor> interactorProvider) {
    this.nhClientProvider = nhClientProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PairingPresenter get() {
    return new PairingPresenter(
        nhClientProvider.get(), settingsProvider.get(), interactorProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static PairingPresenter_Factory create(
      Provider<NHClient> nhClientProvider,
      Provider<Settings> settingsProvider,
      Provider<PairingInteractor> interactorProvider) {
    return new PairingPresenter_Factory(nhClientProvider, settingsProvider, interactorProvider);
  }

  /**
   * Constructs directly from dependencies the caller has already resolved, without going through
   * the providers.
   */
  public static PairingPresenter newPairingPresenter(
      NHClient nhClient, Settings settings, PairingInteractor interactor) {
    return new PairingPresenter(nhClient, settings, interactor);
  }
}
