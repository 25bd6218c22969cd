/*
 * Injects BoosterCableConnView through BoosterPairingBaseView's setters for the coordinator and
 * presenter, and through BaseView's setter for analytics. Unlike the injectors for the
 * BaseBoosterWizardView subclasses here, its presenter is a BoosterPairingPresenter, the type
 * BoosterCableConnModule provides.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterCableConnView_MembersInjector implements MembersInjector<BoosterCableConnView> {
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

  public static MembersInjector<BoosterCableConnView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    return new BoosterCableConnView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterCableConnView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    // The presenter is whatever the module's ViewModelUtils lookup returns for this view;
    // injectMembers itself adds no caching or checks.
    BoosterPairingBaseView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
