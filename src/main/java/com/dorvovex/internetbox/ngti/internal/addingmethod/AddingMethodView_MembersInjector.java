/*
 * Fills the injectable fields of an AddingMethodView from three Dagger providers. Analytics goes
 * in through the base view's injector, and the presenter and the coordinator go in through this
 * class's static setters. Every injectMembers call asks each provider for a value again, so
 * whether the view gets a shared or a fresh object depends on how each binding is scoped.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddingMethodView_MembersInjector implements MembersInjector<AddingMethodView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddingMethodPresenter> addingMethodPresenterProvider;

  private final Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider;

  public AddingMethodView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AddingMethodPresenter> addingMethodPresenterProvider,
      Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.addingMethodPresenterProvider = addingMethodPresenterProvider;
    this.addingMethodCoordinatorProvider = addingMethodCoordinatorProvider;
  }

  public static MembersInjector<AddingMethodView> create(
      Provider<Analytics> analyticsProvider,
      Provider<AddingMethodPresenter> addingMethodPresenterProvider,
      Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider) {
    return new AddingMethodView_MembersInjector(analyticsProvider, addingMethodPresenterProvider, addingMethodCoordinatorProvider);
  }

  @Override
  public void injectMembers(AddingMethodView instance) {
    // The inherited analytics field is set first, so the base view's fields are filled before this
    // view's own two fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectAddingMethodPresenter(instance, addingMethodPresenterProvider.get());
    injectAddingMethodCoordinator(instance, addingMethodCoordinatorProvider.get());
  }

  /**
   * The parameter is declared as Object and cast inside, so a value of any other type fails here
   * with a ClassCastException.
   */
  public static void injectAddingMethodPresenter(AddingMethodView instance,
      Object addingMethodPresenter) {
    instance.addingMethodPresenter = (AddingMethodPresenter) addingMethodPresenter;
  }

  /**
   * This is a plain field write with no null check, so a null coordinator is stored as it is.
   */
  public static void injectAddingMethodCoordinator(AddingMethodView instance,
      AddingMethodCoordinator addingMethodCoordinator) {
    instance.addingMethodCoordinator = addingMethodCoordinator;
  }
}
