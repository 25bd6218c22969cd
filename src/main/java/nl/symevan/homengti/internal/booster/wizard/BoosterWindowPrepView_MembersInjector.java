package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

/**
 * Fills the injectable fields of a BoosterWindowPrepView from Dagger providers for analytics,
 * wizard coordinator and presenter. The constructor and create only keep the providers.
 * injectMembers fetches each value once and routes it to the static injector of the base class
 * that declares the field, because this view adds no injectable fields.
 */
public final class BoosterWindowPrepView_MembersInjector implements MembersInjector<BoosterWindowPrepView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  public BoosterWindowPrepView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterWindowPrepView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider) {
    return new BoosterWindowPrepView_MembersInjector(analyticsProvider, wizardCoordinatorProvider,
        presenterProvider);
  }

  @Override
  public void injectMembers(BoosterWindowPrepView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    // Every call fetches fresh values, so injecting the same view twice replaces all three fields
    // with whatever the providers return then.
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
