/*
 * Dagger factory that builds a FullDeviceLoadingInteractor from the API and client providers. It
 * resolves both on each get call and passes them to the module's static provider method.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.fulldeviceloading.FullDeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory
    implements Factory<FullDeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public FullDeviceLoadingInteractor get() {
    // The API provider is read before the client, in the order of the module method's parameters;
    // the module method is unscoped, so each call here yields a new interactor.
    return proxyProvideFullDeviceLoadingInteractor(internetBoxApiProvider.get(),
        nhClientProvider.get());
  }

  public static FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider, Provider<NHClient> nhClientProvider) {
    return new FullDeviceListModule_ProvideFullDeviceLoadingInteractorFactory(
        internetBoxApiProvider,
        nhClientProvider);
  }

  public static FullDeviceLoadingInteractor proxyProvideFullDeviceLoadingInteractor(
      InternetBoxApi internetBoxApi,
      NHClient nhClient) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // dependency.
    return Preconditions.checkNotNull(
        FullDeviceListModule.provideFullDeviceLoadingInteractor(internetBoxApi,
            nhClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
