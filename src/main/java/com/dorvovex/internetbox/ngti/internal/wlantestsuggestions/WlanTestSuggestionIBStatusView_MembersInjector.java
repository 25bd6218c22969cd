/*
 * Sets the three injected fields of a WlanTestSuggestionIBStatusView. Analytics goes through the
 * shared BaseView injector, and the suggestions coordinator and presenter go through this class's
 * static setters. The constructor and create only hold the providers, and values are fetched only
 * when injectMembers runs.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionIBStatusView_MembersInjector implements MembersInjector<WlanTestSuggestionIBStatusView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionIBStatusView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WlanTestSuggestionIBStatusView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    return new WlanTestSuggestionIBStatusView_MembersInjector(analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionIBStatusView instance) {
    // The base-class field is set ahead of the subclass fields. Each provider's get() is called
    // once per injectMembers call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the view must keep that field non-private and
   * inside this package.
   */
  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionIBStatusView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  /**
   * A plain assignment with no check, so the value from the presenter provider is stored as it is,
   * null included.
   */
  public static void injectPresenter(WlanTestSuggestionIBStatusView instance,
      WlanTestSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
