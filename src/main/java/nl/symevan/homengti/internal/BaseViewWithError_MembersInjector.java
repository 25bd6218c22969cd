/*
 * Dagger members injector for BaseViewWithError. Each injectMembers call takes one Analytics from
 * the provider and stores it through BaseView_MembersInjector.injectAnalytics, because the field
 * is declared on BaseView.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseViewWithError_MembersInjector implements MembersInjector<BaseViewWithError> {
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
