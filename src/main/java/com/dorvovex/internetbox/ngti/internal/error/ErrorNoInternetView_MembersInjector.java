/*
 * Fills the analytics member of an ErrorNoInternetView through the base view's static injector,
 * taking a value from the provider on every injectMembers call. The subclass declares no injected
 * fields of its own, so nothing else is set.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorNoInternetView_MembersInjector implements MembersInjector<ErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  public ErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ErrorNoInternetView> create(Provider<Analytics> analyticsProvider) {
    return new ErrorNoInternetView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ErrorNoInternetView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
