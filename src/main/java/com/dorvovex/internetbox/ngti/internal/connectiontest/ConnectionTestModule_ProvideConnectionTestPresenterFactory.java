/*
 * Produces a ConnectionTestPresenter on each get by resolving the view from its provider and
 * passing it to the module's provide method.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestModule_ProvideConnectionTestPresenterFactory implements Factory<ConnectionTestPresenter> {
  private final Provider<ConnectionTestView> viewProvider;

  public ConnectionTestModule_ProvideConnectionTestPresenterFactory(
      Provider<ConnectionTestView> viewProvider) {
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
    // A null result from the module throws with this message instead of being injected.
    return Preconditions.checkNotNull(ConnectionTestModule.provideConnectionTestPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
