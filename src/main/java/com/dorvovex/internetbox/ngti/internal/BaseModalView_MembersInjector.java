/*
 * Injector for BaseModalView that reuses BaseView_MembersInjector.injectAnalytics, since the
 * analytics field is declared in BaseView. Each injectMembers call takes a value from the
 * provider.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseModalView_MembersInjector implements MembersInjector<BaseModalView> {
  private final Provider<Analytics> analyticsProvider;

  public BaseModalView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseModalView> create(Provider<Analytics> analyticsProvider) {
    return new BaseModalView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseModalView instance) {
    // BaseModalView declares no injected fields of its own.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
