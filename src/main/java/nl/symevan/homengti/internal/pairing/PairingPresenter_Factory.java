/*
 * Builds PairingPresenter instances for Dagger. Each get() pulls an NHClient, Settings and
 * PairingInteractor from the providers and passes them to the constructor. The static helpers
 * build a factory from providers, or a presenter from values already in hand.
 */
package nl.symevan.homengti.internal.pairing;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.Settings;

public final class PairingPresenter_Factory implements Factory<PairingPresenter> {
  private final Provider<NHClient> nhClientProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<PairingInteractor> interactorProvider;

  public PairingPresenter_Factory(Provider<NHClient> nhClientProvider,
      Provider<Settings> settingsProvider, Provider<PairingInteractor> interactorProvider) {
    this.nhClientProvider = nhClientProvider;
    this.settingsProvider = settingsProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PairingPresenter get() {
    // The providers are queried on every call, so each get() returns a new presenter; whether its
    // dependencies are shared depends on how the providers scope their values.
    return new PairingPresenter(nhClientProvider.get(), settingsProvider.get(), interactorProvider.get());
  }

  public static PairingPresenter_Factory create(Provider<NHClient> nhClientProvider,
      Provider<Settings> settingsProvider, Provider<PairingInteractor> interactorProvider) {
    return new PairingPresenter_Factory(nhClientProvider, settingsProvider, interactorProvider);
  }

  public static PairingPresenter newPairingPresenter(NHClient nhClient, Settings settings,
      PairingInteractor interactor) {
    return new PairingPresenter(nhClient, settings, interactor);
  }
}
