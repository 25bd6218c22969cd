/*
 * Fills the injected fields of a BoosterConnectionTypeView from four providers. The BaseView
 * setter takes analytics, the BaseBoosterWizardView setters take the coordinator and presenter,
 * and injectSettings covers the Settings field that this subclass declares.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterConnectionTypeView_MembersInjector
    implements MembersInjector<BoosterConnectionTypeView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterWizardPresenter> presenterProvider;

  private final Provider<Settings> settingsProvider;

  public BoosterConnectionTypeView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider,
      Provider<Settings> settingsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.presenterProvider = presenterProvider;
    this.settingsProvider = settingsProvider;
  }

  public static MembersInjector<BoosterConnectionTypeView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterWizardPresenter> presenterProvider,
      Provider<Settings> settingsProvider) {
    return new BoosterConnectionTypeView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, presenterProvider, settingsProvider);
  }

  @Override
  public void injectMembers(BoosterConnectionTypeView instance) {
    // Each provider is queried once per injectMembers call, in base-to-subclass order, so
    // reinjecting a view fetches fresh values from any unscoped provider.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseBoosterWizardView_MembersInjector.injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    BaseBoosterWizardView_MembersInjector.injectPresenter(instance, presenterProvider.get());
    // The subclass field is assigned last, after every inherited field has been wired.
    injectSettings(instance, settingsProvider.get());
  }

  /**
   * Assigns the package-visible settings field as given, with no null check; in the view the field
   * is read only inside the two button listeners.
   */
  public static void injectSettings(BoosterConnectionTypeView instance, Settings settings) {
    instance.settings = settings;
  }
}
