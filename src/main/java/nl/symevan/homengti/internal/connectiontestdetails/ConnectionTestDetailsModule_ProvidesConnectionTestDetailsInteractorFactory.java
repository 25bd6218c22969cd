/*
 * Dagger factory that builds a ConnectionTestDetailsInteractor from a NetworkUtils and an
 * InternetBoxApi taken from their providers. Every get call goes through the module's method, so
 * each call creates a new interactor unless a caller keeps the result.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.network.NetworkUtils;

public final class ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory implements Factory<ConnectionTestDetailsInteractor> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory(
      Provider<NetworkUtils> networkUtilsProvider, Provider<InternetBoxApi> internetBoxApiProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public ConnectionTestDetailsInteractor get() {
    // Dependencies are fetched at call time, not in the constructor, so creating the factory does
    // not create them.
    return proxyProvidesConnectionTestDetailsInteractor(networkUtilsProvider.get(), internetBoxApiProvider.get());
  }

  public static ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory create(
      Provider<NetworkUtils> networkUtilsProvider, Provider<InternetBoxApi> internetBoxApiProvider) {
    return new ConnectionTestDetailsModule_ProvidesConnectionTestDetailsInteractorFactory(networkUtilsProvider, internetBoxApiProvider);
  }

  public static ConnectionTestDetailsInteractor proxyProvidesConnectionTestDetailsInteractor(
      NetworkUtils networkUtils, InternetBoxApi internetBoxApi) {
    // The module method returns the result of new, so as the code stands this null check cannot
    // fail.
    return Preconditions.checkNotNull(ConnectionTestDetailsModule.providesConnectionTestDetailsInteractor(networkUtils, internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
