/*
 * Fills the three injectable fields of the wizard base from Providers, each read once per
 * injectMembers call. The static helpers are shared with subclass injectors, which reuse them
 * instead of repeating the assignments.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBoosterWizardView_MembersInjector implements MembersInjector<BaseBoosterWizardView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BaseBoosterWizardView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseBoosterWizardView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BaseBoosterWizardView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseBoosterWizardView instance) {
    // Analytics goes first, then the coordinator, then the presenter; if a Provider throws, only
    // the fields filled before it are set.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectWizardCoordinator(BaseBoosterWizardView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  /**
   * The presenter arrives as Object and is cast here, so a value of another type fails with
   * ClassCastException at injection rather than at a typed call site.
   */
  public static void injectPresenter(BaseBoosterWizardView instance, Object presenter) {
    instance.presenter = (BoosterWizardPresenter) presenter;
  }
}
