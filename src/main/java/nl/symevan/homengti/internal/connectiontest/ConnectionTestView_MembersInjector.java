/*
 * Fills the injected fields of a ConnectionTestView: first the analytics field declared on the
 * base view, then the presenter and the coordinator. Each field gets a value from its provider on
 * every injectMembers call, and the static inject methods let other code set a single field
 * directly.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ConnectionTestView_MembersInjector implements MembersInjector<ConnectionTestView> {
  /**
   * Providers are held instead of values, so each injection asks for its instances at that moment.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ConnectionTestPresenter> connectionTestPresenterProvider;

  private final Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider;

  public ConnectionTestView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestPresenter> connectionTestPresenterProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.connectionTestPresenterProvider = connectionTestPresenterProvider;
    this.connectionTestCoordinatorProvider = connectionTestCoordinatorProvider;
  }

  public static MembersInjector<ConnectionTestView> create(
      Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestPresenter> connectionTestPresenterProvider,
      Provider<ConnectionTestCoordinator> connectionTestCoordinatorProvider) {
    return new ConnectionTestView_MembersInjector(analyticsProvider, connectionTestPresenterProvider, connectionTestCoordinatorProvider);
  }

  @Override
  public void injectMembers(ConnectionTestView instance) {
    // The base view's analytics field is set through the base class injector, before the fields of
    // this subclass.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectConnectionTestPresenter(instance, connectionTestPresenterProvider.get());
    injectConnectionTestCoordinator(instance, connectionTestCoordinatorProvider.get());
  }

  /**
   * The view's fields are package-private and written directly, so this helper must stay in the
   * same package as ConnectionTestView.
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
