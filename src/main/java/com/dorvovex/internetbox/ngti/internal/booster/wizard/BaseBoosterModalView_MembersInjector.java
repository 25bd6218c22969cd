/*
 * Fills the analytics field of BaseView and the wizard coordinator of the booster modal base from
 * two Providers, reading each once per call. The analytics field is set first, through
 * BaseView_MembersInjector.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBoosterModalView_MembersInjector implements MembersInjector<BaseBoosterModalView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BaseBoosterModalView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BaseBoosterModalView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BaseBoosterModalView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
  }

  /**
   * If the coordinator Provider throws, analytics is already set but wizardCoordinator stays null,
   * and the header's back listener would then fail with a null pointer.
   */
  @Override
  public void injectMembers(BaseBoosterModalView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Direct field assignment works because wizardCoordinator is package-private and this class
   * shares its package.
   */
  public static void injectWizardCoordinator(BaseBoosterModalView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
