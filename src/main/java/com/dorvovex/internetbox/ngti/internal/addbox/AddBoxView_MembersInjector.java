/*
 * Fills the injected fields of an AddBoxView: first the analytics field declared by BaseView, then
 * the presenter, then the coordinator. Each call to injectMembers asks every provider for a new
 * value, so what the view receives depends on how those providers are scoped.
 */
package com.dorvovex.internetbox.ngti.internal.addbox;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBoxView_MembersInjector implements MembersInjector<AddBoxView> {

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddBoxPresenter> addBoxPresenterProvider;

  private final Provider<AddBoxCoordinator> addBoxCoordinatorProvider;

  public AddBoxView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AddBoxPresenter> addBoxPresenterProvider,
      Provider<AddBoxCoordinator> addBoxCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.addBoxPresenterProvider = addBoxPresenterProvider;
    this.addBoxCoordinatorProvider = addBoxCoordinatorProvider;
  }

  public static MembersInjector<AddBoxView> create(Provider<Analytics> analyticsProvider,
      Provider<AddBoxPresenter> addBoxPresenterProvider,
      Provider<AddBoxCoordinator> addBoxCoordinatorProvider) {
    return new AddBoxView_MembersInjector(analyticsProvider, addBoxPresenterProvider, addBoxCoordinatorProvider);
  }

  @Override
  public void injectMembers(AddBoxView instance) {
    // BaseView's own injector sets the inherited analytics field before the fields of this class
    // are filled.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectAddBoxPresenter(instance, addBoxPresenterProvider.get());
    injectAddBoxCoordinator(instance, addBoxCoordinatorProvider.get());
  }

  /**
   * Writes the field directly, so the matching field in AddBoxView cannot be private; this class
   * reaches it through package access.
   */
  public static void injectAddBoxPresenter(AddBoxView instance, AddBoxPresenter addBoxPresenter) {
    instance.addBoxPresenter = addBoxPresenter;
  }

  public static void injectAddBoxCoordinator(AddBoxView instance,
      AddBoxCoordinator addBoxCoordinator) {
    instance.addBoxCoordinator = addBoxCoordinator;
  }
}
