/*
 * Dagger Factory for PairingInfoPresenter that defers to PairingInfoModule. On every call, get
 * pulls a view and an NHClient from their providers. It passes them to the static proxy method,
 * which runs the module's @Provides method and refuses a null result.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class PairingInfoModule_ProvidePairingInfoPresenterFactory implements Factory<PairingInfoPresenter> {
  private final Provider<PairingInfoView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  public PairingInfoModule_ProvidePairingInfoPresenterFactory(Provider<PairingInfoView> viewProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public PairingInfoPresenter get() {
    return proxyProvidePairingInfoPresenter(viewProvider.get(), nhClientProvider.get());
  }

  public static PairingInfoModule_ProvidePairingInfoPresenterFactory create(
      Provider<PairingInfoView> viewProvider, Provider<NHClient> nhClientProvider) {
    return new PairingInfoModule_ProvidePairingInfoPresenterFactory(viewProvider, nhClientProvider);
  }

  public static PairingInfoPresenter proxyProvidePairingInfoPresenter(PairingInfoView view,
      NHClient nhClient) {
    return Preconditions.checkNotNull(
        PairingInfoModule.providePairingInfoPresenter(view, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
