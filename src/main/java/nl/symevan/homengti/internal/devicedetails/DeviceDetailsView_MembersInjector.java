/*
 * Sets the injected fields of a DeviceDetailsView from the three providers it receives.
 * injectMembers first fills the analytics field through BaseView_MembersInjector, then sets the
 * presenter and the coordinator. The static setters write package-private fields directly, which
 * is why the view leaves them unprivate.
 */
package nl.symevan.homengti.internal.devicedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  public static MembersInjector<DeviceDetailsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsPresenter> deviceDetailsPresenterProvider,
      Provider<DeviceDetailsCoordinator> deviceDetailsCoordinatorProvider) {
    return new DeviceDetailsView_MembersInjector(
        analyticsProvider, deviceDetailsPresenterProvider, deviceDetailsCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsView instance) {
    // Each provider's get is called once for each injection, so the view receives whatever
    // instance the provider supplies at that moment.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceDetailsPresenter(instance, deviceDetailsPresenterProvider.get());
    injectDeviceDetailsCoordinator(instance, deviceDetailsCoordinatorProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example to give a view another presenter.
   */
  public static void injectDeviceDetailsPresenter(
      DeviceDetailsView instance, DeviceDetailsPresenter deviceDetailsPresenter) {
    instance.deviceDetailsPresenter = deviceDetailsPresenter;
  }

  public static void injectDeviceDetailsCoordinator(
      DeviceDetailsView instance, DeviceDetailsCoordinator deviceDetailsCoordinator) {
    instance.deviceDetailsCoordinator = deviceDetailsCoordinator;
  }
}
