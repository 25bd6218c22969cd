/*
 * Fills a DeviceDetailsView's injected fields from three Providers. injectMembers first sets the
 * analytics field through BaseView_MembersInjector, then the presenter, then the coordinator,
 * calling each Provider.get() once per injection. The static create method builds an injector from
 * the providers. The static inject methods assign single fields, so they can be called without an
 * injector instance. They write the view's package-private fields directly, which is why this
 * class sits in the same package.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceDetailsView_MembersInjector implements MembersInjector<DeviceDetailsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<DeviceDetailsPresenter> deviceDetailsPresenterProvider;

  private final Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider;

  public DeviceDetailsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsPresenter> deviceDetailsPresenterProvider,
      Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceDetailsPresenterProvider = deviceDetailsPresenterProvider;
    this.deviceDetailsCoordinatorProvider = deviceDetailsCoordinatorProvider;
  }

  public static MembersInjector<DeviceDetailsView> create(Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsPresenter> deviceDetailsPresenterProvider,
      Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider) {
    return new DeviceDetailsView_MembersInjector(analyticsProvider, deviceDetailsPresenterProvider, deviceDetailsCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsView instance) {
    // Injection has to happen before onCreate runs, because the view uses the presenter and
    // coordinator there.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceDetailsPresenter(instance, deviceDetailsPresenterProvider.get());
    injectDeviceDetailsCoordinator(instance, deviceDetailsCoordinatorProvider.get());
  }

  public static void injectDeviceDetailsPresenter(DeviceDetailsView instance,
      DeviceDetailsPresenter deviceDetailsPresenter) {
    instance.deviceDetailsPresenter = deviceDetailsPresenter;
  }

  public static void injectDeviceDetailsCoordinator(DeviceDetailsView instance,
      DeviceDetailsCoordinator deviceDetailsCoordinator) {
    instance.deviceDetailsCoordinator = deviceDetailsCoordinator;
  }
}
