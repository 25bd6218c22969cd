/*
 * Fills a ConnectionTestDetailsView's injected fields from three providers. injectMembers sets the
 * analytics field through the base view's injector, then the presenter, then the coordinator,
 * fetching each value from its provider on every call. The view's onCreate reads presenter, so
 * this must run before it.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionTestDetailsView_MembersInjector implements MembersInjector<ConnectionTestDetailsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectionTestDetailsPresenter> presenterProvider;

  private final Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider;

  public ConnectionTestDetailsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestDetailsPresenter> presenterProvider,
      Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.connectionTestDetailsCoordinatorProvider = connectionTestDetailsCoordinatorProvider;
  }

  /**
   * create is equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ConnectionTestDetailsView> create(
      Provider<Analytics> analyticsProvider, Provider<ConnectionTestDetailsPresenter> presenterProvider,
      Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider) {
    return new ConnectionTestDetailsView_MembersInjector(analyticsProvider, presenterProvider, connectionTestDetailsCoordinatorProvider);
  }

  @Override
  public void injectMembers(ConnectionTestDetailsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConnectionTestDetailsCoordinator(instance, connectionTestDetailsCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly from outside the view, which works only because presenter is not
   * private there.
   */
  public static void injectPresenter(ConnectionTestDetailsView instance,
      ConnectionTestDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The same direct assignment for the coordinator; the static form lets a caller inject this one
   * field without building an injector.
   */
  public static void injectConnectionTestDetailsCoordinator(ConnectionTestDetailsView instance,
      ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
    instance.connectionTestDetailsCoordinator = connectionTestDetailsCoordinator;
  }
}
