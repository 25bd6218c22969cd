/*
 * Dagger factory that builds PairingInfoPresenter straight through its package-private
 * constructor, without the ViewModelUtils lookup used in PairingInfoModule. get reads the NHClient
 * provider on every call, and newPairingInfoPresenter does the same construction for callers that
 * already hold a client.
 */
package com.dorvovex.internetbox.ngti.internal.pairing.pairinginfo;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingInfoPresenter_Factory implements Factory<PairingInfoPresenter> {
  private final Provider<NHClient> nhClientProvider;

  public PairingInfoPresenter_Factory(Provider<NHClient> nhClientProvider) {
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public PairingInfoPresenter get() {
    return newPairingInfoPresenter(nhClientProvider.get());
  }

  public static PairingInfoPresenter_Factory create(Provider<NHClient> nhClientProvider) {
    return new PairingInfoPresenter_Factory(nhClientProvider);
  }

  public static PairingInfoPresenter newPairingInfoPresenter(NHClient nhClient) {
    return new PairingInfoPresenter(nhClient);
  }
}
