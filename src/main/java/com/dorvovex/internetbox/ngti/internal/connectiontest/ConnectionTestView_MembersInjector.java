/*
 * Fills the injected fields of a ConnectionTestView: analytics through the base view injector,
 * then the presenter and the coordinator, each taken from its provider on every injectMembers
 * call.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionTestView_MembersInjector implements MembersInjector<ConnectionTestView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectionTestPresenter> connectionTestPresenterProvider;

  private final Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ConnectionTestView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestPresenter> connectionTestPresenterProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.connectionTestPresenterProvider = connectionTestPresenterProvider;
    this.connectionTestCoordinatorProvider = connectionTestCoordinatorProvider;
  }

  public static MembersInjector<ConnectionTestView> create(Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestPresenter> connectionTestPresenterProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    return new ConnectionTestView_MembersInjector(analyticsProvider, connectionTestPresenterProvider, connectionTestCoordinatorProvider);
  }

  @Override
  public void injectMembers(ConnectionTestView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectConnectionTestPresenter(instance, connectionTestPresenterProvider.get());
    injectConnectionTestCoordinator(instance, connectionTestCoordinatorProvider.get());
  }

  /**
   * Static setters write the package-private fields directly and can be called without an injector
   * instance.
   */
  public static void injectConnectionTestPresenter(ConnectionTestView instance,
      ConnectionTestPresenter connectionTestPresenter) {
    instance.connectionTestPresenter = connectionTestPresenter;
  }

  public static void injectConnectionTestCoordinator(ConnectionTestView instance,
      ConnectionTestCoordinator connectionTestCoordinator) {
    instance.connectionTestCoordinator = connectionTestCoordinator;
  }
}
