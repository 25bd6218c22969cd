/*
 * Fills a BoosterErrorLedBehaviourView by drawing one value from each of its two providers per
 * injectMembers call. Analytics goes through the BaseView setter and Settings through its own
 * injectSettings.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterErrorLedBehaviourView_MembersInjector
    implements MembersInjector<BoosterErrorLedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Settings> settingsProvider;

  public BoosterErrorLedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterErrorLedBehaviourView> create(
      Provider<Analytics> analyticsProvider, Provider<Settings> settingsProvider) {
    return new BoosterErrorLedBehaviourView_MembersInjector(analyticsProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterErrorLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * The details LED view injector calls this too, because the field is declared in this class; the
   * value is assigned as given, without a null check.
   */
  public static void injectSettings(BoosterErrorLedBehaviourView instance, Settings settings) {
    instance.settings = settings;
  }
}
