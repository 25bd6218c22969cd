/*
 * Injects the Analytics dependency into a WlanTestSuggestionBaseView by handing it to the BaseView
 * injector, so analytics is the only member this class sets. It stores the provider at
 * construction and reads from it only when injectMembers runs.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestSuggestionBaseView_MembersInjector implements MembersInjector<WlanTestSuggestionBaseView> {
  private final Provider<Analytics> analyticsProvider;

  public WlanTestSuggestionBaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<WlanTestSuggestionBaseView> create(
      Provider<Analytics> analyticsProvider) {
    return new WlanTestSuggestionBaseView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(WlanTestSuggestionBaseView instance) {
    // A value is fetched from the provider on every injectMembers call, so the provider's binding
    // decides whether instances are shared.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
