/*
 * Injects a BoosterLinkConnectionTipsView, which extends the plain base view and declares its own
 * coordinator field instead of inheriting one. Analytics and the coordinator are therefore its
 * only two dependencies, and no presenter is involved. Both providers are stored at construction
 * and read on each injectMembers call.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterLinkConnectionTipsView_MembersInjector
    implements MembersInjector<BoosterLinkConnectionTipsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterLinkConnectionTipsView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterLinkConnectionTipsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterLinkConnectionTipsView_MembersInjector(
        analyticsProvider, wizardCoordinatorProvider);
  }

  /**
   * The base view's analytics field is set first, then the class's own coordinator field, each
   * from a fresh get() call.
   */
  @Override
  public void injectMembers(BoosterLinkConnectionTipsView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Static setter that injectMembers calls. It overwrites the field with whatever it is given,
   * including null.
   */
  public static void injectWizardCoordinator(
      BoosterLinkConnectionTipsView instance, BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
