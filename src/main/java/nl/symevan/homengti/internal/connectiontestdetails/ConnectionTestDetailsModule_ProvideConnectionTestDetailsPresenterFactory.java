/*
 * Dagger factory for the details presenter: each get call takes the current view and interactor
 * from their providers and passes them to the module's presenter method, then checks that the
 * result is not null.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory implements Factory<ConnectionTestDetailsPresenter> {
  private final Provider<ConnectionTestDetailsView> viewProvider;

  private final Provider<ConnectionTestDetailsInteractor> interactorProvider;

  public ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory(Provider<ConnectionTestDetailsView> viewProvider,
      Provider<ConnectionTestDetailsInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConnectionTestDetailsPresenter get() {
    // Both providers are asked on every call, so which interactor is passed in depends on how its
    // provider is scoped.
    return proxyProvideConnectionTestDetailsPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory create(
      Provider<ConnectionTestDetailsView> viewProvider,
      Provider<ConnectionTestDetailsInteractor> interactorProvider) {
    return new ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory(viewProvider, interactorProvider);
  }

  public static ConnectionTestDetailsPresenter proxyProvideConnectionTestDetailsPresenter(
      ConnectionTestDetailsView view, Object interactor) {
    // The interactor arrives typed as Object and is cast back before the module call; any other
    // type fails here with a ClassCastException.
    return Preconditions.checkNotNull(ConnectionTestDetailsModule.provideConnectionTestDetailsPresenter(view, (ConnectionTestDetailsInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
