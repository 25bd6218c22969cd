/*
 * Sets the injected fields of a BaseBoosterWizardView for Dagger: first the analytics field
 * declared on BaseView, then the wizard coordinator, then the presenter. Each value is taken from
 * its Provider at injection time. The public static setters are reused by subclass injectors, so
 * each class's own fields are assigned in a single place.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    // The superclass field goes first, through BaseView's own injector, following the class
    // hierarchy from the top down.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectWizardCoordinator(BaseBoosterWizardView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  /**
   * The parameter is typed Object and cast, so any argument that is not a BoosterWizardPresenter
   * throws ClassCastException here.
   */
  public static void injectPresenter(BaseBoosterWizardView instance, Object presenter) {
    instance.presenter = (BoosterWizardPresenter) presenter;
  }
}
