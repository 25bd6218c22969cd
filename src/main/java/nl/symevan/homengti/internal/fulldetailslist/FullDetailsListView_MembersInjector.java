/*
 * Fills the three injected fields of FullDetailsListView from their providers. injectMembers takes
 * one value from each provider and writes analytics through the base view's injector, then the
 * presenter and the coordinator through the static setters below. The view reads the presenter in
 * onCreate, so this must run before that.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDetailsListView_MembersInjector implements MembersInjector<FullDetailsListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDetailsListPresenter> fullDetailsListPresenterProvider;

  private final Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider;

  public FullDetailsListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDetailsListPresenter> fullDetailsListPresenterProvider,
      Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fullDetailsListPresenterProvider = fullDetailsListPresenterProvider;
    this.fullDetailsListCoordinatorProvider = fullDetailsListCoordinatorProvider;
  }

  public static MembersInjector<FullDetailsListView> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullDetailsListPresenter> fullDetailsListPresenterProvider,
      Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider) {
    return new FullDetailsListView_MembersInjector(analyticsProvider, fullDetailsListPresenterProvider, fullDetailsListCoordinatorProvider);
  }

  @Override
  public void injectMembers(FullDetailsListView instance) {
    // Each call takes a fresh get() from every provider; whether that yields a new or a shared
    // object depends on how the provider is set up.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFullDetailsListPresenter(instance, fullDetailsListPresenterProvider.get());
    injectFullDetailsListCoordinator(instance, fullDetailsListCoordinatorProvider.get());
  }

  /**
   * Static and writing straight to a package-private field, which is why this class sits in the
   * view's package.
   */
  public static void injectFullDetailsListPresenter(FullDetailsListView instance,
      FullDetailsListPresenter fullDetailsListPresenter) {
    instance.fullDetailsListPresenter = fullDetailsListPresenter;
  }

  public static void injectFullDetailsListCoordinator(FullDetailsListView instance,
      FullDetailsListCoordinator fullDetailsListCoordinator) {
    instance.fullDetailsListCoordinator = fullDetailsListCoordinator;
  }
}
