/*
 * Fills the injectable fields of a FullDeviceListView from four providers. A call to injectMembers
 * first sets the analytics field through the base view's injector, then sets the presenter,
 * coordinator and client fields, each taken from its provider at call time. The static inject
 * methods each write one field and can be called on their own.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDeviceListView_MembersInjector implements MembersInjector<FullDeviceListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDeviceListPresenter> deviceListPresenterProvider;

  private final Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider;

  private final Provider<NHClient> nhClientProvider;

  /**
   * The providers are only stored here; no dependency is fetched until injectMembers runs.
   */
  public FullDeviceListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceListPresenter> deviceListPresenterProvider,
      Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider,
      Provider<NHClient> nhClientProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deviceListPresenterProvider = deviceListPresenterProvider;
    this.deviceListCoordinatorProvider = deviceListCoordinatorProvider;
    this.nhClientProvider = nhClientProvider;
  }

  public static MembersInjector<FullDeviceListView> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullDeviceListPresenter> deviceListPresenterProvider,
      Provider<FullDeviceListCoordinator> deviceListCoordinatorProvider,
      Provider<NHClient> nhClientProvider) {
    return new FullDeviceListView_MembersInjector(analyticsProvider, deviceListPresenterProvider, deviceListCoordinatorProvider, nhClientProvider);
  }

  @Override
  public void injectMembers(FullDeviceListView instance) {
    // Each provider is asked once per call, so a provider that hands out new instances gives every
    // injected view its own presenter, coordinator or client.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceListPresenter(instance, deviceListPresenterProvider.get());
    injectDeviceListCoordinator(instance, deviceListCoordinatorProvider.get());
    injectNhClient(instance, nhClientProvider.get());
  }

  /**
   * These static setters assign the view's fields directly, so those fields must stay visible to
   * this package and must not be private.
   */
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
