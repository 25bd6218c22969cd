/*
 * Injects a BoosterPortsView, whose only injected field is the analytics instance set through the
 * base view's injector; this screen takes no coordinator or presenter.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPortsView_MembersInjector implements MembersInjector<BoosterPortsView> {
  private final Provider<Analytics> analyticsProvider;

  public BoosterPortsView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BoosterPortsView> create(Provider<Analytics> analyticsProvider) {
    return new BoosterPortsView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BoosterPortsView instance) {
    // The provider is queried once per injected instance.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
