/*
 * Dagger factory for the "internet" presenter: get takes a view from the provider and passes it to
 * the module method. The static proxy rejects a null result with a NullPointerException that
 * carries the given message.
 */
package nl.symevan.homengti.internal.devicelist.error;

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
    // The view is fetched on every call, so each get asks the module again.
    return proxyProvideDeviceListErrorPresenter1(viewProvider.get());
  }

  public static DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory create(
      Provider<DeviceListErrorNoInternetView> viewProvider) {
    return new DeviceListErrorModule_ProvideDeviceListErrorPresenter1Factory(viewProvider);
  }

  public static DeviceListErrorPresenter proxyProvideDeviceListErrorPresenter1(
      DeviceListErrorNoInternetView view) {
    return Preconditions.checkNotNull(DeviceListErrorModule.provideDeviceListErrorPresenter1(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
