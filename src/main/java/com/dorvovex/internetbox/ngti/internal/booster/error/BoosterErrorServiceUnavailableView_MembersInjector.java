/*
 * Fills the three injectable fields of BoosterErrorServiceUnavailableView in a fixed order:
 * analytics through BaseView_MembersInjector, then the LED behaviour coordinator, then the
 * presenter. Every injectMembers call asks each provider for one value. The static inject methods
 * set a single field without providers and rely on same-package access to the view's
 * package-private fields.
 */
package com.dorvovex.internetbox.ngti.internal.booster.error;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;
import com.dorvovex.internetbox.ngti.internal.ledbehaviour.LedBehaviourCoordinator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoosterErrorServiceUnavailableView_MembersInjector implements MembersInjector<BoosterErrorServiceUnavailableView> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Feeds the coordinator that the cancel button's listener calls when clicked.
   */
  private final Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider;

  private final Provider<BoosterErrorPresenter> presenterProvider;

  public BoosterErrorServiceUnavailableView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.ledBehaviourCoordinatorProvider = ledBehaviourCoordinatorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BoosterErrorServiceUnavailableView> create(
      Provider<Analytics> analyticsProvider,
      Provider<LedBehaviourCoordinator> ledBehaviourCoordinatorProvider,
      Provider<BoosterErrorPresenter> presenterProvider) {
    return new BoosterErrorServiceUnavailableView_MembersInjector(analyticsProvider, ledBehaviourCoordinatorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BoosterErrorServiceUnavailableView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // This must be set before the screen is shown, because the cancel listener dereferences it on
    // click.
    injectLedBehaviourCoordinator(instance, ledBehaviourCoordinatorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectLedBehaviourCoordinator(BoosterErrorServiceUnavailableView instance,
      LedBehaviourCoordinator ledBehaviourCoordinator) {
    instance.ledBehaviourCoordinator = ledBehaviourCoordinator;
  }

  public static void injectPresenter(BoosterErrorServiceUnavailableView instance,
      BoosterErrorPresenter presenter) {
    // Gets the presenter bound under "service_unavailable" when the component wires this injector.
    instance.presenter = presenter;
  }
}
