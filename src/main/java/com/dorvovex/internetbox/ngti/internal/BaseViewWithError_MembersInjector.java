/*
 * Injector for BaseViewWithError that delegates to BaseView_MembersInjector.injectAnalytics,
 * because the only injected field lives in BaseView. A value is taken from the provider on every
 * injectMembers call.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseViewWithError_MembersInjector
    implements MembersInjector<BaseViewWithError> {
  private final Provider<Analytics> analyticsProvider;

  public BaseViewWithError_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseViewWithError> create(Provider<Analytics> analyticsProvider) {
    return new BaseViewWithError_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseViewWithError instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
