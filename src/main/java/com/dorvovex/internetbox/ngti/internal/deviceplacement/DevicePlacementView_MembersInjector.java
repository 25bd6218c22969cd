/*
 * Dagger members injector for DevicePlacementView: it holds one provider per injected field, and
 * injectMembers fills the inherited analytics field and then the presenter and coordinator fields.
 * The static inject methods assign a single field directly, which works because those fields are
 * package-private and this class is in the same package.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  public static MembersInjector<DevicePlacementView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DevicePlacementPresenter> devicePlacementPresenterProvider,
      Provider<DevicePlacementCoordinator> devicePlacementCoordinatorProvider) {
    return new DevicePlacementView_MembersInjector(
        analyticsProvider, 
        devicePlacementPresenterProvider,
        devicePlacementCoordinatorProvider);
  }

  /**
   * Each call asks every provider for a value, so whether the view gets a shared or a new instance
   * depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(DevicePlacementView instance) {
    // Analytics is a BaseView field, so its assignment goes through BaseView_MembersInjector's
    // static method rather than a method of this class.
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
