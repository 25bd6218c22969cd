/*
 * Fills a BoosterReceptionCheckView from Dagger providers for analytics, wizard coordinator and
 * presenter. injectMembers first sets the fields reached through the base-view injectors. It then
 * sets the coordinator field that this view class declares itself, which hides the inherited one.
 * The coordinator provider is asked twice per injection, once for each of the two fields.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterReceptionCheckView_MembersInjector implements MembersInjector<BoosterReceptionCheckView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterReceptionCheckView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterReceptionCheckView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterReceptionCheckView_MembersInjector(analyticsProvider, wizardCoordinatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BoosterReceptionCheckView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // Without this step the subclass's own field would stay null, and a Next click would fail,
    // because onNextClicked reads this field and not the inherited one.
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  /**
   * Writes the package-private field directly. A null coordinator passed here reaches
   * onNextClicked unchanged.
   */
  public static void injectWizardCoordinator(BoosterReceptionCheckView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
