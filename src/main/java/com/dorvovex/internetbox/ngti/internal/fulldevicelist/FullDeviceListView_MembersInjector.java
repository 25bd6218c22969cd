/*
 * Fills the injected fields of a FullDeviceListView from four providers. injectMembers calls each
 * provider once per call. It sets analytics through the base view's injector first, then the
 * presenter, coordinator and client fields. Each static inject method writes one field directly,
 * so the view's fields must be visible from this package.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDeviceListView_MembersInjector implements MembersInjector<FullDeviceListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDeviceListPresenter> deviceListPresenterProvider;

  private final Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider;

  private final Provider<NHClient> nhClientProvider;

  public FullDeviceListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceListPresenter> deviceListPresenterProvider,
      Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider,
      Provider<NHClient> nhClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceListPresenterProvider = deviceListPresenterProvider;
    this.deviceListCoordinatorProvider = deviceListCoordinatorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<FullDeviceListView> create(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceListPresenter> deviceListPresenterProvider,
      Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider,
      Provider<NHClient> nhClientProvider) {
    return new FullDeviceListView_MembersInjector(analyticsProvider, deviceListPresenterProvider, deviceListCoordinatorProvider, nhClientProvider);
  }

  @Override
  public void injectMembers(FullDeviceListView instance) {
    // The base view's field is set before this class's own fields, so the base part of the view is
    // filled first.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListPresenter(instance, deviceListPresenterProvider.get());
    injectDeviceListCoordinator(instance, deviceListCoordinatorProvider.get());
    injectNhClient(instance, nhClientProvider.get());
  }

  public static void injectDeviceListPresenter(FullDeviceListView instance,
      FullDeviceListPresenter deviceListPresenter) {
    instance.deviceListPresenter = deviceListPresenter;
  }

  public static void injectDeviceListCoordinator(FullDeviceListView instance,
      FullDeviceListCoordinator deviceListCoordinator) {
    instance.deviceListCoordinator = deviceListCoordinator;
  }

  public static void injectNhClient(FullDeviceListView instance, NHClient nhClient) {
    instance.nhClient = nhClient;
  }
}
