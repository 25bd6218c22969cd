/*
 * Fills PairingView's injected fields: injectMembers resolves analytics, presenter and coordinator
 * from their providers and assigns them, analytics through the base view injector and the other
 * two through static helpers that write the package-visible fields directly. The static create and
 * inject methods allow injection without building this class by hand.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PairingView_MembersInjector implements MembersInjector<PairingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PairingPresenter> pairingPresenterProvider;

  private final Provider<PairingCoordinator> pairingCoordinatorProvider;

  public PairingView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<PairingPresenter> pairingPresenterProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pairingPresenterProvider = pairingPresenterProvider;
    this.pairingCoordinatorProvider = pairingCoordinatorProvider;
  }

  public static MembersInjector<PairingView> create(
      Provider<Analytics> analyticsProvider,
      Provider<PairingPresenter> pairingPresenterProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider) {
    return new PairingView_MembersInjector(analyticsProvider, pairingPresenterProvider, pairingCoordinatorProvider);
  }

  @Override
  public void injectMembers(PairingView instance) {
    // The inherited analytics field is set first, then the two fields this view declares.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPairingPresenter(instance, pairingPresenterProvider.get());
    injectPairingCoordinator(instance, pairingCoordinatorProvider.get());
  }

  /**
   * A plain field write that works because the field is package-private and this class shares its
   * package.
   */
  public static void injectPairingPresenter(PairingView instance, PairingPresenter pairingPresenter) {
    instance.pairingPresenter = pairingPresenter;
  }

  public static void injectPairingCoordinator(PairingView instance,
      PairingCoordinator pairingCoordinator) {
    instance.pairingCoordinator = pairingCoordinator;
  }
}
