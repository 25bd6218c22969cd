/*
 * Members injector for BaseDialogFragment that fills its package-visible analytics field from a
 * Provider, calling the provider once on each injectMembers call.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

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

  /**
   * Static, so the field can be set directly without building an injector; it assigns whatever
   * value it is given, null included.
   */
  public static void injectAnalytics(BaseDialogFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
