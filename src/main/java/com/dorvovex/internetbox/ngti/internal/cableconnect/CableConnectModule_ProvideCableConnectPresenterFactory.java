/*
 * Dagger factory for the cable-connect presenter. get pulls the view from its provider and passes
 * it to the module method through proxyProvideCableConnectPresenter. create only wraps a view
 * provider, and nothing is fetched until get runs.
 */
package com.dorvovex.internetbox.ngti.internal.cableconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CableConnectModule_ProvideCableConnectPresenterFactory
    implements Factory<CableConnectPresenter> {
  private final Provider<CableConnectView> viewProvider;

  public CableConnectModule_ProvideCableConnectPresenterFactory(
      Provider<CableConnectView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CableConnectPresenter get() {
    return proxyProvideCableConnectPresenter(viewProvider.get());
  }

  public static CableConnectModule_ProvideCableConnectPresenterFactory create(
      Provider<CableConnectView> viewProvider) {
    return new CableConnectModule_ProvideCableConnectPresenterFactory(viewProvider);
  }

  /**
   * Static path that needs no factory instance; checkNotNull turns a null module result into an
   * immediate NullPointerException carrying the message below.
   */
  public static CableConnectPresenter proxyProvideCableConnectPresenter(CableConnectView view) {
    return Preconditions.checkNotNull(
        CableConnectModule.provideCableConnectPresenter(view),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
