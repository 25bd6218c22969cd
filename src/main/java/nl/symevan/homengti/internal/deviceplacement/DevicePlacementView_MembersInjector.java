/*
 * Fills a DevicePlacementView's injected fields. injectMembers sets the analytics field through
 * BaseView's injector, then the presenter, then the coordinator, taking each from its provider on
 * every call. The static inject methods write the package-private fields directly, which needs
 * this class to share the view's package.
 */
package nl.symevan.homengti.internal.deviceplacement;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DevicePlacementView_MembersInjector implements MembersInjector<DevicePlacementView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DevicePlacementPresenter> devicePlacementPresenterProvider;

  private final Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider;

  public DevicePlacementView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DevicePlacementPresenter> devicePlacementPresenterProvider,
      Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.devicePlacementPresenterProvider = devicePlacementPresenterProvider;
    this.devicePlacementCoordinatorProvider = devicePlacementCoordinatorProvider;
  }

  /**
   * create only wraps the constructor; the providers are stored as given and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<DevicePlacementView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DevicePlacementPresenter> devicePlacementPresenterProvider,
      Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider) {
    return new DevicePlacementView_MembersInjector(analyticsProvider, devicePlacementPresenterProvider, devicePlacementCoordinatorProvider);
  }

  @Override
  public void injectMembers(DevicePlacementView instance) {
    // Analytics is a BaseView field, so writing it is delegated to BaseView_MembersInjector
    // instead of being done here.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDevicePlacementPresenter(instance, devicePlacementPresenterProvider.get());
    injectDevicePlacementCoordinator(instance, devicePlacementCoordinatorProvider.get());
  }

  public static void injectDevicePlacementPresenter(DevicePlacementView instance,
      DevicePlacementPresenter devicePlacementPresenter) {
    instance.devicePlacementPresenter = devicePlacementPresenter;
  }

  public static void injectDevicePlacementCoordinator(DevicePlacementView instance,
      DevicePlacementCoordinator devicePlacementCoordinator) {
    instance.devicePlacementCoordinator = devicePlacementCoordinator;
  }
}
