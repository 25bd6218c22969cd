/*
 * Fills the injectable fields of a WlanTestView from three Dagger providers. The analytics value
 * goes through the base view's injector, while the presenter and coordinator are written straight
 * into the view's package-visible fields. create builds the injector from the providers, and
 * injectMembers asks each provider for a value at call time and writes the values in a fixed
 * order. The static inject methods can also be called on their own to set a single field.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WlanTestView_MembersInjector implements MembersInjector<WlanTestView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<WlanTestPresenter> wlanTestPresenterProvider;

  private final Provider<WlanTestCoordinator> wlanTestCoordinatorProvider;

  public WlanTestView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<WlanTestPresenter> wlanTestPresenterProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.wlanTestPresenterProvider = wlanTestPresenterProvider;
    this.wlanTestCoordinatorProvider = wlanTestCoordinatorProvider;
  }

  public static MembersInjector<WlanTestView> create(Provider<Analytics> analyticsProvider,
      Provider<WlanTestPresenter> wlanTestPresenterProvider,
      Provider<WlanTestCoordinator> wlanTestCoordinatorProvider) {
    return new WlanTestView_MembersInjector(analyticsProvider, wlanTestPresenterProvider, wlanTestCoordinatorProvider);
  }

  @Override
  public void injectMembers(WlanTestView instance) {
    // Each get() runs once per injectMembers call, so the providers' scopes decide whether the
    // view receives a shared object or a new one. The base analytics field is set first, before
    // the view-specific fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectWlanTestPresenter(instance, wlanTestPresenterProvider.get());
    injectWlanTestCoordinator(instance, wlanTestCoordinatorProvider.get());
  }

  public static void injectWlanTestPresenter(WlanTestView instance,
      WlanTestPresenter wlanTestPresenter) {
    instance.wlanTestPresenter = wlanTestPresenter;
  }

  public static void injectWlanTestCoordinator(WlanTestView instance,
      WlanTestCoordinator wlanTestCoordinator) {
    instance.wlanTestCoordinator = wlanTestCoordinator;
  }
}
