/*
 * Fills the injected members of an ExtendingMethodView. injectMembers first sets analytics through
 * the base view's injector, then sets the presenter and coordinator through the two static
 * helpers, taking each value fresh from its provider. The helpers write the package-private fields
 * directly, which works because this class is in the view's package. Each helper can also be
 * called on its own to set a single member.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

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
    // The base member is injected first, then the subclass members.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // A presenter provider built on the module's method runs its ViewModelUtils lookup again on
    // each of these calls.
    injectExtendingMethodPresenter(instance, extendingMethodPresenterProvider.get());
    injectExtendingMethodCoordinator(instance, extendingMethodCoordinatorProvider.get());
  }

  public static void injectExtendingMethodPresenter(ExtendingMethodView instance,
      ExtendingMethodPresenter extendingMethodPresenter) {
    instance.extendingMethodPresenter = extendingMethodPresenter;
  }

  public static void injectExtendingMethodCoordinator(ExtendingMethodView instance,
      ExtendingMethodCoordinator extendingMethodCoordinator) {
    instance.extendingMethodCoordinator = extendingMethodCoordinator;
  }
}
