/*
 * Dagger members injector for the no-internet view. Each injectMembers call gets a fresh Analytics
 * from the provider and stores it through the BaseView injection helper, which is the only member
 * this class injects. create() wraps the provider so a component can build the injector without
 * calling the constructor itself.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDeviceListErrorNoInternetView_MembersInjector implements MembersInjector<FullDeviceListErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  public FullDeviceListErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FullDeviceListErrorNoInternetView> create(
      Provider<Analytics> analyticsProvider) {
    return new FullDeviceListErrorNoInternetView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FullDeviceListErrorNoInternetView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
