/*
 * Dagger factory for the container presenter: get fetches a view from the provider on each call
 * and hands it to the module method, and create is a static shortcut to the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory implements Factory<DeviceDetailsHolderPresenter> {
  private final Provider<DeviceDetailsHolderView> viewProvider;

  public DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory(
      Provider<DeviceDetailsHolderView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceDetailsHolderPresenter get() {
    return proxyProvideDeviceDetailsHolderPresenter(viewProvider.get());
  }

  public static DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory create(
      Provider<DeviceDetailsHolderView> viewProvider) {
    return new DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory(viewProvider);
  }

  public static DeviceDetailsHolderPresenter proxyProvideDeviceDetailsHolderPresenter(
      DeviceDetailsHolderView view) {
    // checkNotNull throws NullPointerException with this message if the module returns null,
    // because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(DeviceDetailsHolderModule.provideDeviceDetailsHolderPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
