/*
 * Injects BoosterDetailsLedBehaviourView with only analytics and Settings, delegating to
 * BaseView's and BoosterLedBehaviourView's setters because the class adds no fields of its own. No
 * coordinator or presenter is injected for this screen.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterDetailsLedBehaviourView_MembersInjector implements MembersInjector<BoosterDetailsLedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Providers are only stored here; nothing is fetched until injectMembers runs.
   */
  public BoosterDetailsLedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterDetailsLedBehaviourView> create(
      Provider<Analytics> analyticsProvider, Provider<Settings> settingsProvider) {
    return new BoosterDetailsLedBehaviourView_MembersInjector(analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterDetailsLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Settings is declared on BoosterLedBehaviourView, so that class's injector setter is used.
    BoosterLedBehaviourView_MembersInjector.injectSettings(instance, settingsProvider.get());
  }
}
