/*
 * Injects analytics into a BaseModalView by reusing BaseView_MembersInjector.injectAnalytics. The
 * value comes from the provider, which is called on each injectMembers call.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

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
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
