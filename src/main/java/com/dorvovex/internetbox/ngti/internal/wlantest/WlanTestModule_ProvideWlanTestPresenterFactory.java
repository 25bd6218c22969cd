/*
 * Dagger factory for WlanTestPresenter. get pulls the view, the client and the interactor from
 * their providers on each call. It forwards them through proxyProvideWlanTestPresenter to the
 * module method, which decides through ViewModelUtils which presenter instance comes back. create
 * is the static way to build the factory from the three providers.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import com.dorvovex.internetbox.ngti.NHClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WlanTestModule_ProvideWlanTestPresenterFactory
    implements Factory<WlanTestPresenter> {
  private final Provider<WlanTestView> viewProvider;

  private final Provider<NHClient> nhClientProvider;

  private final Provider<WlanTestInteractor> wlanTestInteractorProvider;

  public WlanTestModule_ProvideWlanTestPresenterFactory(
      Provider<WlanTestView> viewProvider,
      Provider<NHClient> nhClientProvider,
      Provider<WlanTestInteractor> wlanTestInteractorProvider) {
    this.viewProvider = viewProvider;
    this.nhClientProvider = nhClientProvider;
    this.wlanTestInteractorProvider = wlanTestInteractorProvider;
  }

  @Override
  public WlanTestPresenter get() {
    return proxyProvideWlanTestPresenter(viewProvider.get(), nhClientProvider.get(), wlanTestInteractorProvider.get());
  }

  public static WlanTestModule_ProvideWlanTestPresenterFactory create(
      Provider<WlanTestView> viewProvider,
      Provider<NHClient> nhClientProvider,
      Provider<WlanTestInteractor> wlanTestInteractorProvider) {
    return new WlanTestModule_ProvideWlanTestPresenterFactory(viewProvider, nhClientProvider, wlanTestInteractorProvider);
  }

  /**
   * Static entry point usable without a factory; a null presenter from the module method raises
   * NullPointerException with the given message instead of being returned.
   */
  public static WlanTestPresenter proxyProvideWlanTestPresenter(WlanTestView view, NHClient nhClient,
      WlanTestInteractor wlanTestInteractor) {
    return Preconditions.checkNotNull(WlanTestModule.provideWlanTestPresenter(view, nhClient, wlanTestInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
