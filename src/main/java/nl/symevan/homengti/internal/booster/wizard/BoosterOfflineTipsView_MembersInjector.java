/*
 * Injects a BoosterOfflineTipsView with analytics for the base view and a wizard coordinator for
 * its own field. No presenter is involved. Both providers are taken at construction, and their
 * values are fetched on every injectMembers call.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterOfflineTipsView_MembersInjector
    implements MembersInjector<BoosterOfflineTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterOfflineTipsView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterOfflineTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterOfflineTipsView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
  }

  /**
   * The base view's analytics field is filled first, then this class's coordinator, each from its
   * own get() call.
   */
  @Override
  public void injectMembers(BoosterOfflineTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static setter also usable outside injectMembers. It overwrites the field unconditionally.
   */
  public static void injectWizardCoordinator(
      BoosterOfflineTipsView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
