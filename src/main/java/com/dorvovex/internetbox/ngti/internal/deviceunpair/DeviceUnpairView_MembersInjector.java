/*
 * Fills a DeviceUnpairView's injectable fields from three providers: the analytics field that the
 * base view declares, then the presenter, then the coordinator. Each injectMembers call asks every
 * provider for a value with get(), so whether views share instances depends on how those providers
 * are scoped. Each static inject method writes one field and can be called without an injector
 * instance.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUnpairView_MembersInjector implements MembersInjector<DeviceUnpairView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider;

  private final Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider;

  public DeviceUnpairView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider,
      Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceUnpairPresenterProvider = deviceUnpairPresenterProvider;
    this.deviceUnpairCoordinatorProvider = deviceUnpairCoordinatorProvider;
  }

  /**
   * Static factory equivalent to the constructor; the providers are stored as given and are not
   * called until injectMembers runs.
   */
  public static MembersInjector<DeviceUnpairView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider,
      Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider) {
    return new DeviceUnpairView_MembersInjector(analyticsProvider, deviceUnpairPresenterProvider, deviceUnpairCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceUnpairView instance) {
    // The base-view field is set before the two fields that DeviceUnpairView declares, and each
    // provider's get() runs exactly once per injection.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceUnpairPresenter(instance, deviceUnpairPresenterProvider.get());
    injectDeviceUnpairCoordinator(instance, deviceUnpairCoordinatorProvider.get());
  }

  public static void injectDeviceUnpairPresenter(DeviceUnpairView instance,
      DeviceUnpairPresenter deviceUnpairPresenter) {
    // Assigns the field directly, so the field must not be private in DeviceUnpairView for this
    // package-level access to compile.
    instance.deviceUnpairPresenter = deviceUnpairPresenter;
  }

  public static void injectDeviceUnpairCoordinator(DeviceUnpairView instance,
      DeviceUnpairCoordinator deviceUnpairCoordinator) {
    instance.deviceUnpairCoordinator = deviceUnpairCoordinator;
  }
}
