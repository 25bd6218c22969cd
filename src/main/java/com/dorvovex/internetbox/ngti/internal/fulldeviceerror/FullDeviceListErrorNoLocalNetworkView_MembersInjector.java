/*
 * Dagger members injector for the no-local-network view, with the same shape as the no-internet
 * injector. injectMembers asks the provider for an Analytics instance on every call and hands it
 * to BaseView_MembersInjector. As a result, each injected view receives whatever instance the
 * provider yields at that moment.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceerror;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullDeviceListErrorNoLocalNetworkView_MembersInjector implements MembersInjector<FullDeviceListErrorNoLocalNetworkView> {
  private final Provider<Analytics> analyticsProvider;

  public FullDeviceListErrorNoLocalNetworkView_MembersInjector(
      Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FullDeviceListErrorNoLocalNetworkView> create(
      Provider<Analytics> analyticsProvider) {
    return new FullDeviceListErrorNoLocalNetworkView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(FullDeviceListErrorNoLocalNetworkView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
