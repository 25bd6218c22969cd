/*
 * Fills a ConnectTVBoxView's injected fields from three providers. The base view's analytics field
 * is set first, then the presenter and the coordinator. The static inject methods let other
 * injectors set each field on its own.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectTVBoxView_MembersInjector implements MembersInjector<ConnectTVBoxView> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * This provider supplies the presenter the view reads in initHeaderFooter, onBackPressed and
   * elsewhere.
   */
  private final Provider<ConnectTVBoxPresenter> connectTVBoxPresenterProvider;

  private final Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider;

  public ConnectTVBoxView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ConnectTVBoxPresenter> connectTVBoxPresenterProvider,
      Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.connectTVBoxPresenterProvider = connectTVBoxPresenterProvider;
    this.connectTVBoxCoordinatorProvider = connectTVBoxCoordinatorProvider;
  }

  public static MembersInjector<ConnectTVBoxView> create(Provider<Analytics> analyticsProvider,
      Provider<ConnectTVBoxPresenter> connectTVBoxPresenterProvider,
      Provider<ConnectTVBoxCoordinator> connectTVBoxCoordinatorProvider) {
    return new ConnectTVBoxView_MembersInjector(analyticsProvider, connectTVBoxPresenterProvider, connectTVBoxCoordinatorProvider);
  }

  @Override
  public void injectMembers(ConnectTVBoxView instance) {
    // Base-class injection goes first, so analytics is set before the subclass fields. Each call
    // to injectMembers asks every provider for a value again.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectConnectTVBoxPresenter(instance, connectTVBoxPresenterProvider.get());
    injectConnectTVBoxCoordinator(instance, connectTVBoxCoordinatorProvider.get());
  }

  public static void injectConnectTVBoxPresenter(ConnectTVBoxView instance,
      ConnectTVBoxPresenter connectTVBoxPresenter) {
    // The assignment is direct to the package-visible field. That is why this injector must sit in
    // the same package as the view.
    instance.connectTVBoxPresenter = connectTVBoxPresenter;
  }

  public static void injectConnectTVBoxCoordinator(ConnectTVBoxView instance,
      ConnectTVBoxCoordinator connectTVBoxCoordinator) {
    instance.connectTVBoxCoordinator = connectTVBoxCoordinator;
  }
}
