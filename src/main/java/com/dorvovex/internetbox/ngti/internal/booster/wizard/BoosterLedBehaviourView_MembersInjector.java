/*
 * Fills a BoosterLedBehaviourView's injectable fields under dagger's MembersInjector contract.
 * Analytics goes through the root view's injector, the wizard coordinator through the modal base
 * class's injector, and settings is set directly. Each injectMembers call takes one value from
 * each of the three providers, in that order.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterLedBehaviourView_MembersInjector implements MembersInjector<BoosterLedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<Settings> settingsProvider;

  public BoosterLedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterLedBehaviourView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<Settings> settingsProvider) {
    return new BoosterLedBehaviourView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterLedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The coordinator goes into the modal base class, since this view declares no coordinator
    // field of its own.
    BaseBoosterModalView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Static and public, so the settings field can be set on a view without an injector. No check is
   * made on the value.
   */
  public static void injectSettings(BoosterLedBehaviourView instance, Settings settings) {
    instance.settings = settings;
  }
}
