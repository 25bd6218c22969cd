/*
 * Dagger Factory for DeviceDetailsInteractor: get resolves the InternetBoxApi provider and calls
 * DeviceDetailsModule.provideDeviceDetialsInteractor, which builds a new interactor on each call.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
    return new DeviceDetailsModule_ProvideDeviceDetialsInteractorFactory(internetBoxApiProvider);
  }

  public static DeviceDetailsInteractor proxyProvideDeviceDetialsInteractor(
      InternetBoxApi internetBoxApi) {
    // The module result is wrapped in checkNotNull, so a null return becomes a
    // NullPointerException with the message shown instead of an injected null.
    return Preconditions.checkNotNull(
        DeviceDetailsModule.provideDeviceDetialsInteractor(internetBoxApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
