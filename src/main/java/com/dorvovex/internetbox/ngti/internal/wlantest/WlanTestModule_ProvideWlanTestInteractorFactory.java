/*
 * Dagger factory for WlanTestInteractor. get takes one InternetBoxApi and one NetworkUtils from
 * their providers on every call and passes them through proxyProvideWlanTestInteractor to the
 * module's static method. That method constructs a new interactor each time, so each get yields a
 * new instance. create is the static way to build the factory.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestModule_ProvideWlanTestInteractorFactory
    implements Factory<WlanTestInteractor> {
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
    return proxyProvideWlanTestInteractor(internetBoxApiProvider.get(), networkUtilsProvider.get());
  }

  public static WlanTestModule_ProvideWlanTestInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new WlanTestModule_ProvideWlanTestInteractorFactory(internetBoxApiProvider, networkUtilsProvider);
  }

  /**
   * Callable without a factory instance; a null from the module method is turned into a
   * NullPointerException carrying the given message.
   */
  public static WlanTestInteractor proxyProvideWlanTestInteractor(InternetBoxApi internetBoxApi,
      NetworkUtils networkUtils) {
    return Preconditions.checkNotNull(WlanTestModule.provideWlanTestInteractor(internetBoxApi, networkUtils), "Cannot return null from a non-@Nullable @Provides method");
  }
}
