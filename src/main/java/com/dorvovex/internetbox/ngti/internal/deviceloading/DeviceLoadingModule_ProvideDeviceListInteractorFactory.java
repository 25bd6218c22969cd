/*
 * Builds DeviceLoadingInteractor for Dagger. get pulls an InternetBoxApi from its provider and
 * passes it to proxyProvideDeviceListInteractor, which calls the module method and rejects a null
 * result. create and the constructor only store the provider, so no API instance is resolved until
 * get runs.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceLoadingModule_ProvideDeviceListInteractorFactory
    implements Factory<DeviceLoadingInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceLoadingModule_ProvideDeviceListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceLoadingInteractor get() {
    return proxyProvideDeviceListInteractor(internetBoxApiProvider.get());
  }

  public static DeviceLoadingModule_ProvideDeviceListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceLoadingModule_ProvideDeviceListInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceLoadingInteractor proxyProvideDeviceListInteractor(
      InternetBoxApi internetBoxApi) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because its result is not marked @Nullable.
    return Preconditions.checkNotNull(
        DeviceLoadingModule.provideDeviceListInteractor(internetBoxApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
