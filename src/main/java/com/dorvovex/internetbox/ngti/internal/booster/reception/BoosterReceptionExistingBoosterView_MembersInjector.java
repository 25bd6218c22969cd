/*
 * Fills the four injected fields of the existing-booster reception screen from Dagger providers.
 * The constructor and the create method only store the providers. Nothing is fetched until
 * injectMembers runs, which takes one value from each provider per call and hands it to the static
 * setters of the base classes that declare the fields.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterReceptionExistingBoosterView_MembersInjector implements MembersInjector<BoosterReceptionExistingBoosterView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider;

  private final Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider;

  private final Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider;

  /**
   * Each provider must be non-null, because injectMembers calls get on all four without any check.
   */
  public BoosterReceptionExistingBoosterView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.boosterReceptionPresenterProvider = boosterReceptionPresenterProvider;
    this.receptionCoordinatorProvider = receptionCoordinatorProvider;
    this.removeAndRepositionCoordinatorProvider = removeAndRepositionCoordinatorProvider;
  }

  /**
   * Builds a new injector on each call, the same as calling the constructor with the providers in
   * this order.
   */
  public static MembersInjector<BoosterReceptionExistingBoosterView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    return new BoosterReceptionExistingBoosterView_MembersInjector(analyticsProvider, boosterReceptionPresenterProvider, receptionCoordinatorProvider, removeAndRepositionCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterReceptionExistingBoosterView instance) {
    // The analytics field belongs to the common base view, so its setter comes from that class's
    // injector. The other three fields are set through the reception base view's injector.
    // Injection must finish before the screen uses these fields, for example the coordinators in
    // its header and click handlers.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BoosterReceptionBaseView_MembersInjector.injectBoosterReceptionPresenter(instance, boosterReceptionPresenterProvider.get());
    BoosterReceptionBaseView_MembersInjector.injectReceptionCoordinator(instance, receptionCoordinatorProvider.get());
    BoosterReceptionBaseView_MembersInjector.injectRemoveAndRepositionCoordinator(instance, removeAndRepositionCoordinatorProvider.get());
  }
}
