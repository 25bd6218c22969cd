/*
 * Fills the injected fields of a ChangeNameView from three providers: the analytics object
 * declared on the base view, the presenter and the coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeNameView_MembersInjector implements MembersInjector<ChangeNameView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ChangeNamePresenter> changeNamePresenterProvider;

  private final Provider<ChangeNameCoordinator> changeNameCoordinatorProvider;

  public ChangeNameView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> changeNamePresenterProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.changeNamePresenterProvider = changeNamePresenterProvider;
    this.changeNameCoordinatorProvider = changeNameCoordinatorProvider;
  }

  public static MembersInjector<ChangeNameView> create(Provider<Analytics> analyticsProvider,
      Provider<ChangeNamePresenter> changeNamePresenterProvider,
      Provider<ChangeNameCoordinator> changeNameCoordinatorProvider) {
    return new ChangeNameView_MembersInjector(analyticsProvider, changeNamePresenterProvider, changeNameCoordinatorProvider);
  }

  @Override
  public void injectMembers(ChangeNameView instance) {
    // The base field is set first through the base injector, then the two fields declared on
    // ChangeNameView; every call asks each provider for a value.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectChangeNamePresenter(instance, changeNamePresenterProvider.get());
    injectChangeNameCoordinator(instance, changeNameCoordinatorProvider.get());
  }

  /**
   * Static setters assign the package-private fields directly, so they can be used without an
   * injector instance.
   */
  public static void injectChangeNamePresenter(ChangeNameView instance,
      ChangeNamePresenter changeNamePresenter) {
    instance.changeNamePresenter = changeNamePresenter;
  }

  public static void injectChangeNameCoordinator(ChangeNameView instance,
      ChangeNameCoordinator changeNameCoordinator) {
    instance.changeNameCoordinator = changeNameCoordinator;
  }
}
