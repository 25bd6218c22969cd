/*
 * Sets PlacingTipsView's injected fields from three providers: analytics through
 * BaseView_MembersInjector for the base class field, then the presenter, then the coordinator.
 * Each injectMembers call reads every provider once. The view needs both the presenter and the
 * coordinator in place before onViewCreated or any header click.
 */
package com.dorvovex.internetbox.ngti.internal.placingtips;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlacingTipsView_MembersInjector implements MembersInjector<PlacingTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlacingTipsPresenter> placingTipsPresenterProvider;

  private final Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider;

  public PlacingTipsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PlacingTipsPresenter> placingTipsPresenterProvider,
      Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.placingTipsPresenterProvider = placingTipsPresenterProvider;
    this.placingTipsCoordinatorProvider = placingTipsCoordinatorProvider;
  }

  public static MembersInjector<PlacingTipsView> create(Provider<Analytics> analyticsProvider,
      Provider<PlacingTipsPresenter> placingTipsPresenterProvider,
      Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    return new PlacingTipsView_MembersInjector(analyticsProvider, placingTipsPresenterProvider, placingTipsCoordinatorProvider);
  }

  @Override
  public void injectMembers(PlacingTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPlacingTipsPresenter(instance, placingTipsPresenterProvider.get());
    injectPlacingTipsCoordinator(instance, placingTipsCoordinatorProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, which is why this class sits in the
   * view's package; each can inject one field without the other providers.
   */
  public static void injectPlacingTipsPresenter(PlacingTipsView instance,
      PlacingTipsPresenter placingTipsPresenter) {
    instance.placingTipsPresenter = placingTipsPresenter;
  }

  /**
   * Same pattern for the coordinator that the header listeners, the back press and Next all call.
   */
  public static void injectPlacingTipsCoordinator(PlacingTipsView instance,
      PlacingTipsCoordinator placingTipsCoordinator) {
    instance.placingTipsCoordinator = placingTipsCoordinator;
  }
}
