/*
 * Dagger members injector for the icon-list fragment. It fills the base view's Analytics field
 * first, then this view's presenter and coordinator, drawing each from its provider on every
 * injectMembers call. The static inject methods set a single field directly.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class FullDetailsIconListView_MembersInjector implements MembersInjector<FullDetailsIconListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDetailsIconListPresenter> iconsListPresenterProvider;

  private final Provider<FullDetailsIconListCoordinator> iconsListCoordinatorProvider;

  public FullDetailsIconListView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<FullDetailsIconListPresenter> iconsListPresenterProvider,
      Provider<FullDetailsIconListCoordinator> iconsListCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.iconsListPresenterProvider = iconsListPresenterProvider;
    this.iconsListCoordinatorProvider = iconsListCoordinatorProvider;
  }

  public static MembersInjector<FullDetailsIconListView> create(
      Provider<Analytics> analyticsProvider,
      Provider<FullDetailsIconListPresenter> iconsListPresenterProvider,
      Provider<FullDetailsIconListCoordinator> iconsListCoordinatorProvider) {
    return new FullDetailsIconListView_MembersInjector(analyticsProvider, iconsListPresenterProvider, iconsListCoordinatorProvider);
  }

  @Override
  public void injectMembers(FullDetailsIconListView instance) {
    // Base-class field first, then this class's fields; each provider is asked again for every
    // injection.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Resolving the presenter runs its factory, which reads getTopologyNodeViewItem from the
    // provided view, so that device should be set before injection.
    injectIconsListPresenter(instance, iconsListPresenterProvider.get());
    injectIconsListCoordinator(instance, iconsListCoordinatorProvider.get());
  }

  public static void injectIconsListPresenter(FullDetailsIconListView instance,
      FullDetailsIconListPresenter iconsListPresenter) {
    // Assigns the package-private field directly; making that field private would break this
    // assignment.
    instance.iconsListPresenter = iconsListPresenter;
  }

  public static void injectIconsListCoordinator(FullDetailsIconListView instance,
      FullDetailsIconListCoordinator iconsListCoordinator) {
    instance.iconsListCoordinator = iconsListCoordinator;
  }
}
