/*
 * Factory for PairingPresenter. get pulls the view, NHClient, Settings and interactor from their
 * four providers in that order, then hands them to PairingModule.providePairingPresenter. If that
 * returns null, it throws NullPointerException with a message. create and the constructor only
 * store the providers, so nothing is fetched until get is called.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.Settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PairingModule_ProvidePairingPresenterFactory implements Factory<PairingPresenter> {
  private final Provider<PairingView> pairingViewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PairingInteractor> interactorProvider;

  public PairingModule_ProvidePairingPresenterFactory(Provider<PairingView> pairingViewProvider,
      Provider<NHClient> nhClientProvider, Provider<Settings> settingsProvider,
      Provider<PairingInteractor> interactorProvider) {
    this.pairingViewProvider = pairingViewProvider;
    this.nhClientProvider = nhClientProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PairingPresenter get() {
    // Every get call queries all four providers, so the view and the interactor are fetched again
    // each time.
    return proxyProvidePairingPresenter(pairingViewProvider.get(), nhClientProvider.get(), settingsProvider.get(), interactorProvider.get());
  }

  public static PairingModule_ProvidePairingPresenterFactory create(
      javax.inject.Provider<PairingView> pairingViewProvider,
      javax.inject.Provider<NHClient> nhClientProvider,
      javax.inject.Provider<Settings> settingsProvider,
      javax.inject.Provider<PairingInteractor> interactorProvider) {
    return new PairingModule_ProvidePairingPresenterFactory(pairingViewProvider, nhClientProvider, settingsProvider, interactorProvider);
  }

  /**
   * Static path for callers that already hold the four dependencies; it applies the same null
   * check as get.
   */
  public static PairingPresenter proxyProvidePairingPresenter(PairingView pairingView,
      NHClient nhClient, Settings settings, PairingInteractor interactor) {
    return Preconditions.checkNotNull(PairingModule.providePairingPresenter(pairingView, nhClient, settings, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
