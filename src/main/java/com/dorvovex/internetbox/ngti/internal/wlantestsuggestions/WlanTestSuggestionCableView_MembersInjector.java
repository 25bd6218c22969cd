/*
 * Sets the three injected fields of a WlanTestSuggestionCableView. Analytics goes through the
 * shared BaseView injector, and the suggestions coordinator and presenter go through this class's
 * static setters. The constructor and create only store the providers, and nothing is fetched from
 * them until injectMembers runs.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionCableView_MembersInjector implements MembersInjector<WlanTestSuggestionCableView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionCableView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WlanTestSuggestionCableView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    return new WlanTestSuggestionCableView_MembersInjector(analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionCableView instance) {
    // The base-class field is set first, then the subclass fields. Each provider's get() is called
    // once per injectMembers call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the view's field must stay non-private and in
   * this package.
   */
  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionCableView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  /**
   * A plain field assignment with no check, so whatever the presenter provider yields is stored as
   * it is, null included.
   */
  public static void injectPresenter(WlanTestSuggestionCableView instance,
      WlanTestSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
