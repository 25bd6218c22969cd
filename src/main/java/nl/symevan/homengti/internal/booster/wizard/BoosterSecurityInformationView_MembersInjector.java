/*
 * Fills a BoosterSecurityInformationView with analytics, its only injected dependency. The value
 * is taken from one Dagger provider on every injectMembers call and set through the base-view
 * injector, because the view declares no injectable fields of its own.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterSecurityInformationView_MembersInjector implements MembersInjector<BoosterSecurityInformationView> {
  private final Provider<Analytics> analyticsProvider;

  public BoosterSecurityInformationView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BoosterSecurityInformationView> create(
      Provider<Analytics> analyticsProvider) {
    return new BoosterSecurityInformationView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BoosterSecurityInformationView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
