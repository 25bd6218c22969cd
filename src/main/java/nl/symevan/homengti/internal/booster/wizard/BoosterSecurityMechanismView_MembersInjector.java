/*
 * Fills a BoosterSecurityMechanismView with analytics, its only injected dependency, through the
 * base-view injector. The provider is asked once per injectMembers call. The view's widget fields
 * come from view binding, not from here.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterSecurityMechanismView_MembersInjector implements MembersInjector<BoosterSecurityMechanismView> {
  private final Provider<Analytics> analyticsProvider;

  public BoosterSecurityMechanismView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BoosterSecurityMechanismView> create(
      Provider<Analytics> analyticsProvider) {
    return new BoosterSecurityMechanismView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BoosterSecurityMechanismView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
