/*
 * Injects a BoosterPairingView by setting the analytics, wizard coordinator and presenter fields
 * through the static methods of the base view injectors. The base class fields are therefore
 * filled in the same way for this subclass as for the base view.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPairingView_MembersInjector implements MembersInjector<BoosterPairingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterPairingPresenter> presenterProvider;

  public BoosterPairingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterPairingView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    return new BoosterPairingView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterPairingView instance) {
    // Same order as the base view injector: analytics, coordinator, presenter, with each provider
    // queried once per instance.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BoosterPairingBaseView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BoosterPairingBaseView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
