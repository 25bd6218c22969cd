/*
 * Supplies ConnectionTestDetailsPresenter to the injector. It pulls the view and the interactor
 * from their providers and passes them to the module's provide method. create and the constructor
 * are interchangeable ways to build this factory.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory implements Factory<ConnectionTestDetailsPresenter> {
  private final Provider<ConnectionTestDetailsView> viewProvider;

  private final Provider<ConnectionTestDetailsInteractor> interactorProvider;

  public ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory(
      Provider<ConnectionTestDetailsView> viewProvider,
      Provider<ConnectionTestDetailsInteractor> interactorProvider) {
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ConnectionTestDetailsPresenter get() {
    // Both providers are read on every get call, so this factory holds no presenter or interactor
    // of its own.
    return proxyProvideConnectionTestDetailsPresenter(viewProvider.get(), interactorProvider.get());
  }

  public static ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory create(
      Provider<ConnectionTestDetailsView> viewProvider,
      Provider<ConnectionTestDetailsInteractor> interactorProvider) {
    return new ConnectionTestDetailsModule_ProvideConnectionTestDetailsPresenterFactory(viewProvider, interactorProvider);
  }

  public static ConnectionTestDetailsPresenter proxyProvideConnectionTestDetailsPresenter(
      ConnectionTestDetailsView fragmentView, Object interactor) {
    // The Object parameter is cast to the interactor type, so any other value throws
    // ClassCastException. A null result throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(ConnectionTestDetailsModule.provideConnectionTestDetailsPresenter(fragmentView, (ConnectionTestDetailsInteractor) interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
