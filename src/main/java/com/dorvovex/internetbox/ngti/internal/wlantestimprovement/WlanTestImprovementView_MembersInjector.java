/*
 * A Dagger MembersInjector that fills the view's injected fields. Each injectMembers call takes a
 * fresh value from every provider with get(), then sets the analytics field declared in BaseView,
 * the presenter and the coordinator, in that order. The static inject methods write the view's
 * package-private fields directly.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestImprovementView_MembersInjector implements MembersInjector<WlanTestImprovementView> {
  /**
   * One provider per injected field; whether get() returns a shared or a new instance depends on
   * how each provider was bound.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider;

  private final Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider;

  public WlanTestImprovementView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider,
      Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestImprovementPresenterProvider = wlanTestImprovementPresenterProvider;
    this.wlanTestImprovementCoordinatorProvider = wlanTestImprovementCoordinatorProvider;
  }

  public static MembersInjector<WlanTestImprovementView> create(
      Provider<Analytics> analyticsProvider,
      Provider<WlanTestImprovementPresenter> wlanTestImprovementPresenterProvider,
      Provider<WlanTestImprovementCoordinator> wlanTestImprovementCoordinatorProvider) {
    // A static factory that wraps the constructor, so callers can receive it as a MembersInjector.
    return new WlanTestImprovementView_MembersInjector(analyticsProvider, wlanTestImprovementPresenterProvider, wlanTestImprovementCoordinatorProvider);
  }

  @Override
  public void injectMembers(WlanTestImprovementView instance) {
    // The analytics field belongs to BaseView, so its own injector sets it.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestImprovementPresenter(instance, wlanTestImprovementPresenterProvider.get());
    injectWlanTestImprovementCoordinator(instance, wlanTestImprovementCoordinatorProvider.get());
  }

  /**
   * Each helper is a plain field write, with no null check on either argument.
   */
  public static void injectWlanTestImprovementPresenter(WlanTestImprovementView instance,
      WlanTestImprovementPresenter wlanTestImprovementPresenter) {
    instance.wlanTestImprovementPresenter = wlanTestImprovementPresenter;
  }

  public static void injectWlanTestImprovementCoordinator(WlanTestImprovementView instance,
      WlanTestImprovementCoordinator wlanTestImprovementCoordinator) {
    instance.wlanTestImprovementCoordinator = wlanTestImprovementCoordinator;
  }
}
