/*
 * Builds a PairingInteractor by taking an InternetBoxApi from its provider on each get call and
 * passing it to PairingModule.providePairingInteractor. A null result throws NullPointerException
 * with the given message.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PairingModule_ProvidePairingInteractorFactory implements Factory<PairingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public PairingModule_ProvidePairingInteractorFactory(Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public PairingInteractor get() {
    // Each get returns a new interactor, because the module method constructs one per call.
    return proxyProvidePairingInteractor(internetBoxApiProvider.get());
  }

  public static PairingModule_ProvidePairingInteractorFactory create(Provider<InternetBoxApi> internetBoxApiProvider) {
    return new PairingModule_ProvidePairingInteractorFactory(internetBoxApiProvider);
  }

  /**
   * Static entry point for callers that already hold the API, so the provider is skipped.
   */
  public static PairingInteractor proxyProvidePairingInteractor(InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(PairingModule.providePairingInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
