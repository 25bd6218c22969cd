/*
 * Fills the injected fields of a LedBehaviourView from two providers. injectMembers sets the
 * analytics field through the base view's injector first, then the coordinator, calling each
 * provider's get once per injection. create is a static factory that wraps the same two providers.
 */
package nl.symevan.homengti.internal.ledbehaviour;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class LedBehaviourView_MembersInjector implements MembersInjector<LedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LedBehaviourCoordinator> mCoordinatorProvider;

  public LedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> mCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
  }

  public static MembersInjector<LedBehaviourView> create(Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> mCoordinatorProvider) {
    return new LedBehaviourView_MembersInjector(analyticsProvider, mCoordinatorProvider);
  }

  @Override
  public void injectMembers(LedBehaviourView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectMCoordinator(instance, mCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so mCoordinator must stay non-private and LedBehaviourView must
   * stay in this package.
   */
  public static void injectMCoordinator(LedBehaviourView instance,
      LedBehaviourCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }
}
