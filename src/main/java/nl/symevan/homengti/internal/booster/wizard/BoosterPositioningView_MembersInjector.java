/*
 * Fills the injectable fields of a BoosterPositioningView from three Dagger providers for
 * analytics, wizard coordinator and presenter. The constructor and the static create factory only
 * store the providers and fetch nothing. The work happens in injectMembers, which calls get() once
 * on each provider for every view it injects. It passes the results to the static injectors of the
 * base view classes, in this order: analytics, coordinator, presenter.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPositioningView_MembersInjector implements MembersInjector<BoosterPositioningView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterPositioningView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterPositioningView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterPositioningView_MembersInjector(analyticsProvider, wizardCoordinatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BoosterPositioningView instance) {
    // This class declares none of these fields itself. Analytics is set through
    // BaseView_MembersInjector, and coordinator and presenter through
    // BaseBoosterWizardView_MembersInjector.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
