/*
 * Dagger members injector that fills the holder view's @Inject fields. injectMembers first sets
 * the Analytics field through the base view's injector, then the presenter, then the coordinator.
 * Each value is taken from its provider at the moment of injection. The static inject methods
 * write the package-private fields directly, so those fields cannot be private in the view.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  public static MembersInjector<DeviceDetailsHolderView> create(
      Provider<Analytics> analyticsProvider,
      Provider<DeviceDetailsHolderPresenter> deviceDetailsHolderPresenterProvider,
      Provider<DeviceDetailsHolderCoordinator> deviceDetailsHolderCoordinatorProvider) {
    return new DeviceDetailsHolderView_MembersInjector(analyticsProvider, deviceDetailsHolderPresenterProvider, deviceDetailsHolderCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceDetailsHolderView instance) {
    // Base-class fields are filled before the subclass's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The presenter provider is resolved while this view instance is being injected, and the
    // module builds the presenter from the view, so the view must already be the one bound in the
    // graph.
    injectDeviceDetailsHolderPresenter(instance, deviceDetailsHolderPresenterProvider.get());
    injectDeviceDetailsHolderCoordinator(instance, deviceDetailsHolderCoordinatorProvider.get());
  }

  public static void injectDeviceDetailsHolderPresenter(
      DeviceDetailsHolderView instance, DeviceDetailsHolderPresenter deviceDetailsHolderPresenter) {
    instance.deviceDetailsHolderPresenter = deviceDetailsHolderPresenter;
  }

  public static void injectDeviceDetailsHolderCoordinator(
      DeviceDetailsHolderView instance,
      DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator) {
    instance.deviceDetailsHolderCoordinator = deviceDetailsHolderCoordinator;
  }
}
