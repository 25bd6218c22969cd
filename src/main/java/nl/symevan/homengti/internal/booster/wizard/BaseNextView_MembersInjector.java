/*
 * Injects a BaseNextView by reusing the field setters of its ancestors, because BaseNextView
 * declares no injected fields of its own. Analytics is set through BaseView's injector, and the
 * coordinator and presenter through BaseBoosterWizardView's, each fetched from its Provider at the
 * moment of injection.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseNextView_MembersInjector implements MembersInjector<BaseNextView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BaseNextView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BaseNextView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BaseNextView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BaseNextView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
