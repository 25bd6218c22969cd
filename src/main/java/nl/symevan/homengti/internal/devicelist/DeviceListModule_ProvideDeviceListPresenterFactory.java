/*
 * Dagger factory for the device list presenter. Each get() pulls the view and the loading
 * interactor from their providers and passes both to the module's static provide method. The
 * static create and proxy methods offer the same steps without holding an instance.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingInteractor;

public final class DeviceListModule_ProvideDeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private final Provider<DeviceListView> deviceListViewProvider;

  private final Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider;

  public DeviceListModule_ProvideDeviceListPresenterFactory(
      Provider<DeviceListView> deviceListViewProvider,
      Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider) {
    this.deviceListViewProvider = deviceListViewProvider;
    this.deviceLoadingInteractorProvider = deviceLoadingInteractorProvider;
  }

  @Override
  public DeviceListPresenter get() {
    // Both dependencies are resolved on every call, view first, so a provider that builds a new
    // interactor each time yields a fresh one for each get().
    return proxyProvideDeviceListPresenter(deviceListViewProvider.get(), deviceLoadingInteractorProvider.get());
  }

  public static DeviceListModule_ProvideDeviceListPresenterFactory create(
      Provider<DeviceListView> deviceListViewProvider,
      Provider<DeviceLoadingInteractor> deviceLoadingInteractorProvider) {
    return new DeviceListModule_ProvideDeviceListPresenterFactory(deviceListViewProvider, deviceLoadingInteractorProvider);
  }

  public static DeviceListPresenter proxyProvideDeviceListPresenter(
      DeviceListView deviceListView,
      DeviceLoadingInteractor deviceLoadingInteractor) {
    // The provide method is not marked @Nullable, so a null presenter becomes a
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(DeviceListModule.provideDeviceListPresenter(deviceListView, deviceLoadingInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
