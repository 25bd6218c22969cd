/*
 * Dagger factory that yields a DeviceListPresenter on each get. It reads the current view and
 * interactor from their providers and passes them to DeviceListModule.provideDeviceListPresenter.
 * The static create and proxy methods let callers build the factory, or run the module method
 * without holding a factory instance.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeviceListModule_ProvideDeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListView> viewProvider;

  private final Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider;

  public DeviceListModule_ProvideDeviceListPresenterFactory(
      Provider<DeviceListView> viewProvider,
      Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider) {
    this.viewProvider = viewProvider;
    this.deviceLoadingInteractorProvider = deviceLoadingInteractorProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // Both providers are queried on every call, so each get uses whatever view and interactor they
    // supply at that moment.
    return proxyProvideDeviceListPresenter(viewProvider.get(), deviceLoadingInteractorProvider.get());
  }

  public static DeviceListModule_ProvideDeviceListPresenterFactory create(
      Provider<DeviceListView> viewProvider,
      Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider) {
    return new DeviceListModule_ProvideDeviceListPresenterFactory(viewProvider, deviceLoadingInteractorProvider);
  }

  public static DeviceListPresenter proxyProvideDeviceListPresenter(DeviceListView deviceListView,
      DeviceLoadingInteractor deviceLoadingInteractor) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module method
    // returns null, so callers never receive null.
    return Preconditions.checkNotNull(DeviceListModule.provideDeviceListPresenter(deviceListView, deviceLoadingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
