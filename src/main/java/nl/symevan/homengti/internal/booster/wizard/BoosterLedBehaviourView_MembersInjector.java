/*
 * Injects a BoosterLedBehaviourView with analytics for the base view and a Settings object of its
 * own. Unlike the wizard step views, it gets no coordinator or presenter. Both providers are kept
 * from construction and queried on every injectMembers call, with the base field filled first.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterLedBehaviourView_MembersInjector
    implements MembersInjector<BoosterLedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Settings> settingsProvider;

  public BoosterLedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
                                                 Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterLedBehaviourView> create(
      Provider<Analytics> analyticsProvider, Provider<Settings> settingsProvider) {
    return new BoosterLedBehaviourView_MembersInjector(analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static setter used by injectMembers. It assigns the package-visible field directly, so it
   * overwrites any earlier value.
   */
  public static void injectSettings(BoosterLedBehaviourView instance, Settings settings) {
    instance.settings = settings;
  }
}
