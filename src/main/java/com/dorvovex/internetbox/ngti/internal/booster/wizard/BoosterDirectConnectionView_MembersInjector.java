/*
 * Fills the injected fields of a BoosterDirectConnectionView from three providers. Analytics goes
 * through the BaseView setter; the wizard coordinator and a BoosterWizardPresenter go through the
 * BaseBoosterWizardView setters, which supply the coordinator that onNextClicked uses.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterDirectConnectionView_MembersInjector
    implements MembersInjector<BoosterDirectConnectionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterDirectConnectionView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterDirectConnectionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterDirectConnectionView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterDirectConnectionView instance) {
    // Order runs from the top base class down, and each provider is queried once per call, so
    // reinjecting the same view can swap in new instances if the providers are unscoped.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
