/*
 * Fills the injectable fields of a BoosterInstallationCompleteView through dagger's
 * MembersInjector contract. The three providers are kept from construction. Each injectMembers
 * call takes values from them in turn: analytics goes to the root view's injector, and the wizard
 * coordinator and presenter go to the wizard base class's injectors. The view's own coordinator
 * field is set last.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterInstallationCompleteView_MembersInjector implements MembersInjector<BoosterInstallationCompleteView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterInstallationCompleteView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterInstallationCompleteView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterInstallationCompleteView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterInstallationCompleteView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The coordinator provider is queried a second time here. Whether this field and the base
    // class's field hold the same object depends on how that provider is scoped.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static, so the coordinator field can be set on an existing view without building an injector.
   * Whatever is passed, null included, is assigned as given.
   */
  public static void injectWizardCoordinator(BoosterInstallationCompleteView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
