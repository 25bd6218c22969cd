/*
 * Dagger Factory that constructs a new PairingInfoPresenter from the provided NHClient on each get
 * call. It also offers static helpers to create the factory or build the presenter directly.
 */
package nl.symevan.homengti.internal.pairing.pairinginfo;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class PairingInfoPresenter_Factory implements Factory<PairingInfoPresenter> {
  private final Provider<NHClient> nhClientProvider;

  public PairingInfoPresenter_Factory(Provider<NHClient> nhClientProvider) {
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public PairingInfoPresenter get() {
    return new PairingInfoPresenter(nhClientProvider.get());
  }

  public static PairingInfoPresenter_Factory create(Provider<NHClient> nhClientProvider) {
    return new PairingInfoPresenter_Factory(nhClientProvider);
  }

  /**
   * Builds the presenter from an NHClient the caller already holds, without going through a
   * Provider.
   */
  public static PairingInfoPresenter newPairingInfoPresenter(NHClient nhClient) {
    return new PairingInfoPresenter(nhClient);
  }
}
