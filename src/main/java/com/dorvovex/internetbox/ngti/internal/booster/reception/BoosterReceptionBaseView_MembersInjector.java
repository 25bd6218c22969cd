/*
 * Fills the injectable fields of BoosterReceptionBaseView from four providers. injectMembers first
 * sets the analytics field declared on BaseView through BaseView's injector, then sets the
 * presenter and the two coordinators. Each provider is asked once per call, so whether a view
 * shares an instance depends on the provider's scope. The static inject methods each assign one
 * field directly and can be used on their own; they rely on the view's fields being
 * package-private in this package.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.booster.removeandreposition.BoosterRemoveAndRepositionCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterReceptionBaseView_MembersInjector implements MembersInjector<BoosterReceptionBaseView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider;

  private final Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider;

  private final Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider;

  public BoosterReceptionBaseView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.boosterReceptionPresenterProvider = boosterReceptionPresenterProvider;
    this.receptionCoordinatorProvider = receptionCoordinatorProvider;
    this.removeAndRepositionCoordinatorProvider = removeAndRepositionCoordinatorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector
   * interface.
   */
  public static MembersInjector<BoosterReceptionBaseView> create(
      Provider<Analytics> analyticsProvider,
      Provider<BoosterReceptionPresenter> boosterReceptionPresenterProvider,
      Provider<BoosterReceptionCoordinator> receptionCoordinatorProvider,
      Provider<BoosterRemoveAndRepositionCoordinator> removeAndRepositionCoordinatorProvider) {
    return new BoosterReceptionBaseView_MembersInjector(analyticsProvider, boosterReceptionPresenterProvider, receptionCoordinatorProvider, removeAndRepositionCoordinatorProvider);
  }

  @Override
  public void injectMembers(BoosterReceptionBaseView instance) {
    // The base class field is set first, so the BaseView part is already injected when the
    // subclass fields are assigned.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectBoosterReceptionPresenter(instance, boosterReceptionPresenterProvider.get());
    injectReceptionCoordinator(instance, receptionCoordinatorProvider.get());
    injectRemoveAndRepositionCoordinator(instance, removeAndRepositionCoordinatorProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves the view without a
   * presenter.
   */
  public static void injectBoosterReceptionPresenter(BoosterReceptionBaseView instance,
      BoosterReceptionPresenter boosterReceptionPresenter) {
    instance.boosterReceptionPresenter = boosterReceptionPresenter;
  }

  public static void injectReceptionCoordinator(BoosterReceptionBaseView instance,
      BoosterReceptionCoordinator receptionCoordinator) {
    instance.receptionCoordinator = receptionCoordinator;
  }

  public static void injectRemoveAndRepositionCoordinator(BoosterReceptionBaseView instance,
      BoosterRemoveAndRepositionCoordinator removeAndRepositionCoordinator) {
    instance.removeAndRepositionCoordinator = removeAndRepositionCoordinator;
  }
}
