/*
 * Dagger members injector for DeviceListView. injectMembers reads analytics, presenter and
 * coordinator from their providers and assigns them to the fragment's fields. Analytics goes
 * through BaseView's injector; the other two go through static helpers here that write the
 * package-private fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListView_MembersInjector implements MembersInjector<DeviceListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceListPresenter> deviceListPresenterProvider;

  private final Provider<DeviceListCoordinator> deviceListCoordinatorProvider;

  public DeviceListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceListPresenter> deviceListPresenterProvider,
      Provider<DeviceListCoordinator> deviceListCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceListPresenterProvider = deviceListPresenterProvider;
    this.deviceListCoordinatorProvider = deviceListCoordinatorProvider;
  }

  public static MembersInjector<DeviceListView> create(Provider<Analytics> analyticsProvider,
      Provider<DeviceListPresenter> deviceListPresenterProvider,
      Provider<DeviceListCoordinator> deviceListCoordinatorProvider) {
    return new DeviceListView_MembersInjector(analyticsProvider, deviceListPresenterProvider, deviceListCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceListView instance) {
    // Injection must finish before DeviceListView.onCreate, which uses the presenter straight
    // away. Each provider is called once per injectMembers.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListPresenter(instance, deviceListPresenterProvider.get());
    injectDeviceListCoordinator(instance, deviceListCoordinatorProvider.get());
  }

  public static void injectDeviceListPresenter(DeviceListView instance,
      DeviceListPresenter deviceListPresenter) {
    // Assigned without any check, so a null from the provider reaches the fragment unchanged.
    instance.deviceListPresenter = deviceListPresenter;
  }

  public static void injectDeviceListCoordinator(DeviceListView instance,
      DeviceListCoordinator deviceListCoordinator) {
    instance.deviceListCoordinator = deviceListCoordinator;
  }
}
