/*
 * A Dagger factory that supplies WlanTestPresenter. Each get resolves the view, the client and the
 * interactor from their providers, then passes them to WlanTestModule.provideWlanTestPresenter.
 * Whether an existing presenter is reused is decided inside that module method, not here.
 */
package nl.symevan.homengti.internal.wlantest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.NHClient;

public final class WlanTestModule_ProvideWlanTestPresenterFactory implements Factory<WlanTestPresenter> {
  private final Provider<WlanTestView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<WlanTestInteractor> wlanTestInteractorProvider;

  public WlanTestModule_ProvideWlanTestPresenterFactory(Provider<WlanTestView> viewProvider,
      Provider<NHClient> nhClientProvider,
      Provider<WlanTestInteractor> wlanTestInteractorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.wlanTestInteractorProvider = wlanTestInteractorProvider;
  }

  @Override
  public WlanTestPresenter get() {
    // All three providers are queried before the module method runs, so a new interactor is
    // requested on every call even if an existing presenter is returned.
    return proxyProvideWlanTestPresenter(viewProvider.get(), nhClientProvider.get(), wlanTestInteractorProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the three providers.
   */
  public static WlanTestModule_ProvideWlanTestPresenterFactory create(
      Provider<WlanTestView> viewProvider, Provider<NHClient> nhClientProvider,
      Provider<WlanTestInteractor> wlanTestInteractorProvider) {
    return new WlanTestModule_ProvideWlanTestPresenterFactory(viewProvider, nhClientProvider, wlanTestInteractorProvider);
  }

  /**
   * A null result from the module method throws a NullPointerException carrying this message
   * instead of being returned.
   */
  public static WlanTestPresenter proxyProvideWlanTestPresenter(WlanTestView wlanTestView,
      NHClient nhClient, WlanTestInteractor wlanTestInteractor) {
    return Preconditions.checkNotNull(WlanTestModule.provideWlanTestPresenter(wlanTestView, nhClient, wlanTestInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
