/*
 * Fills a BoosterMobileConnectionTipsView's two injectable fields under dagger's MembersInjector
 * contract. Analytics is set through the root view's injector, then the wizard coordinator
 * declared on the view itself. Each injectMembers call takes one value from each provider.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterMobileConnectionTipsView_MembersInjector implements MembersInjector<BoosterMobileConnectionTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterMobileConnectionTipsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterMobileConnectionTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterMobileConnectionTipsView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterMobileConnectionTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The coordinator must be in place before the header's left button is pressed, because that
    // click handler calls back on this field.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static, so the coordinator can be set on a view without an injector. Any value, null included,
   * is assigned as given.
   */
  public static void injectWizardCoordinator(BoosterMobileConnectionTipsView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
