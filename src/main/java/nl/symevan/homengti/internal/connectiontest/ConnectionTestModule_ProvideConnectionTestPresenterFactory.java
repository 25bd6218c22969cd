/*
 * Dagger factory that gets the view from its provider on each get call and passes it to the
 * module's provider method, so each call returns whatever ViewModelUtils gives for that view.
 */
package nl.symevan.homengti.internal.connectiontest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestModule_ProvideConnectionTestPresenterFactory implements Factory<ConnectionTestPresenter> {
  private final Provider<ConnectionTestView> viewProvider;

  public ConnectionTestModule_ProvideConnectionTestPresenterFactory(Provider<ConnectionTestView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public ConnectionTestPresenter get() {
    return proxyProvideConnectionTestPresenter(viewProvider.get());
  }

  public static ConnectionTestModule_ProvideConnectionTestPresenterFactory create(
      Provider<ConnectionTestView> viewProvider) {
    return new ConnectionTestModule_ProvideConnectionTestPresenterFactory(viewProvider);
  }

  public static ConnectionTestPresenter proxyProvideConnectionTestPresenter(ConnectionTestView view) {
    // A null from the module method becomes an error here, because the binding is not marked as
    // nullable.
    return Preconditions.checkNotNull(ConnectionTestModule.provideConnectionTestPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
