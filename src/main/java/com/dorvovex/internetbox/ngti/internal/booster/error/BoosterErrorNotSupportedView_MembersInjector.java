/*
 * Injects a BoosterErrorNotSupportedView: analytics first through BaseView_MembersInjector, then
 * the presenter. injectMembers asks each provider for a value every time it runs. injectPresenter
 * writes the package-private field directly, so it needs no provider but must stay in the view's
 * package.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterErrorNotSupportedView_MembersInjector implements MembersInjector<BoosterErrorNotSupportedView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<BoosterErrorPresenter> presenterProvider;

  public BoosterErrorNotSupportedView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterErrorNotSupportedView> create(
      Provider<Analytics> analyticsProvider, Provider<BoosterErrorPresenter> presenterProvider) {
    return new BoosterErrorNotSupportedView_MembersInjector(analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterErrorNotSupportedView instance) {
    // The base-class field comes first, then the subclass field.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BoosterErrorNotSupportedView instance,
      BoosterErrorPresenter presenter) {
    instance.presenter = presenter;
  }
}
