/*
 * Fills the injectable fields of a FullDeviceLoadingView from three providers. injectMembers takes
 * one value from each provider. It passes the analytics value to BaseView_MembersInjector first,
 * so the base-class field is set before the presenter and coordinator fields. The static inject
 * methods assign the view's fields directly, so those fields must be visible inside this package.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDeviceLoadingView_MembersInjector implements MembersInjector<FullDeviceLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDeviceLoadingPresenter> fullDeviceLoadingPresenterProvider;

  private final Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider;

  public FullDeviceLoadingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceLoadingPresenter> fullDeviceLoadingPresenterProvider,
      Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fullDeviceLoadingPresenterProvider = fullDeviceLoadingPresenterProvider;
    this.fullDeviceLoadingCoordinatorProvider = fullDeviceLoadingCoordinatorProvider;
  }

  public static MembersInjector<FullDeviceLoadingView> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullDeviceLoadingPresenter> fullDeviceLoadingPresenterProvider,
      Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider) {
    return new FullDeviceLoadingView_MembersInjector(analyticsProvider, fullDeviceLoadingPresenterProvider, fullDeviceLoadingCoordinatorProvider);
  }

  @Override
  public void injectMembers(FullDeviceLoadingView instance) {
    // Each call asks every provider again, so whether the view gets a shared instance or a new one
    // depends on how that provider was bound.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFullDeviceLoadingPresenter(instance, fullDeviceLoadingPresenterProvider.get());
    injectFullDeviceLoadingCoordinator(instance, fullDeviceLoadingCoordinatorProvider.get());
  }

  /**
   * Public and static, so a caller can set only this field without running the full injection.
   */
  public static void injectFullDeviceLoadingPresenter(FullDeviceLoadingView instance,
      FullDeviceLoadingPresenter fullDeviceLoadingPresenter) {
    instance.fullDeviceLoadingPresenter = fullDeviceLoadingPresenter;
  }

  public static void injectFullDeviceLoadingCoordinator(FullDeviceLoadingView instance,
      FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator) {
    instance.fullDeviceLoadingCoordinator = fullDeviceLoadingCoordinator;
  }
}
