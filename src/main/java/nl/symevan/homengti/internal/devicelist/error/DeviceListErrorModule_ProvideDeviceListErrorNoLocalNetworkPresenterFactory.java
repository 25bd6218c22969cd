/*
 * Builds the error presenter for the no-local-network case. get() asks the injected provider for a
 * view on each call and passes it to the module's static provider method, which fails with a
 * NullPointerException if that returns null. create() wraps a provider into a new factory, and the
 * static proxy applies the same null check without needing a factory.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the "local" presenter; it depends on the local network view.
 */
public final class DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  public DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory(
      Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListErrorPresenter get() {
    // Each call asks the provider anew, so whether the view is shared depends on that provider's
    // scope.
    return proxyProvideDeviceListErrorNoLocalNetworkPresenter(viewProvider.get());
  }

  public static DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory create(
      Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    return new DeviceListErrorModule_ProvideDeviceListErrorNoLocalNetworkPresenterFactory(viewProvider);
  }

  public static DeviceListErrorPresenter proxyProvideDeviceListErrorNoLocalNetworkPresenter(
      DeviceListErrorNoLocalNetworkView view) {
    return Preconditions.checkNotNull(DeviceListErrorModule.provideDeviceListErrorNoLocalNetworkPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
