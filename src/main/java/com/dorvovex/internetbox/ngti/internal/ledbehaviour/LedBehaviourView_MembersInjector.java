/*
 * Dagger member injector for LedBehaviourView. injectMembers fills the base class's analytics
 * field through BaseView_MembersInjector, then the coordinator field. Each call asks both
 * providers for an instance, so whether the same object is reused depends on how those providers
 * are scoped.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LedBehaviourView_MembersInjector implements MembersInjector<LedBehaviourView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LedBehaviourCoordinator> mCoordinatorProvider;

  public LedBehaviourView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> mCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.mCoordinatorProvider = mCoordinatorProvider;
  }

  public static MembersInjector<LedBehaviourView> create(
      Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> mCoordinatorProvider) {
    return new LedBehaviourView_MembersInjector(analyticsProvider, mCoordinatorProvider);
  }

  @Override
  public void injectMembers(LedBehaviourView instance) {
    // Base-class members are injected before this class's own field.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectMCoordinator(instance, mCoordinatorProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the
   * view's package.
   */
  public static void injectMCoordinator(LedBehaviourView instance,
      LedBehaviourCoordinator mCoordinator) {
    instance.mCoordinator = mCoordinator;
  }
}
