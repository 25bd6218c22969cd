/*
 * A Dagger factory that supplies WlanTestInteractor. Each get pulls an InternetBoxApi and a
 * NetworkUtils from their providers and passes them to WlanTestModule.provideWlanTestInteractor,
 * so each call returns a new interactor. The static helpers let callers use the same path without
 * building a factory.
 */
package nl.symevan.homengti.internal.wlantest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;

public final class WlanTestModule_ProvideWlanTestInteractorFactory implements Factory<WlanTestInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public WlanTestModule_ProvideWlanTestInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public WlanTestInteractor get() {
    // Both providers are queried on every call, so any scoping of the API or the utilities is
    // decided by those providers.
    return proxyProvideWlanTestInteractor(internetBoxApiProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Equivalent to the constructor; it wraps the two providers without resolving them.
   */
  public static WlanTestModule_ProvideWlanTestInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new WlanTestModule_ProvideWlanTestInteractorFactory(internetBoxApiProvider, networkUtilsProvider);
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if the module method returns
   * null.
   */
  public static WlanTestInteractor proxyProvideWlanTestInteractor(InternetBoxApi internetBoxApi,
      NetworkUtils networkUtils) {
    return Preconditions.checkNotNull(WlanTestModule.provideWlanTestInteractor(internetBoxApi, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
