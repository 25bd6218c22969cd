/*
 * A Dagger factory that builds the presenter by calling its constructor directly with the client
 * from the provider. Unlike the module path, it does not go through ViewModelUtils.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectTVBoxPresenter_Factory implements Factory<ConnectTVBoxPresenter> {
  private final Provider<NHClient> nhClientProvider;

  public ConnectTVBoxPresenter_Factory(Provider<NHClient> nhClientProvider) {
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public ConnectTVBoxPresenter get() {
    // Each get builds a new presenter; nothing is cached here.
    return newConnectTVBoxPresenter(nhClientProvider.get());
  }

  public static ConnectTVBoxPresenter_Factory create(Provider<NHClient> nhClientProvider) {
    return new ConnectTVBoxPresenter_Factory(nhClientProvider);
  }

  public static ConnectTVBoxPresenter newConnectTVBoxPresenter(NHClient nhClient) {
    return new ConnectTVBoxPresenter(nhClient);
  }
}
