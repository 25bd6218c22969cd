/*
 * Dagger members injector for DeviceLoadingView. injectMembers resolves the Analytics, presenter
 * and coordinator providers and writes them into the view's fields. It must run before onCreate,
 * which uses the presenter.
 */
package nl.symevan.homengti.internal.deviceloading;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceLoadingView_MembersInjector implements MembersInjector<DeviceLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider;

  private final Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider;

  public DeviceLoadingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider,
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceLoadingPresenterProvider = deviceLoadingPresenterProvider;
    this.deviceLoadingCoordinatorProvider = deviceLoadingCoordinatorProvider;
  }

  public static MembersInjector<DeviceLoadingView> create(Provider<Analytics> analyticsProvider,
      Provider<DeviceLoadingPresenter> deviceLoadingPresenterProvider,
      Provider<DeviceLoadingCoordinator> deviceLoadingCoordinatorProvider) {
    return new DeviceLoadingView_MembersInjector(analyticsProvider, deviceLoadingPresenterProvider, deviceLoadingCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceLoadingView instance) {
    // Analytics is injected through the base view's injector, since that field belongs to the
    // parent class.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceLoadingPresenter(instance, deviceLoadingPresenterProvider.get());
    injectDeviceLoadingCoordinator(instance, deviceLoadingCoordinatorProvider.get());
  }

  /**
   * Writes the field directly, which works because the field is package-private and this class is
   * in the same package.
   */
  public static void injectDeviceLoadingPresenter(DeviceLoadingView instance,
      DeviceLoadingPresenter deviceLoadingPresenter) {
    instance.deviceLoadingPresenter = deviceLoadingPresenter;
  }

  public static void injectDeviceLoadingCoordinator(DeviceLoadingView instance,
      DeviceLoadingCoordinator deviceLoadingCoordinator) {
    instance.deviceLoadingCoordinator = deviceLoadingCoordinator;
  }
}
