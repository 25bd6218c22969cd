/*
 * Injects the view's fields. Analytics comes from the base view's injector, followed by the
 * presenter and the coordinator from their providers. Each provider is resolved on every
 * injectMembers call, so the scope of each binding decides whether instances are shared. The
 * static inject methods write the package-visible fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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

  public static MembersInjector<FullDetailsIconListView> create(Provider<Analytics> analyticsProvider,
      Provider<FullDetailsIconListPresenter> iconsListPresenterProvider,
      Provider<FullDetailsIconListCoordinator> iconsListCoordinatorProvider) {
    return new FullDetailsIconListView_MembersInjector(analyticsProvider, iconsListPresenterProvider, iconsListCoordinatorProvider);
  }

  @Override
  public void injectMembers(FullDetailsIconListView instance) {
    // The base view's field is set first, through its own injector, before the fields this class
    // adds.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectIconsListPresenter(instance, iconsListPresenterProvider.get());
    injectIconsListCoordinator(instance, iconsListCoordinatorProvider.get());
  }

  /**
   * The static setters need the fields to stay package-visible, since they assign them directly.
   */
  public static void injectIconsListPresenter(FullDetailsIconListView instance,
      FullDetailsIconListPresenter iconsListPresenter) {
    instance.iconsListPresenter = iconsListPresenter;
  }

  public static void injectIconsListCoordinator(FullDetailsIconListView instance,
      FullDetailsIconListCoordinator iconsListCoordinator) {
    instance.iconsListCoordinator = iconsListCoordinator;
  }
}
