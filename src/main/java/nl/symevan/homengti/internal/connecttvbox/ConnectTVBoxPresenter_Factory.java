/*
 * Dagger factory that builds a new ConnectTVBoxPresenter on every get, taking the client from its
 * provider each time.
 */
package nl.symevan.homengti.internal.connecttvbox;

import dagger.internal.Factory;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class ConnectTVBoxPresenter_Factory implements Factory<ConnectTVBoxPresenter> {
  private final Provider<NHClient> nhClientProvider;

  public ConnectTVBoxPresenter_Factory(Provider<NHClient> nhClientProvider) {
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public ConnectTVBoxPresenter get() {
    return newConnectTVBoxPresenter(nhClientProvider.get());
  }

  public static ConnectTVBoxPresenter_Factory create(Provider<NHClient> nhClientProvider) {
    return new ConnectTVBoxPresenter_Factory(nhClientProvider);
  }

  /**
   * Static, so code in this package can reach the package-private constructor without holding a
   * factory instance.
   */
  public static ConnectTVBoxPresenter newConnectTVBoxPresenter(NHClient nhClient) {
    return new ConnectTVBoxPresenter(nhClient);
  }
}
