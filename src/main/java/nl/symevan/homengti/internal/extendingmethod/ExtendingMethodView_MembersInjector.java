/*
 * Fills ExtendingMethodView's injected fields: injectMembers first passes an Analytics value to
 * the BaseView helper, then sets the presenter and coordinator fields, each taken from its own
 * provider on that call. Each static inject method writes one field and can be called on its own
 * without the providers, and the fields are package-private, so these helpers work from the same
 * package.
 */
package nl.symevan.homengti.internal.extendingmethod;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ExtendingMethodView_MembersInjector implements MembersInjector<ExtendingMethodView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExtendingMethodPresenter> extendingMethodPresenterProvider;

  private final Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider;

  public ExtendingMethodView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ExtendingMethodPresenter> extendingMethodPresenterProvider,
      Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.extendingMethodPresenterProvider = extendingMethodPresenterProvider;
    this.extendingMethodCoordinatorProvider = extendingMethodCoordinatorProvider;
  }

  public static MembersInjector<ExtendingMethodView> create(Provider<Analytics> analyticsProvider,
      Provider<ExtendingMethodPresenter> extendingMethodPresenterProvider,
      Provider<ExtendingMethodCoordinator> extendingMethodCoordinatorProvider) {
    return new ExtendingMethodView_MembersInjector(analyticsProvider, extendingMethodPresenterProvider, extendingMethodCoordinatorProvider);
  }

  @Override
  public void injectMembers(ExtendingMethodView instance) {
    // Each get() is called once per injection, so the view receives whatever instance each
    // provider returns at that moment, and any scoping is up to the providers.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectExtendingMethodPresenter(instance, extendingMethodPresenterProvider.get());
    injectExtendingMethodCoordinator(instance, extendingMethodCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, with no null check.
   */
  public static void injectExtendingMethodPresenter(ExtendingMethodView instance,
      ExtendingMethodPresenter extendingMethodPresenter) {
    instance.extendingMethodPresenter = extendingMethodPresenter;
  }

  public static void injectExtendingMethodCoordinator(ExtendingMethodView instance,
      ExtendingMethodCoordinator extendingMethodCoordinator) {
    instance.extendingMethodCoordinator = extendingMethodCoordinator;
  }
}
