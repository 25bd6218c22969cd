/*
 * Fills a FullDeviceLoadingView's injected fields. Analytics goes through the base view's
 * injector, then the presenter and coordinator are assigned directly. Each injectMembers call asks
 * all three providers afresh. The static methods let a caller set a single field on its own.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDeviceLoadingView_MembersInjector implements MembersInjector<FullDeviceLoadingView> {
  /**
   * Supplies the analytics field, which is declared on the base view.
   */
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

  /**
   * Wraps the three providers without resolving any of them.
   */
  public static MembersInjector<FullDeviceLoadingView> create(Provider<Analytics> analyticsProvider,
      Provider<FullDeviceLoadingPresenter> fullDeviceLoadingPresenterProvider,
      Provider<FullDeviceLoadingCoordinator> fullDeviceLoadingCoordinatorProvider) {
    return new FullDeviceLoadingView_MembersInjector(analyticsProvider, fullDeviceLoadingPresenterProvider, fullDeviceLoadingCoordinatorProvider);
  }

  @Override
  public void injectMembers(FullDeviceLoadingView instance) {
    // Base-class field first, then the fields declared on this view.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFullDeviceLoadingPresenter(instance, fullDeviceLoadingPresenterProvider.get());
    injectFullDeviceLoadingCoordinator(instance, fullDeviceLoadingCoordinatorProvider.get());
  }

  public static void injectFullDeviceLoadingPresenter(FullDeviceLoadingView instance,
      FullDeviceLoadingPresenter fullDeviceLoadingPresenter) {
    // Direct assignment works because the field is package-private in the same package.
    instance.fullDeviceLoadingPresenter = fullDeviceLoadingPresenter;
  }

  public static void injectFullDeviceLoadingCoordinator(FullDeviceLoadingView instance,
      FullDeviceLoadingCoordinator fullDeviceLoadingCoordinator) {
    // Overwrites any earlier value; nothing prevents a second injection.
    instance.fullDeviceLoadingCoordinator = fullDeviceLoadingCoordinator;
  }
}
