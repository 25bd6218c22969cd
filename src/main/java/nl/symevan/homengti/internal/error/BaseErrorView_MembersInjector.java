/*
 * Performs field injection for BaseErrorView: each injectMembers call asks the Analytics provider
 * for a value and hands it to the BaseView injection helper, since BaseErrorView declares no
 * injected fields of its own.
 */
package nl.symevan.homengti.internal.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
