/*
 * Fills the injected fields of a BoosterLoadingView from four providers. The analytics field
 * belongs to the base view and is set through its injector, and the other three are set here. Each
 * injectMembers call takes a fresh value from every provider's get. It must run before onCreate,
 * which uses the presenter. The static inject methods let a single field be set on its own, and
 * create is a factory that builds the same object as the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterLoadingView_MembersInjector implements MembersInjector<BoosterLoadingView> {
  /**
   * One provider per injected field; none is read until injectMembers runs.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterLoadingPresenter> presenterProvider;

  private final Provider<BoosterLoadingCoordinator> coordinatorProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterLoadingView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterLoadingView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterLoadingView_MembersInjector(analyticsProvider, presenterProvider, coordinatorProvider, wizardCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterLoadingView instance) {
    // Analytics first through the base view's injector, since that field is declared in the base
    // class.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * The argument is typed Object and cast, so passing anything that is not a
   * BoosterLoadingPresenter throws ClassCastException here.
   */
  public static void injectPresenter(BoosterLoadingView instance, Object presenter) {
    instance.presenter = (BoosterLoadingPresenter) presenter;
  }

  public static void injectCoordinator(BoosterLoadingView instance, BoosterLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectWizardCoordinator(BoosterLoadingView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
