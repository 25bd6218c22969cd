/*
 * Fills a BoosterRepositioningView from two Dagger providers. Analytics goes through the base-view
 * injector, and the wizard coordinator goes into the field this view declares. No presenter
 * provider is taken, which matches a view that extends BaseModalView rather than BaseNextView.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterRepositioningView_MembersInjector implements MembersInjector<BoosterRepositioningView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterRepositioningView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  public static MembersInjector<BoosterRepositioningView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterRepositioningView_MembersInjector(analyticsProvider, wizardCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterRepositioningView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The coordinator is fetched anew on each injectMembers call and stored through the static
    // injector below.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  public static void injectWizardCoordinator(BoosterRepositioningView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
