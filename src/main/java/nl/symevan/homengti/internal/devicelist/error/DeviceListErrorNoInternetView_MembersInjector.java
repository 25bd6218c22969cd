/*
 * Dagger members injector for the no-internet error view that fills its analytics, presenter and
 * coordinator fields from providers. injectMembers sets the base analytics field first and then
 * this view's two fields, calling each provider once per injection. The "internet" name is not
 * checked here; the presenter provider passed in decides which instance lands in the field.
 */
package nl.symevan.homengti.internal.devicelist.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DeviceListErrorNoInternetView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceListErrorPresenter> deviceListErrorPresenterProvider,
      Provider<DeviceListErrorCoordinator> deviceListErrorCoordinatorProvider) {
    return new DeviceListErrorNoInternetView_MembersInjector(analyticsProvider, deviceListErrorPresenterProvider, deviceListErrorCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceListErrorNoInternetView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // If a provider throws, the fields after it stay unset, because the statements run in order.
    injectDeviceListErrorPresenter(instance, deviceListErrorPresenterProvider.get());
    injectDeviceListErrorCoordinator(instance, deviceListErrorCoordinatorProvider.get());
  }

  public static void injectDeviceListErrorPresenter(DeviceListErrorNoInternetView instance,
      DeviceListErrorPresenter deviceListErrorPresenter) {
    // Writes the package-private field directly, bypassing the provider.
    instance.deviceListErrorPresenter = deviceListErrorPresenter;
  }

  public static void injectDeviceListErrorCoordinator(DeviceListErrorNoInternetView instance,
      DeviceListErrorCoordinator deviceListErrorCoordinator) {
    // Same direct field write for the coordinator.
    instance.deviceListErrorCoordinator = deviceListErrorCoordinator;
  }
}
