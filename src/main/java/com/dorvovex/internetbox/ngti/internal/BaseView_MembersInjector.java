/*
 * Injector that sets BaseView's package-private analytics field directly. Its static
 * injectAnalytics is shared with the subclass injectors, and injectMembers asks the provider for a
 * value each time it runs.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseView_MembersInjector implements MembersInjector<BaseView> {
  private final Provider<Analytics> analyticsProvider;

  public BaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseView> create(Provider<Analytics> analyticsProvider) {
    return new BaseView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
