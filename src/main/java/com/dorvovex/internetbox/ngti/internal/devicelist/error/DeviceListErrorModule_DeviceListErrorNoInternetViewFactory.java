package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Despite its name, this factory serves the "local" presenter and takes the no-local-network view.
 */
public final class DeviceListErrorModule_DeviceListErrorNoInternetViewFactory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  public DeviceListErrorModule_DeviceListErrorNoInternetViewFactory(Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListErrorPresenter get() {
    // A fresh view is fetched on each call, so the presenter follows whichever fragment is
    // current.
    return proxyDeviceListErrorNoInternetView(viewProvider.get());
  }

  public static DeviceListErrorModule_DeviceListErrorNoInternetViewFactory create(Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    return new DeviceListErrorModule_DeviceListErrorNoInternetViewFactory(viewProvider);
  }

  public static DeviceListErrorPresenter proxyDeviceListErrorNoInternetView(
      DeviceListErrorNoLocalNetworkView target) {
    // Dagger rejects a null presenter here, because the provider method is not marked nullable.
    return Preconditions.checkNotNull(
        DeviceListErrorModule.deviceListErrorNoInternetView(target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
