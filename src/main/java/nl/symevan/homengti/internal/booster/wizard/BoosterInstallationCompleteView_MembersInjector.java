/*
 * Injects a BoosterInstallationCompleteView in three steps. Analytics goes into the base view,
 * then the coordinator and presenter into the wizard base view, and then the coordinator a second
 * time into the field this class declares itself. The providers are held from construction, and
 * injectMembers pulls each value when it is called.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterInstallationCompleteView_MembersInjector
    implements MembersInjector<BoosterInstallationCompleteView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterInstallationCompleteView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterInstallationCompleteView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterInstallationCompleteView_MembersInjector(
        analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  /**
   * The inherited fields are set before this class's own field, following the hierarchy from the
   * top down.
   */
  @Override
  public void injectMembers(BoosterInstallationCompleteView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(
        instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // A separate get() call fills this class's own coordinator field. It receives the same object
    // as the inherited field only if the binding behind the provider returns one shared instance.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static, so that other injection code can set just this field. It overwrites any earlier value
   * and assigns null without a check.
   */
  public static void injectWizardCoordinator(
      BoosterInstallationCompleteView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
