/*
 * Dagger factory for CableConnectPresenter. The view comes from the supplied provider on every get
 * and is passed to the module method. That method looks the presenter up as a ViewModel for the
 * view.
 */
package nl.symevan.homengti.internal.cableconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CableConnectModule_ProvideCableConnectPresenterFactory implements Factory<CableConnectPresenter> {
  private final Provider<CableConnectView> viewProvider;

  public CableConnectModule_ProvideCableConnectPresenterFactory(
      Provider<CableConnectView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public CableConnectPresenter get() {
    // The view is fetched at each get, so the presenter always matches whichever view the provider
    // currently supplies.
    return proxyProvideCableConnectPresenter(viewProvider.get());
  }

  public static CableConnectModule_ProvideCableConnectPresenterFactory create(
      Provider<CableConnectView> viewProvider) {
    return new CableConnectModule_ProvideCableConnectPresenterFactory(viewProvider);
  }

  public static CableConnectPresenter proxyProvideCableConnectPresenter(CableConnectView view) {
    // A null result from the module method throws with this message instead of being injected.
    return Preconditions.checkNotNull(CableConnectModule.provideCableConnectPresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
