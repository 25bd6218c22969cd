/*
 * Fills the injected fields of a BoosterCableConnView. injectMembers takes one value from each of
 * three providers, hands the analytics object to the BaseView setter, and hands the coordinator
 * and presenter to the BoosterPairingBaseView setters.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterCableConnView_MembersInjector
    implements MembersInjector<BoosterCableConnView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterPairingPresenter> presenterProvider;

  public BoosterCableConnView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterCableConnView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    return new BoosterCableConnView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterCableConnView instance) {
    // Fields are set from the top base class downward: analytics, then coordinator, then
    // presenter. Each get happens at injection time, so if one provider throws, the fields after
    // it stay unset.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BoosterPairingBaseView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
