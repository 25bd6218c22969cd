/*
 * A Dagger factory that produces the presenter from the module's provider method. It pulls the
 * view and the client from their providers and passes both to the module, rejecting a null result.
 */
package com.dorvovex.internetbox.ngti.internal.connecttvbox;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory implements Factory<ConnectTVBoxPresenter> {
  private final Provider<ConnectTVBoxView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  public ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory(Provider<ConnectTVBoxView> viewProvider,
      Provider<NHClient> nhClientProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
  }

  @Override
  public ConnectTVBoxPresenter get() {
    // Both providers are asked again on every get, so what comes back depends on how those
    // providers are scoped.
    return proxyProvideConnectTVBoxPresenter(viewProvider.get(), nhClientProvider.get());
  }

  public static ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory create(
      Provider<ConnectTVBoxView> viewProvider, Provider<NHClient> nhClientProvider) {
    return new ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory(viewProvider, nhClientProvider);
  }

  public static ConnectTVBoxPresenter proxyProvideConnectTVBoxPresenter(ConnectTVBoxView view,
      NHClient nhClient) {
    // The module method is not marked nullable, so a null return raises a NullPointerException
    // with this message instead of being injected.
    return Preconditions.checkNotNull(ConnectTVBoxModule.provideConnectTVBoxPresenter(view, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
