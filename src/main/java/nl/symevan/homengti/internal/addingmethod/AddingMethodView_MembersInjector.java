/*
 * Dagger members injector that fills AddingMethodView's injected fields from three providers. The
 * providers are only stored at construction. Each injectMembers call asks every provider for a
 * value and assigns it. The analytics field, declared higher in the view hierarchy, goes through
 * the base view's injector.
 */
package nl.symevan.homengti.internal.addingmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class AddingMethodView_MembersInjector implements MembersInjector<AddingMethodView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddingMethodPresenter> addingMethodPresenterProvider;

  private final Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider;

  public AddingMethodView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AddingMethodPresenter> addingMethodPresenterProvider,
      Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.addingMethodPresenterProvider = addingMethodPresenterProvider;
    this.addingMethodCoordinatorProvider = addingMethodCoordinatorProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<AddingMethodView> create(
      Provider<Analytics> analyticsProvider,
      Provider<AddingMethodPresenter> addingMethodPresenterProvider,
      Provider<AddingMethodCoordinator> addingMethodCoordinatorProvider) {
    return new AddingMethodView_MembersInjector(
        analyticsProvider, addingMethodPresenterProvider, addingMethodCoordinatorProvider);
  }

  @Override
  public void injectMembers(AddingMethodView instance) {
    // The inherited analytics field is filled before this class's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectAddingMethodPresenter(instance, addingMethodPresenterProvider.get());
    injectAddingMethodCoordinator(instance, addingMethodCoordinatorProvider.get());
  }

  /**
   * The argument is typed Object and cast, so passing anything other than an AddingMethodPresenter
   * throws ClassCastException.
   */
  public static void injectAddingMethodPresenter(
      AddingMethodView instance, Object addingMethodPresenter) {
    instance.addingMethodPresenter = (AddingMethodPresenter) addingMethodPresenter;
  }

  public static void injectAddingMethodCoordinator(
      AddingMethodView instance, AddingMethodCoordinator addingMethodCoordinator) {
    instance.addingMethodCoordinator = addingMethodCoordinator;
  }
}
