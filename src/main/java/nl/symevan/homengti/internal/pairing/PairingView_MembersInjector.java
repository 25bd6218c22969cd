/*
 * Fills PairingView's injected fields. injectMembers first sets analytics through the base view's
 * injector, then sets the presenter and the coordinator, each taken from its provider. The static
 * inject methods write the package-visible fields directly and can be used one at a time.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class PairingView_MembersInjector implements MembersInjector<PairingView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PairingPresenter> pairingPresenterProvider;

  private final Provider<PairingCoordinator> pairingCoordinatorProvider;

  public PairingView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<PairingPresenter> pairingPresenterProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.pairingPresenterProvider = pairingPresenterProvider;
    this.pairingCoordinatorProvider = pairingCoordinatorProvider;
  }

  public static MembersInjector<PairingView> create(Provider<Analytics> analyticsProvider,
      Provider<PairingPresenter> pairingPresenterProvider,
      Provider<PairingCoordinator> pairingCoordinatorProvider) {
    return new PairingView_MembersInjector(analyticsProvider, pairingPresenterProvider, pairingCoordinatorProvider);
  }

  @Override
  public void injectMembers(PairingView instance) {
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The providers are asked again on each call, so injecting the same view twice may swap in new
    // presenter and coordinator instances, depending on provider scoping.
    injectPairingPresenter(instance, pairingPresenterProvider.get());
    injectPairingCoordinator(instance, pairingCoordinatorProvider.get());
  }

  public static void injectPairingPresenter(PairingView instance,
      PairingPresenter pairingPresenter) {
    instance.pairingPresenter = pairingPresenter;
  }

  public static void injectPairingCoordinator(PairingView instance,
      PairingCoordinator pairingCoordinator) {
    instance.pairingCoordinator = pairingCoordinator;
  }
}
