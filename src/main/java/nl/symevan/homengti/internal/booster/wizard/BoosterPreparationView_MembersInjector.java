/*
 * Fills the injectable fields of a BoosterPreparationView from Dagger providers for analytics,
 * wizard coordinator and presenter. The providers are stored at construction, directly or through
 * create, and are asked for values only when injectMembers runs. Each result goes to the static
 * injector of the base class that declares the field, since the view adds no injectable fields of
 * its own.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPreparationView_MembersInjector implements MembersInjector<BoosterPreparationView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterPreparationView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterPreparationView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterPreparationView_MembersInjector(analyticsProvider, wizardCoordinatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BoosterPreparationView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    // Every injectMembers call asks each provider again, so whether two views share a coordinator
    // or presenter depends on the providers passed in.
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
