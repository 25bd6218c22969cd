/*
 * Fills the injected fields of BoosterAntennaConnView, which adds none of its own. Analytics goes
 * through BaseView's injector, and the coordinator and presenter through BaseBoosterWizardView's.
 * The constructor and create only store the three providers, and values are pulled from them when
 * injectMembers runs.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterAntennaConnView_MembersInjector implements MembersInjector<BoosterAntennaConnView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterAntennaConnView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterAntennaConnView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterAntennaConnView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterAntennaConnView instance) {
    // Each get() happens per injection, so a view injected twice receives whatever its bindings
    // supply at that time; the setters are plain field assignments.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
