/*
 * Fills the injectable fields of a BoosterDirectConnectionView when the dependency graph hands it
 * an instance. The three providers are captured once, at construction or through create, and each
 * injectMembers call asks every provider for a value. The values are written through the static
 * setters of the superclass injectors, and no setter of this class's own is called.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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

  /**
   * Static factory with the same effect as the constructor, so callers can obtain the injector
   * through the MembersInjector interface type.
   */
  public static MembersInjector<BoosterDirectConnectionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterDirectConnectionView_MembersInjector(
        analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  /**
   * Order follows the class hierarchy: the base view's analytics field first, then the wizard base
   * view's coordinator and presenter. Each call fetches values from the providers anew, so whether
   * two views share one coordinator or presenter depends on the bindings behind those providers.
   */
  @Override
  public void injectMembers(BoosterDirectConnectionView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
        instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
