/*
 * Sets the three injected fields of a WlanTestSuggestionIBPositionView. Analytics goes through the
 * shared BaseView injector, and the suggestions coordinator and presenter go through this class's
 * static setters. The constructor and create only keep the providers, and each provider is read
 * only inside injectMembers.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionIBPositionView_MembersInjector implements MembersInjector<WlanTestSuggestionIBPositionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider;

  private final Provider<WlanTestSuggestionPresenter> presenterProvider;

  public WlanTestSuggestionIBPositionView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestSuggestionsCoordinatorProvider = wlanTestSuggestionsCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WlanTestSuggestionIBPositionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestSuggestionsCoordinator> wlanTestSuggestionsCoordinatorProvider,
      Provider<WlanTestSuggestionPresenter> presenterProvider) {
    return new WlanTestSuggestionIBPositionView_MembersInjector(analyticsProvider, wlanTestSuggestionsCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionIBPositionView instance) {
    // The base-class field is set before the subclass fields. Each provider's get() is called once
    // per injectMembers call.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestSuggestionsCoordinator(instance, wlanTestSuggestionsCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the view must keep that field non-private and in
   * this package.
   */
  public static void injectWlanTestSuggestionsCoordinator(
      WlanTestSuggestionIBPositionView instance,
      WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator) {
    instance.wlanTestSuggestionsCoordinator = wlanTestSuggestionsCoordinator;
  }

  /**
   * A plain assignment with no check, so the value from the presenter provider is stored as it is,
   * null included.
   */
  public static void injectPresenter(WlanTestSuggestionIBPositionView instance,
      WlanTestSuggestionPresenter presenter) {
    instance.presenter = presenter;
  }
}
