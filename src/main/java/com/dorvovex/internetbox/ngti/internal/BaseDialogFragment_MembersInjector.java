/*
 * Injector that fills BaseDialogFragment's analytics field by assigning it directly, which works
 * because the field is package-private in the same package. injectMembers takes a value from the
 * provider on each call, so whether instances are shared depends on the provider.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  private final Provider<Analytics> analyticsProvider;

  public BaseDialogFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(Provider<Analytics> analyticsProvider) {
    return new BaseDialogFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
