/*
 * Fills the injected fields of a BoosterPairingBaseView from three providers: analytics through
 * the base view's injector, then the wizard coordinator and the presenter. The static inject
 * methods each set one field and are reused by the concrete subclass's injector, so they must
 * match the view's @Inject fields.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterPairingBaseView_MembersInjector implements MembersInjector<BoosterPairingBaseView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterPairingPresenter> presenterProvider;

  public BoosterPairingBaseView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterPairingBaseView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterPairingPresenter> presenterProvider) {
    return new BoosterPairingBaseView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterPairingBaseView instance) {
    // Each provider is queried once per injected instance.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to stay in the view's package.
   */
  public static void injectWizardCoordinator(BoosterPairingBaseView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  public static void injectPresenter(BoosterPairingBaseView instance,
      BoosterPairingPresenter presenter) {
    instance.presenter = presenter;
  }
}
