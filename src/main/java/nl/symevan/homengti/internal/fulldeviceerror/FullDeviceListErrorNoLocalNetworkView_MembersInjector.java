/*
 * Dagger members injector for the no-local-network error fragment. Each injectMembers call fetches
 * Analytics from the provider and hands it to the base view's injector. No other member is
 * injected here.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    // The provider is asked again for every instance, so the injector itself holds no Analytics
    // object.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
