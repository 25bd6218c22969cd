/*
 * Fills the injected fields of a BoosterInfoView from four providers. Analytics is set through
 * BaseView's injector, and the presenter, wizard coordinator and reception coordinator through the
 * static setters here. Each provider is asked once per injectMembers call. The setters write the
 * fields directly, so those fields must stay non-private and in this package. The presenter is
 * read in BoosterInfoView.onCreate, so injection must happen before that.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.reception.BoosterReceptionCoordinator;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterInfoView_MembersInjector implements MembersInjector<BoosterInfoView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterInfoPresenter> presenterProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider;

  public BoosterInfoView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterInfoPresenter> presenterProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.receptionCoordinatorProvider = receptionCoordinatorProvider;
  }

  public static MembersInjector<BoosterInfoView> create(Provider<Analytics> analyticsProvider,
      Provider<BoosterInfoPresenter> presenterProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider) {
    // Holds the four providers without querying them until injectMembers runs.
    return new BoosterInfoView_MembersInjector(analyticsProvider, presenterProvider, wizardCoordinatorProvider, receptionCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterInfoView instance) {
    // The base class's analytics field is filled first, through its own injector, before the
    // subclass fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectReceptionCoordinator(instance, receptionCoordinatorProvider.get());
  }

  /**
   * Can be called on its own, without a provider, to set just this field.
   */
  public static void injectPresenter(BoosterInfoView instance, BoosterInfoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWizardCoordinator(BoosterInfoView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  public static void injectReceptionCoordinator(BoosterInfoView instance,
      BoosterReceptionCoordinator receptionCoordinator) {
    instance.receptionCoordinator = receptionCoordinator;
  }
}
