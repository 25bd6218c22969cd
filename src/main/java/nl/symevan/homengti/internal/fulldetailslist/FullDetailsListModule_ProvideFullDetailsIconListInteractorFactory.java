/*
 * Wraps FullDetailsListModule.provideFullDetailsIconListInteractor as a dagger Factory. create
 * keeps an InternetBoxApi provider, get resolves it on each call, and the static proxy runs the
 * module method and refuses a null result.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.fulldetailsiconlist.FullDetailsIconListInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory implements Factory<FullDetailsIconListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public FullDetailsIconListInteractor get() {
    // The api is fetched from the provider on every call, so any scoping of InternetBoxApi is
    // decided by that provider and not here.
    return proxyProvideFullDetailsIconListInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsListModule_ProvideFullDetailsIconListInteractorFactory(internetBoxApiProvider);
  }

  public static FullDetailsIconListInteractor proxyProvideFullDetailsIconListInteractor(
      InternetBoxApi internetBoxApi) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFullDetailsIconListInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
