/*
 * Supplies a DeviceListErrorPresenter for the no-local-network error screen: get() takes a view
 * from the provider and passes it to DeviceListErrorModule's static provider method, whose result
 * must not be null.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This factory serves the "local" presenter and takes the no-local-network view.
 */
public final class DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  public DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory(Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListErrorPresenter get() {
    // Nothing is cached here; each get() asks the provider for a view and builds through the
    // module again.
    return proxyProvideDeviceListErrorNoLocalNetworkPresenter(viewProvider.get());
  }

  public static DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory create(Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    return new DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory(viewProvider);
  }

  public static DeviceListErrorPresenter proxyProvideDeviceListErrorNoLocalNetworkPresenter(
      DeviceListErrorNoLocalNetworkView target) {
    // A null from the module throws a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        DeviceListErrorModule.provideDeviceListErrorNoLocalNetworkPresenter(target), "Cannot return null from a non-@Nullable @Provides method");
  }
}
