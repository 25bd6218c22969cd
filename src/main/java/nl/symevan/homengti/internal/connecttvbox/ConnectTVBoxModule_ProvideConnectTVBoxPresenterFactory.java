/*
 * Adapts the module's provider method to Dagger's Factory interface: each get takes a view and a
 * client from the two providers and passes them to proxyProvideConnectTVBoxPresenter, which calls
 * the module and rejects a null result.
 */
package nl.symevan.homengti.internal.connecttvbox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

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
    // Both providers are queried on every call rather than cached here, so each get resolves the
    // view and client again.
    return proxyProvideConnectTVBoxPresenter(viewProvider.get(), nhClientProvider.get());
  }

  public static ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory create(
      Provider<ConnectTVBoxView> viewProvider, Provider<NHClient> nhClientProvider) {
    return new ConnectTVBoxModule_ProvideConnectTVBoxPresenterFactory(viewProvider, nhClientProvider);
  }

  public static ConnectTVBoxPresenter proxyProvideConnectTVBoxPresenter(ConnectTVBoxView view,
      NHClient nhClient) {
    // A null presenter from the module throws a NullPointerException with this message instead of
    // reaching injection.
    return Preconditions.checkNotNull(ConnectTVBoxModule.provideConnectTVBoxPresenter(view, nhClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
