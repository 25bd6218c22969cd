/*
 * Dagger factory for the holder presenter. On each get() it pulls the current view from its
 * provider and runs the module's static provide method with it. The static create and proxy
 * methods offer the same steps without holding an instance.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory implements Factory<DeviceDetailsHolderPresenter> {
  private final Provider<DeviceDetailsHolderView> viewProvider;

  public DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory(
      Provider<DeviceDetailsHolderView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public DeviceDetailsHolderPresenter get() {
    // The view is resolved at call time rather than stored, so each get() works with whatever view
    // the provider returns then.
    return proxyProvideDeviceDetailsHolderPresenter(viewProvider.get());
  }

  public static DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory create(
      Provider<DeviceDetailsHolderView> viewProvider) {
    return new DeviceDetailsHolderModule_ProvideDeviceDetailsHolderPresenterFactory(viewProvider);
  }

  public static DeviceDetailsHolderPresenter proxyProvideDeviceDetailsHolderPresenter(
      DeviceDetailsHolderView deviceDetailsHolderView) {
    // The provide method is not marked @Nullable, so a null result is turned into a
    // NullPointerException carrying this message instead of being handed on.
    return Preconditions.checkNotNull(DeviceDetailsHolderModule.provideDeviceDetailsHolderPresenter(deviceDetailsHolderView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
