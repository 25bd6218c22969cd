/*
 * Dagger Factory for the "local" presenter, built the same way as the no-internet one but fed the
 * no-local-network view. get() delegates to the static proxy, which calls the module method and
 * rejects a null result with the Nullable message. A component can therefore fetch the presenter
 * either through an instance made by create() or by calling the proxy directly.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory implements Factory<FullDeviceListErrorPresenter> {
  /**
   * Queried again on every get() call; the factory itself caches no view or presenter.
   */
  private final Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider;

  public FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory(
      Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FullDeviceListErrorPresenter get() {
    return proxyProvideFullDeviceListErrorNoLocalNetworkPresenter(viewProvider.get());
  }

  public static FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory create(
      Provider<FullDeviceListErrorNoLocalNetworkView> viewProvider) {
    return new FullDeviceListErrorModule_ProvideFullDeviceListErrorNoLocalNetworkPresenterFactory(viewProvider);
  }

  public static FullDeviceListErrorPresenter proxyProvideFullDeviceListErrorNoLocalNetworkPresenter(
      FullDeviceListErrorNoLocalNetworkView view) {
    return Preconditions.checkNotNull(FullDeviceListErrorModule.provideFullDeviceListErrorNoLocalNetworkPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
