/*
 * Fills the injectable fields of a DeviceUnpairView from three providers. injectMembers first
 * passes the Analytics instance to the base view's injector, then writes a presenter and a
 * coordinator directly into the view's own fields. Each call asks every provider for a value
 * through get(), so whether views share instances depends on how those providers are scoped. The
 * static inject methods let a caller set one field without the others.
 */
package nl.symevan.homengti.internal.deviceunpair;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class DeviceUnpairView_MembersInjector implements MembersInjector<DeviceUnpairView> {
  /**
   * One provider per injected field, kept for the injector's lifetime and queried again on every
   * injectMembers call.
   */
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
   * Factory that only passes the three providers to the constructor.
   */
  public static MembersInjector<DeviceUnpairView> create(
      Provider<Analytics> analyticsProvider, 
      Provider<DeviceUnpairPresenter> deviceUnpairPresenterProvider, 
      Provider<DeviceUnpairCoordinator> deviceUnpairCoordinatorProvider) {
    return new DeviceUnpairView_MembersInjector(analyticsProvider, deviceUnpairPresenterProvider, deviceUnpairCoordinatorProvider);
  }

  @Override
  public void injectMembers(DeviceUnpairView instance) {
    // Analytics is a field of the base view, so it goes through the base view's injector rather
    // than a direct field write here.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectDeviceUnpairPresenter(instance, deviceUnpairPresenterProvider.get());
    injectDeviceUnpairCoordinator(instance, deviceUnpairCoordinatorProvider.get());
  }

  public static void injectDeviceUnpairPresenter(DeviceUnpairView instance,
      DeviceUnpairPresenter deviceUnpairPresenter) {
    instance.deviceUnpairPresenter = deviceUnpairPresenter;
  }

  public static void injectDeviceUnpairCoordinator(DeviceUnpairView instance,
      DeviceUnpairCoordinator deviceUnpairCoordinator) {
    instance.deviceUnpairCoordinator = deviceUnpairCoordinator;
  }
}
