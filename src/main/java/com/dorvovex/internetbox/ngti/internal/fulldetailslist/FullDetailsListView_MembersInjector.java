/*
 * Fills FullDetailsListView's injected fields from three providers. Analytics goes through the
 * base view's injector, while the presenter and coordinator fields are assigned directly. Each
 * injectMembers call takes a new get() from every provider, so whether instances are shared
 * depends on how the providers are scoped.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDetailsListView_MembersInjector implements MembersInjector<FullDetailsListView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<FullDetailsListPresenter> fullDetailsListPresenterProvider;

  private final Provider<FullDetailsListCoordinator> fullDetailsListCoordinatorProvider;

  public FullDetailsListView_MembersInjector(
      Provider<Analytics> analyticsProvider,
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
    // Must run before onCreate, because onCreate registers observers on the presenter straight
    // away.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectFullDetailsListPresenter(instance, fullDetailsListPresenterProvider.get());
    injectFullDetailsListCoordinator(instance, fullDetailsListCoordinatorProvider.get());
  }

  /**
   * The static setters write the fields directly, so those fields must remain visible to this
   * package rather than private.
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
