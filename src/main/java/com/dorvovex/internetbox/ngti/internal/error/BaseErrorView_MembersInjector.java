/*
 * Injects the analytics member of a BaseErrorView. Each injectMembers call fetches a value from
 * the provider and hands it to the base view's static injector, so only members declared by the
 * base view are filled.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseErrorView_MembersInjector implements MembersInjector<BaseErrorView> {
  private final Provider<Analytics> analyticsProvider;

  public BaseErrorView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseErrorView> create(Provider<Analytics> analyticsProvider) {
    return new BaseErrorView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseErrorView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
