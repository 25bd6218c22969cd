/*
 * Dagger factory for DeviceDetailsInteractor. Each get takes an InternetBoxApi from its provider
 * and passes it to the module's static method, which constructs a new interactor every time.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory implements Factory<DeviceDetailsInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceDetailsInteractor get() {
    return proxyProvideDeviceDetialsInteractor(internetBoxApiProvider.get());
  }

  /**
   * Static creator used instead of the constructor; it stores the provider without calling it.
   */
  public static DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceDetailsInteractor proxyProvideDeviceDetialsInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(DeviceUnpairModule.provideDeviceDetialsInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
