/*
 * Fills the screen's injectable fields from three Providers, each read once per injectMembers
 * call. The analytics field belongs to BaseView and is set through BaseView_MembersInjector. The
 * two coordinator fields are package-private, so the static inject methods here assign them
 * directly from the same package. The analytics Provider is read first and the
 * remove-and-reposition coordinator Provider last.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.wizard.BoosterWizardCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each Provider is held for reuse, so one injector can serve many screen instances.
 */
public final class BoosterRemoveAndRepositionView_MembersInjector implements MembersInjector<BoosterRemoveAndRepositionView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterWizardCoordinator> wizardCoordinatorProvider;

  private final Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider;

  public BoosterRemoveAndRepositionView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wizardCoordinatorProvider = wizardCoordinatorProvider;
    this.removeAndRepositionCoordinatorProvider = removeAndRepositionCoordinatorProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; swapping the two coordinator
   * Providers would not compile, since their types differ.
   */
  public static MembersInjector<BoosterRemoveAndRepositionView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterWizardCoordinator> wizardCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    return new BoosterRemoveAndRepositionView_MembersInjector(analyticsProvider, wizardCoordinatorProvider, removeAndRepositionCoordinatorProvider);
  }

  /**
   * The base-class analytics field is filled first, then this class's own fields, so a Provider
   * that throws stops injection before the later fields are set.
   */
  @Override
  public void injectMembers(BoosterRemoveAndRepositionView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWizardCoordinator(instance, wizardCoordinatorProvider.get());
    injectRemoveAndRepositionCoordinator(instance, removeAndRepositionCoordinatorProvider.get());
  }

  /**
   * Public and static, so an injector for a subclass in any package can set this field without
   * creating this injector.
   */
  public static void injectWizardCoordinator(BoosterRemoveAndRepositionView instance,
      BoosterWizardCoordinator wizardCoordinator) {
    instance.wizardCoordinator = wizardCoordinator;
  }

  public static void injectRemoveAndRepositionCoordinator(BoosterRemoveAndRepositionView instance,
      BoosterRemoveAndRepositionCoordinator removeAndRepositionCoordinator) {
    instance.removeAndRepositionCoordinator = removeAndRepositionCoordinator;
  }
}
