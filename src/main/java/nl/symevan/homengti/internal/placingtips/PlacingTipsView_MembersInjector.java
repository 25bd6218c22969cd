/*
 * Dagger MembersInjector for PlacingTipsView. injectMembers sets the base Analytics field through
 * BaseView_MembersInjector, then the presenter, then the coordinator. Each provider's get is
 * called once per injection. The static setters write the view's package-visible fields directly,
 * which keeps this class in the same package.
 */
package nl.symevan.homengti.internal.placingtips;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  public static MembersInjector<PlacingTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<PlacingTipsPresenter> placingTipsPresenterProvider,
      Provider<PlacingTipsCoordinator> placingTipsCoordinatorProvider) {
    return new PlacingTipsView_MembersInjector(analyticsProvider, placingTipsPresenterProvider, placingTipsCoordinatorProvider);
  }

  @Override
  public void injectMembers(PlacingTipsView instance) {
    // Fills the base-class field before the two subclass fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPlacingTipsPresenter(instance, placingTipsPresenterProvider.get());
    injectPlacingTipsCoordinator(instance, placingTipsCoordinatorProvider.get());
  }

  /**
   * Static so any injection code can set the presenter without an injector instance.
   */
  public static void injectPlacingTipsPresenter(PlacingTipsView instance,
      PlacingTipsPresenter placingTipsPresenter) {
    instance.placingTipsPresenter = placingTipsPresenter;
  }

  /**
   * Static setter for the coordinator field, used in the same way as the presenter setter.
   */
  public static void injectPlacingTipsCoordinator(PlacingTipsView instance,
      PlacingTipsCoordinator placingTipsCoordinator) {
    instance.placingTipsCoordinator = placingTipsCoordinator;
  }
}
