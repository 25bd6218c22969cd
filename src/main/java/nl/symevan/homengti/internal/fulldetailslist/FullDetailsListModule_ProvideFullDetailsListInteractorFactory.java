/*
 * Wraps FullDetailsListModule.provideFullDetailsListInteractor as a dagger Factory. It holds one
 * provider for InternetBoxApi and one for NHClient. Each get resolves both and passes them through
 * the static proxy, which null-checks the interactor the module returns.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDetailsListModule_ProvideFullDetailsListInteractorFactory implements Factory<FullDetailsListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDetailsListModule_ProvideFullDetailsListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDetailsListInteractor get() {
    // The arguments go in the module method's parameter order, api first and then client; each get
    // produces a new interactor.
    return proxyProvideFullDetailsListInteractor(internetBoxApiProvider.get(), nhClientProvider.get());
  }

  public static FullDetailsListModule_ProvideFullDetailsListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDetailsListModule_ProvideFullDetailsListInteractorFactory(internetBoxApiProvider, nhClientProvider);
  }

  public static FullDetailsListInteractor proxyProvideFullDetailsListInteractor(
      InternetBoxApi internetBoxApi, NHClient nhClient) {
    // Throws a NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFullDetailsListInteractor(internetBoxApi, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
