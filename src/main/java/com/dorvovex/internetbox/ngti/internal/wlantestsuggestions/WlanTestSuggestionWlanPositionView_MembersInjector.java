/*
 * Fills the injectable fields of a WlanTestSuggestionWlanPositionView from three providers: the
 * analytics object through the base view's injector, then the suggestions coordinator and the
 * presenter through this class's static helpers. Each injectMembers call asks every provider for a
 * value with get(), and the static helpers can also be used alone to set one field.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionWlanPositionView_MembersInjector implements MembersInjector<WlanTestSuggestionWlanPositionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionWlanPositionView_MembersInjector(Provider<Analytics> analyticsProvider,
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
    return new WlanTestSuggestionWlanPositionView_MembersInjector(analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionWlanPositionView instance) {
    // The analytics field inherited from the base view is set first, before the fields declared on
    // this view.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionWlanPositionView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    // Assigns the view's package-private field directly, so that field cannot be made private
    // without breaking this helper.
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  public static void injectPresenter(WlanTestSuggestionWlanPositionView instance,
      WlanTestSuggestionPresenter presenter) {
    // Replaces any presenter already on the instance, with no null check.
    instance.presenter = presenter;
  }
}
