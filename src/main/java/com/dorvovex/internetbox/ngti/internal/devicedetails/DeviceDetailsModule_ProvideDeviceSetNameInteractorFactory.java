/*
 * Supplies a DeviceSetNameInteractor to the injection graph. Each call to get() asks the stored
 * Provider for an InternetBoxApi and passes it to
 * DeviceDetailsModule.provideDeviceSetNameInteractor. The static create method wraps a provider in
 * a new factory. The static proxy method lets the module method be called with an API already in
 * hand.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.devicename.DeviceSetNameInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory implements Factory<DeviceSetNameInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public DeviceSetNameInteractor get() {
    // Nothing is cached here, so every get() fetches the API again and calls the module method
    // again.
    return proxyProvideDeviceSetNameInteractor(internetBoxApiProvider.get());
  }

  public static DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceDetailsModule_ProvideDeviceSetNameInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceSetNameInteractor proxyProvideDeviceSetNameInteractor(
      InternetBoxApi internetBoxApi) {
    // A null result from the module method makes checkNotNull throw a NullPointerException with
    // this message, so callers never receive null.
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceSetNameInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
