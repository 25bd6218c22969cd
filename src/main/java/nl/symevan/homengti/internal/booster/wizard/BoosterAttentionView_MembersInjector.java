/*
 * Injects BoosterAttentionView through its ancestors' setters, because the class declares no
 * injected fields. Analytics goes through BaseView's injector, and the coordinator and presenter
 * through BaseBoosterWizardView's. The providers are kept from construction and queried each time
 * injectMembers runs.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterAttentionView_MembersInjector implements MembersInjector<BoosterAttentionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterAttentionView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<BoosterAttentionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterAttentionView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterAttentionView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    // The provider is typed BoosterWizardPresenter, and injectPresenter accepts Object and casts,
    // so the provider's type is what keeps that cast from failing.
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
