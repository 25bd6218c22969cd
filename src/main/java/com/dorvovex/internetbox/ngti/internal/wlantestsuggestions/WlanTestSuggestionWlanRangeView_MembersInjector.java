/*
 * Sets the injectable fields of a WlanTestSuggestionWlanRangeView from three providers.
 * injectMembers first sets the base view's analytics through the base injector, then the
 * coordinator and the presenter through this class's static helpers. Each call asks every provider
 * for a value again, and the helpers can also set a single field on their own.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionWlanRangeView_MembersInjector implements MembersInjector<WlanTestSuggestionWlanRangeView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionWlanRangeView_MembersInjector(Provider<Analytics> analyticsProvider,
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
    return new WlanTestSuggestionWlanRangeView_MembersInjector(analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionWlanRangeView instance) {
    // The inherited analytics field comes first, then the two fields declared on the range view.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectWlanTestSuggestionsCoordinator(WlanTestSuggestionWlanRangeView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    // Writes the view's package-private field directly, so the field has to stay visible within
    // this package.
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  public static void injectPresenter(WlanTestSuggestionWlanRangeView instance,
      WlanTestSuggestionPresenter presenter) {
    // Any presenter already set on the instance is replaced, with no null check.
    instance.presenter = presenter;
  }
}
