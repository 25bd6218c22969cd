/*
 * Fills a BoosterDetailsLedBehaviourView with analytics and Settings from two providers. It uses
 * the BaseView setter and the parent class's injectSettings, because this subclass declares no
 * injected fields of its own.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterDetailsLedBehaviourView_MembersInjector
    implements MembersInjector<BoosterDetailsLedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Settings> settingsProvider;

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
    // Settings is declared in BoosterErrorLedBehaviourView, so that class's static setter is
    // reused; no coordinator or presenter is injected for this modal screen.
    BoosterErrorLedBehaviourView_MembersInjector.injectSettings(instance, settingsProvider.get());
  }
}
