/*
 * Dagger members injector for the no-internet error fragment. On each injectMembers call it
 * fetches an Analytics instance from its provider and passes it to the base view's injector.
 */
package nl.symevan.homengti.internal.fulldeviceerror;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
    // The provider is queried on every call, so each injected fragment may receive its own
    // Analytics instance.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
