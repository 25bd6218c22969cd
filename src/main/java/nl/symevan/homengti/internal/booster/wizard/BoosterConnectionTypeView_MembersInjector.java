/*
 * Injects BoosterConnectionTypeView. The inherited analytics, coordinator and presenter go through
 * BaseView's and BaseBoosterWizardView's injectors, and the Settings field the class declares
 * itself goes through injectSettings. Four providers are held from construction, and each is
 * queried once per injectMembers call.
 */
package nl.symevan.homengti.internal.booster.wizard;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class BoosterConnectionTypeView_MembersInjector implements MembersInjector<BoosterConnectionTypeView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  /**
   * Source of the Settings instance that the OK and cancel listeners write the connection type to.
   */
  private final Provider<Settings> settingsProvider;

  public BoosterConnectionTypeView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider, Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterConnectionTypeView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider, Provider<Settings> settingsProvider) {
    return new BoosterConnectionTypeView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterConnectionTypeView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The class's own field is set after all inherited ones; injectSettings is public static, so a
    // subclass injector can reuse it the way this one reuses its parents' setters.
    injectSettings(instance, settingsProvider.get());
  }

  public static void injectSettings(BoosterConnectionTypeView instance, Settings settings) {
    instance.settings = settings;
  }
}
