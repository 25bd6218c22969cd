/*
 * Dagger factory that supplies a PairingInteractor by taking an InternetBoxApi from its provider
 * on each get and passing it to PairingModule.providePairingInteractor. The static proxy rejects a
 * null result with a NullPointerException carrying the given message, since the provides method is
 * not marked nullable.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

/**
 * A {@link Factory} for {@link PairingInteractor} objects.
 */
public final class PairingModule_ProvidePairingInteractorFactory implements Factory<PairingInteractor> {
  /**
   * Queried on every get, so each call may receive a different API instance, depending on the
   * provider's binding.
   */
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public PairingModule_ProvidePairingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public PairingInteractor get() {
    return proxyProvidePairingInteractor(internetBoxApiProvider.get());
  }

  public static PairingModule_ProvidePairingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new PairingModule_ProvidePairingInteractorFactory(internetBoxApiProvider);
  }

  public static PairingInteractor proxyProvidePairingInteractor(InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(PairingModule.providePairingInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
