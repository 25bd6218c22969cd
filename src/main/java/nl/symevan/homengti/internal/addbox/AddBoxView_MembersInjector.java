/*
 * Fills an AddBoxView's fields from three providers. It first sets the analytics field declared in
 * BaseView, then the presenter, then the coordinator. Each provider is queried once per
 * injectMembers call.
 */
package nl.symevan.homengti.internal.addbox;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    // Analytics belongs to the base class, so it is set through BaseView's injector helper before
    // the fields declared on AddBoxView.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectAddBoxPresenter(instance, addBoxPresenterProvider.get());
    injectAddBoxCoordinator(instance, addBoxCoordinatorProvider.get());
  }

  /**
   * Static setters let one field be assigned without resolving the other providers.
   */
  public static void injectAddBoxPresenter(AddBoxView instance,
      AddBoxPresenter addBoxPresenter) {
    instance.addBoxPresenter = addBoxPresenter;
  }

  public static void injectAddBoxCoordinator(AddBoxView instance,
      AddBoxCoordinator addBoxCoordinator) {
    instance.addBoxCoordinator = addBoxCoordinator;
  }
}
