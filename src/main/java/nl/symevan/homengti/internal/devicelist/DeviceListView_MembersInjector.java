/*
 * Dagger members injector that fills the device list view's injected fields from three providers.
 * injectMembers sets the analytics field through the base view's injector first, then the
 * presenter and coordinator, calling each provider's get once per injection. The static inject
 * methods write the package-private fields directly and can also be called on their own.
 */
package nl.symevan.homengti.internal.devicelist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DeviceListView> create(Provider<Analytics> analyticsProvider,
      Provider<DeviceListPresenter> deviceListPresenterProvider,
      Provider<DeviceListCoordinator> deviceListCoordinatorProvider) {
    return new DeviceListView_MembersInjector(analyticsProvider, deviceListPresenterProvider, deviceListCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceListView instance) {
    // The base-class field is set first, then this class's fields; whether get returns a new or a
    // shared instance depends on the provider.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListPresenter(instance, deviceListPresenterProvider.get());
    injectDeviceListCoordinator(instance, deviceListCoordinatorProvider.get());
  }

  public static void injectDeviceListPresenter(DeviceListView instance,
      DeviceListPresenter deviceListPresenter) {
    // Writes the field directly, which is why the field in DeviceListView cannot be private.
    instance.deviceListPresenter = deviceListPresenter;
  }

  public static void injectDeviceListCoordinator(DeviceListView instance,
      DeviceListCoordinator deviceListCoordinator) {
    instance.deviceListCoordinator = deviceListCoordinator;
  }
}
