/*
 * Injects a BoosterIndoorPositioningView with analytics for the base view, and with a coordinator
 * and presenter for the wizard base view. The providers are stored at construction, or through
 * create, and are only queried when injectMembers runs. No field declared by this class itself is
 * touched, because the step gets everything it uses from the base classes.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterIndoorPositioningView_MembersInjector
    implements MembersInjector<BoosterIndoorPositioningView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterIndoorPositioningView_MembersInjector(Provider<Analytics> analyticsProvider,
                                                      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
                                                      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterIndoorPositioningView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterIndoorPositioningView_MembersInjector(
        analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  /**
   * Superclass fields are filled from the top of the hierarchy down, analytics first. Each
   * provider's get() is called once per injection, so injecting a second view repeats all three
   * lookups.
   */
  @Override
  public void injectMembers(BoosterIndoorPositioningView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
        instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
