/*
 * Injects a BoosterMobileConnectionTipsView with two dependencies: analytics for the base view,
 * and a wizard coordinator for the field this class declares itself. The providers are fixed when
 * the injector is built, through the constructor or create, and every injectMembers call reads
 * both again.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterMobileConnectionTipsView_MembersInjector
    implements MembersInjector<BoosterMobileConnectionTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterMobileConnectionTipsView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterMobileConnectionTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterMobileConnectionTipsView_MembersInjector(
        analyticsProvider, wizardCoordinatorProvider);
  }

  /**
   * The inherited analytics field is filled before the class's own coordinator field, following
   * the hierarchy from base to subclass.
   */
  @Override
  public void injectMembers(BoosterMobileConnectionTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static, so other injection code can set the coordinator alone. It replaces any earlier value
   * without checking for null.
   */
  public static void injectWizardCoordinator(
      BoosterMobileConnectionTipsView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
