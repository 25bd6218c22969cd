/*
 * Fills the injected fields of a PowerUpLedInfoView: analytics through BaseView_MembersInjector,
 * then the presenter and the coordinator through the static setters. Each injectMembers call
 * fetches values again from the three providers, so whether instances are shared depends on how
 * those providers are scoped. The setters assign package-private fields directly, which needs this
 * class to share the view's package.
 */
package com.dorvovex.internetbox.ngti.internal.powerup.powerupledinfo;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerUpLedInfoView_MembersInjector implements MembersInjector<PowerUpLedInfoView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider;

  private final Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider;

  public PowerUpLedInfoView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider,
      Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.powerUpLedInfoPresenterProvider = powerUpLedInfoPresenterProvider;
    this.powerUpLedInfoCoordinatorProvider = powerUpLedInfoCoordinatorProvider;
  }

  public static MembersInjector<PowerUpLedInfoView> create(
      Provider<Analytics> analyticsProvider,
      Provider<PowerUpLedInfoPresenter> powerUpLedInfoPresenterProvider,
      Provider<PowerUpLedInfoCoordinator> powerUpLedInfoCoordinatorProvider) {
    return new PowerUpLedInfoView_MembersInjector(analyticsProvider, powerUpLedInfoPresenterProvider, powerUpLedInfoCoordinatorProvider);
  }

  @Override
  public void injectMembers(PowerUpLedInfoView instance) {
    // Base-class field first, then subclass fields; the order carries no data dependency, because
    // no setter reads another field.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPowerUpLedInfoPresenter(instance, powerUpLedInfoPresenterProvider.get());
    injectPowerUpLedInfoCoordinator(instance, powerUpLedInfoCoordinatorProvider.get());
  }

  /**
   * Public and static so a single field can be set without building a whole injector.
   */
  public static void injectPowerUpLedInfoPresenter(PowerUpLedInfoView instance,
      PowerUpLedInfoPresenter powerUpLedInfoPresenter) {
    instance.powerUpLedInfoPresenter = powerUpLedInfoPresenter;
  }

  public static void injectPowerUpLedInfoCoordinator(PowerUpLedInfoView instance,
      PowerUpLedInfoCoordinator powerUpLedInfoCoordinator) {
    instance.powerUpLedInfoCoordinator = powerUpLedInfoCoordinator;
  }
}
