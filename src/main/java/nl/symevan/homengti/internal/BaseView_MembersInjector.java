/*
 * Dagger members injector for BaseView. It keeps an Analytics provider and, on each injectMembers
 * call, writes a freshly provided instance into the target's analytics field.
 */
package nl.symevan.homengti.internal;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.analytics.Analytics;

public final class BaseView_MembersInjector implements MembersInjector<BaseView> {
  private final Provider<Analytics> analyticsProvider;

  public BaseView_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseView> create(Provider<Analytics> analyticsProvider) {
    return new BaseView_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseView instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Static, so subclass injectors can reuse it. It writes the package-private field directly,
   * which requires this class to stay in BaseView's package.
   */
  public static void injectAnalytics(BaseView instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
