/*
 * Fills the injected fields of a PowerUpView: analytics through BaseView_MembersInjector, then the
 * presenter and the coordinator through the two static setters. Each injectMembers call fetches
 * values again from the three providers, so any scoping on those providers decides whether
 * instances are shared between views. The setters write package-private fields directly, which
 * only works because this class is in the same package as PowerUpView.
 */
package com.dorvovex.internetbox.ngti.internal.powerup;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PowerUpView_MembersInjector implements MembersInjector<PowerUpView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PowerUpPresenter> powerUpPresenterProvider;

  private final Provider<PowerUpCoordinator> powerUpCoordinatorProvider;

  public PowerUpView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider,
      Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.powerUpPresenterProvider = powerUpPresenterProvider;
    this.powerUpCoordinatorProvider = powerUpCoordinatorProvider;
  }

  public static MembersInjector<PowerUpView> create(Provider<Analytics> analyticsProvider,
      Provider<PowerUpPresenter> powerUpPresenterProvider,
      Provider<PowerUpCoordinator> powerUpCoordinatorProvider) {
    return new PowerUpView_MembersInjector(analyticsProvider, powerUpPresenterProvider, powerUpCoordinatorProvider);
  }

  @Override
  public void injectMembers(PowerUpView instance) {
    // Base-class field first, then the subclass fields; none of the setters reads another field,
    // so the order carries no data dependency.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPowerUpPresenter(instance, powerUpPresenterProvider.get());
    injectPowerUpCoordinator(instance, powerUpCoordinatorProvider.get());
  }

  /**
   * Public and static so the presenter field can be set without building an injector.
   */
  public static void injectPowerUpPresenter(PowerUpView instance,
      PowerUpPresenter powerUpPresenter) {
    instance.powerUpPresenter = powerUpPresenter;
  }

  public static void injectPowerUpCoordinator(PowerUpView instance,
      PowerUpCoordinator powerUpCoordinator) {
    instance.powerUpCoordinator = powerUpCoordinator;
  }
}
