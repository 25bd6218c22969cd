/*
 * Fills the injected fields of an ExtendingInformationView. The injectMembers method takes one
 * value from each of its three providers. It writes analytics through BaseView_MembersInjector,
 * then writes the presenter and the coordinator through the static setters here. Those setters
 * assign the package-private fields directly, which is why this class has to sit in the view's
 * package.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod.extendinginformation;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtendingInformationView_MembersInjector implements MembersInjector<ExtendingInformationView> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets its values at injection
   * time instead of at construction time.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider;

  private final Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider;

  public ExtendingInformationView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.extendingInformationPresenterProvider = extendingInformationPresenterProvider;
    this.extendingInformationCoordinatorProvider = extendingInformationCoordinatorProvider;
  }

  /**
   * Does the same as the constructor but returns the instance typed as MembersInjector.
   */
  public static MembersInjector<ExtendingInformationView> create(
      Provider<Analytics> analyticsProvider,
      Provider<ExtendingInformationPresenter> extendingInformationPresenterProvider,
      Provider<ExtendingInformationCoordinator> extendingInformationCoordinatorProvider) {
    return new ExtendingInformationView_MembersInjector(analyticsProvider, extendingInformationPresenterProvider, extendingInformationCoordinatorProvider);
  }

  @Override
  public void injectMembers(ExtendingInformationView instance) {
    // The base-class analytics field is set first, then the screen's own fields. Each provider's
    // get is called exactly once per injection.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectExtendingInformationPresenter(instance, extendingInformationPresenterProvider.get());
    injectExtendingInformationCoordinator(instance, extendingInformationCoordinatorProvider.get());
  }

  /**
   * Lets a caller set only the presenter field without touching analytics or the coordinator.
   */
  public static void injectExtendingInformationPresenter(ExtendingInformationView instance,
      ExtendingInformationPresenter extendingInformationPresenter) {
    instance.extendingInformationPresenter = extendingInformationPresenter;
  }

  public static void injectExtendingInformationCoordinator(ExtendingInformationView instance,
      ExtendingInformationCoordinator extendingInformationCoordinator) {
    instance.extendingInformationCoordinator = extendingInformationCoordinator;
  }
}
