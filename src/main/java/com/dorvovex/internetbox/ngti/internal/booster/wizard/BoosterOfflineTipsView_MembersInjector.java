/*
 * Fills a BoosterOfflineTipsView's two injectable fields under dagger's MembersInjector contract.
 * Analytics is set through the root view's injector, then the wizard coordinator declared on the
 * view itself. Each injectMembers call takes one value from each provider.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterOfflineTipsView_MembersInjector implements MembersInjector<BoosterOfflineTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterOfflineTipsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterOfflineTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterOfflineTipsView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterOfflineTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // Both header buttons rely on injection having run: the left one calls back on this
    // coordinator field.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static, so the coordinator can be set on a view without an injector. Any value, null included,
   * is assigned as given.
   */
  public static void injectWizardCoordinator(BoosterOfflineTipsView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
