/*
 * Dagger members injector for DeviceListErrorNoLocalNetworkView. It works like the no-internet
 * injector: each injectMembers call takes a value from each of its three providers and assigns
 * analytics, then the presenter, then the coordinator. The static helpers assign the view's
 * package-private fields directly, so this class must stay in the view's package.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListErrorNoLocalNetworkView_MembersInjector implements MembersInjector<DeviceListErrorNoLocalNetworkView> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Dagger fills this provider with the "local"-named presenter binding, as the field qualifier on
   * the view requires, even though the type shows no qualifier.
   */
  private final Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider;

  private final Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider;

  public DeviceListErrorNoLocalNetworkView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider,
      Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceListErrorPresenterProvider = deviceListErrorPresenterProvider;
    this.deviceListErrorCoordinatorProvider = deviceListErrorCoordinatorProvider;
  }

  public static MembersInjector<DeviceListErrorNoLocalNetworkView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider,
      Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider) {
    return new DeviceListErrorNoLocalNetworkView_MembersInjector(analyticsProvider, deviceListErrorPresenterProvider, deviceListErrorCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceListErrorNoLocalNetworkView instance) {
    // Analytics belongs to the base view class, so it is injected through BaseView_MembersInjector
    // rather than a helper in this class.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListErrorPresenter(instance, deviceListErrorPresenterProvider.get());
    injectDeviceListErrorCoordinator(instance, deviceListErrorCoordinatorProvider.get());
  }

  public static void injectDeviceListErrorPresenter(DeviceListErrorNoLocalNetworkView instance,
      DeviceListErrorPresenter deviceListErrorPresenter) {
    // A plain field write: no copy is made and no null check is done.
    instance.deviceListErrorPresenter = deviceListErrorPresenter;
  }

  public static void injectDeviceListErrorCoordinator(DeviceListErrorNoLocalNetworkView instance,
      DeviceListErrorCoordinator deviceListErrorCoordinator) {
    instance.deviceListErrorCoordinator = deviceListErrorCoordinator;
  }
}
