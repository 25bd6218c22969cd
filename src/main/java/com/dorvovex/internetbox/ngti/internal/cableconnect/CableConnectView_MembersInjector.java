/*
 * Dagger members injector for CableConnectView. It holds providers for analytics, the presenter
 * and the coordinator, and injectMembers fills the matching fields of a view. Analytics goes
 * through BaseView's own injector, and the two screen fields go through the static helpers here,
 * which assign the package-private fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CableConnectView_MembersInjector implements MembersInjector<CableConnectView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CableConnectPresenter> cableConnectPresenterProvider;

  private final Provider<CableConnectCoordinator> cableConnectCoordinatorProvider;

  public CableConnectView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<CableConnectPresenter> cableConnectPresenterProvider,
      Provider<CableConnectCoordinator> cableConnectCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cableConnectPresenterProvider = cableConnectPresenterProvider;
    this.cableConnectCoordinatorProvider = cableConnectCoordinatorProvider;
  }

  public static MembersInjector<CableConnectView> create(
      Provider<Analytics> analyticsProvider,
      Provider<CableConnectPresenter> cableConnectPresenterProvider,
      Provider<CableConnectCoordinator> cableConnectCoordinatorProvider) {
    return new CableConnectView_MembersInjector(
        analyticsProvider, cableConnectPresenterProvider, cableConnectCoordinatorProvider);
  }

  /**
   * Fills the base-class analytics field first, then the presenter, then the coordinator. Each
   * provider is queried on every injection, so whether views share instances depends on the
   * providers passed in.
   */
  @Override
  public void injectMembers(CableConnectView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectCableConnectPresenter(instance, cableConnectPresenterProvider.get());
    injectCableConnectCoordinator(instance, cableConnectCoordinatorProvider.get());
  }

  /**
   * Works only because the target field is package-private and this class is in the same package.
   * Other generated code can use it to set this single field.
   */
  public static void injectCableConnectPresenter(
      CableConnectView instance, CableConnectPresenter cableConnectPresenter) {
    instance.cableConnectPresenter = cableConnectPresenter;
  }

  public static void injectCableConnectCoordinator(
      CableConnectView instance, CableConnectCoordinator cableConnectCoordinator) {
    instance.cableConnectCoordinator = cableConnectCoordinator;
  }
}
