/*
 * Fills the injected fields of a BoosterLoadingView from four providers. injectMembers sets the
 * base view's analytics field first, then the presenter, coordinator and wizard coordinator,
 * calling each provider's get once per injection. The static inject methods set one field each and
 * can be used on their own; injectPresenter accepts any Object and casts it, so a value of another
 * type fails with ClassCastException.
 */
package nl.symevan.homengti.internal.booster.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;
import nl.symevan.homengti.internal.booster.wizard.BoosterWizardCoordinator;

public final class BoosterLoadingView_MembersInjector implements MembersInjector<BoosterLoadingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterLoadingPresenter> presenterProvider;

  private final Provider<BoosterLoadingCoordinator> coordinatorProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  public BoosterLoadingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
  }

  /**
   * Same as calling the constructor; it only exposes the result as the MembersInjector interface.
   */
  public static MembersInjector<BoosterLoadingView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterLoadingPresenter> presenterProvider,
      Provider<BoosterLoadingCoordinator> coordinatorProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider) {
    return new BoosterLoadingView_MembersInjector(analyticsProvider, presenterProvider, coordinatorProvider, wizardCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterLoadingView instance) {
    // The base-class field goes through the base view's injector because it is declared there, not
    // in BoosterLoadingView.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCoordinator(instance, coordinatorProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
  }

  public static void injectPresenter(BoosterLoadingView instance, Object presenter) {
    instance.presenter = (BoosterLoadingPresenter) presenter;
  }

  public static void injectCoordinator(BoosterLoadingView instance,
      BoosterLoadingCoordinator coordinator) {
    instance.coordinator = coordinator;
  }

  public static void injectWizardCoordinator(BoosterLoadingView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }
}
