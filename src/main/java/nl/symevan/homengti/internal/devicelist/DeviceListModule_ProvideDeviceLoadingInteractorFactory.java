/*
 * Dagger factory for the device loading interactor. Each get() takes the InternetBoxApi from its
 * provider and passes it to the module's static method, which builds a new DeviceLoadingInteractor
 * on every call.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class DeviceListModule_ProvideDeviceLoadingInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceListModule_ProvideDeviceLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    // No instance is cached here, so two get() calls return two separate interactors.
    return proxyProvideDeviceLoadingInteractor(internetBoxApiProvider.get());
  }

  public static DeviceListModule_ProvideDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceListModule_ProvideDeviceLoadingInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceLoadingInteractor proxyProvideDeviceLoadingInteractor(
      InternetBoxApi internetBoxApi) {
    // A null result from the provide method becomes a NullPointerException with this message,
    // since that method is not marked @Nullable.
    return Preconditions.checkNotNull(DeviceListModule.provideDeviceLoadingInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
