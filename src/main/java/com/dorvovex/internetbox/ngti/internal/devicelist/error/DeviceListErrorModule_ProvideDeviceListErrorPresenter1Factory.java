/*
 * Dagger factory for the "internet"-named presenter. get() takes a no-internet view from the view
 * provider and passes it to DeviceListErrorModule.provideDeviceListErrorPresenter1. If that method
 * returns null, the call throws with a fixed message instead of handing null on. The only state
 * kept is the view provider.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoInternetView> viewProvider;

  public DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory(
      Provider<DeviceListErrorNoInternetView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListErrorPresenter get() {
    // Each call asks the provider for a view again, so whether the same view comes back depends on
    // how that provider is bound.
    return proxyProvideDeviceListErrorPresenter1(viewProvider.get());
  }

  public static DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory create(
      Provider<DeviceListErrorNoInternetView> viewProvider) {
    return new DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory(viewProvider);
  }

  public static DeviceListErrorPresenter proxyProvideDeviceListErrorPresenter1(
      DeviceListErrorNoInternetView target) {
    return Preconditions.checkNotNull(
        DeviceListErrorModule.provideDeviceListErrorPresenter1(target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
