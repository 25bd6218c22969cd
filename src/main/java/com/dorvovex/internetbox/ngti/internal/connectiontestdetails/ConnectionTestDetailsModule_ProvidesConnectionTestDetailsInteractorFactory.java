/*
 * Supplies ConnectionTestDetailsInteractor by reading the network helper and the box API from
 * their providers and calling the module's provide method. Nothing is cached here. Because that
 * module method always uses new, each get returns a separate interactor.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory implements Factory<ConnectionTestDetailsInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public ConnectionTestDetailsInteractor get() {
    // The providers are queried in argument order, network helper first, on every call.
    return proxyProvidesConnectionTestDetailsInteractor(networkUtilsProvider.get(), internetBoxApiProvider.get());
  }

  public static ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory create(
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory(networkUtilsProvider, internetBoxApiProvider);
  }

  public static ConnectionTestDetailsInteractor proxyProvidesConnectionTestDetailsInteractor(
      NetworkUtils networkUtils, InternetBoxApi internetBoxApi) {
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null, so a bad binding fails at once instead of later in the view.
    return Preconditions.checkNotNull(ConnectionTestDetailsModule.providesConnectionTestDetailsInteractor(networkUtils, internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
