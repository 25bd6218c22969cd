/*
 * Dagger members injector that fills the injected fields of DeviceListErrorNoInternetView.
 * injectMembers sets the analytics field through BaseView_MembersInjector, then sets the presenter
 * and the coordinator, pulling a fresh value from each provider on every call. The static inject
 * methods write the package-private fields directly, so they and the view must stay in the same
 * package.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceListErrorNoInternetView_MembersInjector implements MembersInjector<DeviceListErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider;

  private final Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider;

  public DeviceListErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider,
      Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceListErrorPresenterProvider = deviceListErrorPresenterProvider;
    this.deviceListErrorCoordinatorProvider = deviceListErrorCoordinatorProvider;
  }

  public static MembersInjector<DeviceListErrorNoInternetView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider,
      Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider) {
    return new DeviceListErrorNoInternetView_MembersInjector(analyticsProvider, deviceListErrorPresenterProvider, deviceListErrorCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceListErrorNoInternetView instance) {
    // Analytics is declared on the base view, so its base injector fills it, and it is set before
    // the subclass fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListErrorPresenter(instance, deviceListErrorPresenterProvider.get());
    injectDeviceListErrorCoordinator(instance, deviceListErrorCoordinatorProvider.get());
  }

  public static void injectDeviceListErrorPresenter(DeviceListErrorNoInternetView instance,
      DeviceListErrorPresenter deviceListErrorPresenter) {
    // This is a plain assignment with no null check; a null from the provider would be stored as
    // is.
    instance.deviceListErrorPresenter = deviceListErrorPresenter;
  }

  public static void injectDeviceListErrorCoordinator(DeviceListErrorNoInternetView instance,
      DeviceListErrorCoordinator deviceListErrorCoordinator) {
    instance.deviceListErrorCoordinator = deviceListErrorCoordinator;
  }
}
