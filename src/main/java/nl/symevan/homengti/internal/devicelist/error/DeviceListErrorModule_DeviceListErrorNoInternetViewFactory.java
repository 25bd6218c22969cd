package nl.symevan.homengti.internal.devicelist.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the "local" presenter; despite its name it depends on the local network view.
 */
public final class DeviceListErrorModule_DeviceListErrorNoInternetViewFactory implements Factory<DeviceListErrorPresenter> {
  private final Provider<DeviceListErrorNoLocalNetworkView> viewProvider;

  public DeviceListErrorModule_DeviceListErrorNoInternetViewFactory(
      Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceListErrorPresenter get() {
    return proxyDeviceListErrorNoInternetView(viewProvider.get());
  }

  public static DeviceListErrorModule_DeviceListErrorNoInternetViewFactory create(
      Provider<DeviceListErrorNoLocalNetworkView> viewProvider) {
    return new DeviceListErrorModule_DeviceListErrorNoInternetViewFactory(viewProvider);
  }

  /**
   * Null from the module method is turned into an exception here, since the provides method is not
   * marked nullable.
   */
  public static DeviceListErrorPresenter proxyDeviceListErrorNoInternetView(
      DeviceListErrorNoLocalNetworkView view) {
    return Preconditions.checkNotNull(DeviceListErrorModule.deviceListErrorNoInternetView(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
