/*
 * Fills a WlanTestSuggestionWlanPositionView's injected fields from three providers. injectMembers
 * fetches analytics, then the coordinator, then the presenter. Analytics is set through the base
 * view injector and the other two by direct field assignment, which is why those view fields are
 * not private. Every call asks each provider afresh, so whether screens share a coordinator or
 * presenter depends on how those providers are scoped.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class WlanTestSuggestionWlanPositionView_MembersInjector
    implements MembersInjector<WlanTestSuggestionWlanPositionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionWlanPositionView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WlanTestSuggestionWlanPositionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    return new WlanTestSuggestionWlanPositionView_MembersInjector(
        analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionWlanPositionView instance) {
    // Analytics lives on the base view, so its setter comes from BaseView_MembersInjector rather
    // than this class.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static setters let other injection code set a single field without building a whole injector.
   * They assign whatever is passed, including null.
   */
  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionWlanPositionView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  public static void injectPresenter(
      WlanTestSuggestionWlanPositionView instance, WlanTestSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
