/*
 * Supplies ConnectionTestDetailsView's injected dependencies. The injector keeps one Provider per
 * dependency, and each injectMembers call takes a value from every provider and writes it into the
 * view. The analytics field belongs to the base view, so it is set through
 * BaseView_MembersInjector first, followed by the presenter and the coordinator.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
   * A static factory equivalent to the constructor that returns the interface type.
   */
  public static MembersInjector<ConnectionTestDetailsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<ConnectionTestDetailsPresenter> presenterProvider,
      Provider<ConnectionTestDetailsCoordinator> connectionTestDetailsCoordinatorProvider) {
    return new ConnectionTestDetailsView_MembersInjector(analyticsProvider, presenterProvider, connectionTestDetailsCoordinatorProvider);
  }

  /**
   * The view's onCreate dereferences presenter, so this has to run before it.
   */
  @Override
  public void injectMembers(ConnectionTestDetailsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectConnectionTestDetailsCoordinator(instance, connectionTestDetailsCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so the view's presenter and coordinator fields must stay visible
   * within this package.
   */
  public static void injectPresenter(ConnectionTestDetailsView instance,
      ConnectionTestDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConnectionTestDetailsCoordinator(ConnectionTestDetailsView instance,
      ConnectionTestDetailsCoordinator connectionTestDetailsCoordinator) {
    instance.connectionTestDetailsCoordinator = connectionTestDetailsCoordinator;
  }
}
