/*
 * Fills a WlanTestSuggestionWlanRangeView's injected fields from three providers, in the order
 * analytics, coordinator, presenter. The analytics field belongs to the base view and is set
 * through BaseView_MembersInjector, while the coordinator and presenter are assigned directly to
 * the view's non-private fields. Providers are asked again on each injectMembers call, so sharing
 * of instances between screens follows the providers' own scoping.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionWlanRangeView_MembersInjector
    implements MembersInjector<WlanTestSuggestionWlanRangeView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionWlanRangeView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WlanTestSuggestionWlanRangeView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    return new WlanTestSuggestionWlanRangeView_MembersInjector(
        analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionWlanRangeView instance) {
    // The base-class field is set first, through the base injector, since this class has no setter
    // for it.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so other injection code can set one field alone. Any value, null included, is assigned
   * as given.
   */
  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionWlanRangeView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  public static void injectPresenter(
      WlanTestSuggestionWlanRangeView instance, WlanTestSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
