/*
 * Field injection for ConnectTVBoxView: injectMembers takes one value from each of the three
 * providers and writes it into the view. The analytics field is set through BaseView's own
 * injector, and the presenter and coordinator fields are set directly. The static inject methods
 * let other code set a single field.
 */
package nl.symevan.homengti.internal.connecttvbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ConnectTVBoxView_MembersInjector implements MembersInjector<ConnectTVBoxView> {
  private final Provider<Analytics> analyticsProvider;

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
    // The base-class field is set before the subclass fields, and each provider is queried once
    // per injectMembers call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectConnectTVBoxPresenter(instance, connectTVBoxPresenterProvider.get());
    injectConnectTVBoxCoordinator(instance, connectTVBoxCoordinatorProvider.get());
  }

  public static void injectConnectTVBoxPresenter(ConnectTVBoxView instance,
      ConnectTVBoxPresenter connectTVBoxPresenter) {
    // Direct assignment works because the field is package-private and this class is in the same
    // package.
    instance.connectTVBoxPresenter = connectTVBoxPresenter;
  }

  public static void injectConnectTVBoxCoordinator(ConnectTVBoxView instance,
      ConnectTVBoxCoordinator connectTVBoxCoordinator) {
    // There is no null check; whatever the caller passes is stored as is.
    instance.connectTVBoxCoordinator = connectTVBoxCoordinator;
  }
}
