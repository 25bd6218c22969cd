/*
 * Dagger factory for DeviceDetailsInteractor. Each get resolves the InternetBoxApi provider and
 * passes the result to the module method, which builds a new interactor every time. A null result
 * fails the checkNotNull with the fixed message.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory
    implements Factory<DeviceDetailsInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceDetailsInteractor get() {
    return proxyProvideDeviceDetialsInteractor(internetBoxApiProvider.get());
  }

  public static DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    // Only wraps the provider; the API is not resolved until get.
    return new DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceDetailsInteractor proxyProvideDeviceDetialsInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceDetialsInteractor(internetBoxApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
