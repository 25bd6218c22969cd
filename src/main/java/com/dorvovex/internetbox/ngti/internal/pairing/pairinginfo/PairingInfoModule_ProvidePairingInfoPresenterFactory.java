/*
 * Dagger factory that yields a PairingInfoPresenter by pulling the view and NHClient from their
 * providers on each get call and routing them through PairingInfoModule. A null result from the
 * module is rejected with a NullPointerException rather than being injected.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PairingInfoModule_ProvidePairingInfoPresenterFactory
    implements Factory<PairingInfoPresenter> {
  private final Provider<PairingInfoView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  public PairingInfoModule_ProvidePairingInfoPresenterFactory(
      Provider<PairingInfoView> viewProvider, Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public PairingInfoPresenter get() {
    return proxyProvidePairingInfoPresenter(viewProvider.get(), nhClientProvider.get());
  }

  public static PairingInfoModule_ProvidePairingInfoPresenterFactory create(
      Provider<PairingInfoView> viewProvider, Provider<NHClient> nhClientProvider) {
    return new PairingInfoModule_ProvidePairingInfoPresenterFactory(
        viewProvider, nhClientProvider);
  }

  /**
   * Static path that get also uses; checkNotNull throws with the given message when the module
   * method returns null, so callers never receive a null presenter.
   */
  public static PairingInfoPresenter proxyProvidePairingInfoPresenter(PairingInfoView view,
      NHClient nhClient) {
    return Preconditions.checkNotNull(
        PairingInfoModule.providePairingInfoPresenter(view, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
