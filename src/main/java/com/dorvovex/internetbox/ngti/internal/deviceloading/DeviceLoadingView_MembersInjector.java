/*
 * Fills the injected fields of a DeviceLoadingView. injectMembers takes one value from each of
 * three providers and assigns analytics through the base view's injector, then the presenter, then
 * the coordinator. The static inject methods write the package-private fields directly, so those
 * fields in DeviceLoadingView cannot be private. Injection has to finish before onCreate, because
 * onCreate calls the presenter at once.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceLoadingView_MembersInjector implements MembersInjector<DeviceLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider;

  private final Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider;

  public DeviceLoadingView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider,
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceLoadingPresenterProvider = deviceLoadingPresenterProvider;
    this.deviceLoadingCoordinatorProvider = deviceLoadingCoordinatorProvider;
  }

  public static MembersInjector<DeviceLoadingView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider,
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider) {
    return new DeviceLoadingView_MembersInjector(
        analyticsProvider, deviceLoadingPresenterProvider, deviceLoadingCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceLoadingView instance) {
    // Analytics is a field of the base view, so its setter is in BaseView_MembersInjector.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceLoadingPresenter(instance, deviceLoadingPresenterProvider.get());
    injectDeviceLoadingCoordinator(instance, deviceLoadingCoordinatorProvider.get());
  }

  public static void injectDeviceLoadingPresenter(
      DeviceLoadingView instance, DeviceLoadingPresenter deviceLoadingPresenter) {
    instance.deviceLoadingPresenter = deviceLoadingPresenter;
  }

  public static void injectDeviceLoadingCoordinator(
      DeviceLoadingView instance, DeviceLoadingCoordinator deviceLoadingCoordinator) {
    instance.deviceLoadingCoordinator = deviceLoadingCoordinator;
  }
}
