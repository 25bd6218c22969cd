/*
 * Fills the injectable fields of a BoosterErrorNoInternetView: analytics through
 * BaseView_MembersInjector, then the presenter field directly. injectMembers takes one value from
 * each provider per call. The static injectPresenter sets the field without any provider.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterErrorNoInternetView_MembersInjector implements MembersInjector<BoosterErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterErrorPresenter> presenterProvider;

  public BoosterErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterErrorNoInternetView> create(
      Provider<Analytics> analyticsProvider, Provider<BoosterErrorPresenter> presenterProvider) {
    return new BoosterErrorNoInternetView_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterErrorNoInternetView instance) {
    // The base-class analytics field is set before the subclass presenter.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoosterErrorNoInternetView instance,
      BoosterErrorPresenter presenter) {
    // The field is package-private, so this writer must stay in the same package as the view.
    instance.presenter = presenter;
  }
}
