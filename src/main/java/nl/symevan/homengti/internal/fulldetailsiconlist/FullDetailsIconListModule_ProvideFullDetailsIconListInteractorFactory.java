/*
 * Dagger factory that builds a FullDetailsIconListInteractor from an InternetBoxApi provider. It
 * resolves the API on each get() call rather than when the factory is constructed.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory implements Factory<FullDetailsIconListInteractor> {
  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public FullDetailsIconListInteractor get() {
    // Each call asks the provider again and then calls the module method, which creates a new
    // interactor every time.
    return proxyProvideFullDetailsIconListInteractor(internetBoxApiProvider.get());
  }

  public static FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory create(
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new FullDetailsIconListModule_ProvideFullDetailsIconListInteractorFactory(internetBoxApiProvider);
  }

  /**
   * Static entry point for callers that already hold an InternetBoxApi. A null result from the
   * module triggers a NullPointerException with this message.
   */
  public static FullDetailsIconListInteractor proxyProvideFullDetailsIconListInteractor(
      InternetBoxApi internetBoxApi) {
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFullDetailsIconListInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
