/*
 * Dagger factory for DeviceLoadingInteractor. Each get reads the InternetBoxApi from its provider
 * and passes it to DeviceListModule.provideDeviceLoadingInteractor.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideDeviceLoadingInteractorFactory implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceListModule_ProvideDeviceLoadingInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    // Nothing is cached: the module method constructs a new interactor each time, so two get calls
    // give two interactors.
    return proxyProvideDeviceLoadingInteractor(internetBoxApiProvider.get());
  }

  public static DeviceListModule_ProvideDeviceLoadingInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceListModule_ProvideDeviceLoadingInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceLoadingInteractor proxyProvideDeviceLoadingInteractor(
      InternetBoxApi internetBoxApi) {
    // A null result from the module method becomes a NullPointerException with this message
    // instead of being returned.
    return Preconditions.checkNotNull(DeviceListModule.provideDeviceLoadingInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
