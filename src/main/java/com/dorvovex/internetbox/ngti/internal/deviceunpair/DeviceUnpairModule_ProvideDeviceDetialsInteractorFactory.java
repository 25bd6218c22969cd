/*
 * Dagger factory that builds a DeviceDetailsInteractor: get() takes an InternetBoxApi from its
 * provider and passes it to DeviceUnpairModule.provideDeviceDetialsInteractor. Each get() call
 * yields a new interactor, because the module method constructs one every time.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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

  public static DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new DeviceUnpairModule_ProvideDeviceDetialsInteractorFactory(internetBoxApiProvider);
  }

  /**
   * Throws a NullPointerException with the message shown if the module method returns null.
   */
  public static DeviceDetailsInteractor proxyProvideDeviceDetialsInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(
        DeviceUnpairModule.provideDeviceDetialsInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
