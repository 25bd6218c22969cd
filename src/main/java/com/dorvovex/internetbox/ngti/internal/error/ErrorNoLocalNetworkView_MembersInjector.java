/*
 * Sets the analytics member of an ErrorNoLocalNetworkView by delegating to the base view's static
 * injector. The create method and the constructor build the same object. Each injectMembers call
 * asks the provider for a value, so the provider alone decides whether instances share it.
 */
package com.dorvovex.internetbox.ngti.internal.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorNoLocalNetworkView_MembersInjector implements MembersInjector<ErrorNoLocalNetworkView> {
  private final Provider<Analytics> analyticsProvider;

  public ErrorNoLocalNetworkView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ErrorNoLocalNetworkView> create(
      Provider<Analytics> analyticsProvider) {
    return new ErrorNoLocalNetworkView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ErrorNoLocalNetworkView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
