/*
 * Injects ErrorNoInternetView: injectMembers asks the Analytics provider for a value and passes it
 * to the BaseView helper, which is the only injection done here, and create is a static shortcut
 * to the constructor.
 */
package nl.symevan.homengti.internal.error;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class ErrorNoInternetView_MembersInjector implements MembersInjector<ErrorNoInternetView> {
  private final Provider<Analytics> analyticsProvider;

  public ErrorNoInternetView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ErrorNoInternetView> create(Provider<Analytics> analyticsProvider) {
    return new ErrorNoInternetView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(ErrorNoInternetView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
