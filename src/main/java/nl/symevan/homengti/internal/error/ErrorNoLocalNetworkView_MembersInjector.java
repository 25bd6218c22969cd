/*
 * Injects ErrorNoLocalNetworkView: injectMembers asks the Analytics provider for a value and
 * passes it to the BaseView helper, which is the only injection done here, and the static create
 * method just calls the constructor.
 */
package nl.symevan.homengti.internal.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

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
