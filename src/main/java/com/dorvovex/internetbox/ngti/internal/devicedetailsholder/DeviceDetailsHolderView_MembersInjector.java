/*
 * Fills the injected fields of a device details container. injectMembers takes one instance from
 * each provider per call and writes analytics through the base view injector, then the presenter,
 * then the coordinator. The static inject methods assign the view's package-visible fields
 * directly from this same package. Injection must finish before the view's onCreate, which reads
 * both fields.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsHolderView_MembersInjector implements MembersInjector<DeviceDetailsHolderView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceDetailsHolderPresenter> deviceDetailsHolderPresenterProvider;

  private final Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider;

  public DeviceDetailsHolderView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsHolderPresenter> deviceDetailsHolderPresenterProvider,
      Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceDetailsHolderPresenterProvider = deviceDetailsHolderPresenterProvider;
    this.deviceDetailsHolderCoordinatorProvider = deviceDetailsHolderCoordinatorProvider;
  }

  /**
   * create only forwards to the constructor; it stores the providers and calls none of them until
   * injectMembers runs.
   */
  public static MembersInjector<DeviceDetailsHolderView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsHolderPresenter> deviceDetailsHolderPresenterProvider,
      Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider) {
    return new DeviceDetailsHolderView_MembersInjector(analyticsProvider, deviceDetailsHolderPresenterProvider, deviceDetailsHolderCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsHolderView instance) {
    // Providers are asked for values only here, so whether repeated injections share objects
    // depends on how each provider is bound.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceDetailsHolderPresenter(instance, deviceDetailsHolderPresenterProvider.get());
    injectDeviceDetailsHolderCoordinator(instance, deviceDetailsHolderCoordinatorProvider.get());
  }

  public static void injectDeviceDetailsHolderPresenter(DeviceDetailsHolderView instance,
      DeviceDetailsHolderPresenter deviceDetailsHolderPresenter) {
    instance.deviceDetailsHolderPresenter = deviceDetailsHolderPresenter;
  }

  public static void injectDeviceDetailsHolderCoordinator(DeviceDetailsHolderView instance,
      DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator) {
    instance.deviceDetailsHolderCoordinator = deviceDetailsHolderCoordinator;
  }
}
