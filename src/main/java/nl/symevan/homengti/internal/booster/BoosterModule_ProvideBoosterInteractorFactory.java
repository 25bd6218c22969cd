/*
 * Creates the BoosterInteractor for the dependency graph. On each get() it takes an InternetBoxApi
 * from its provider and routes it through the static proxy. The proxy calls the module's provides
 * method and turns a null result into an exception.
 */
package nl.symevan.homengti.internal.booster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;

public final class BoosterModule_ProvideBoosterInteractorFactory implements Factory<BoosterInteractor> {
  private final BoosterModule module;

  private final Provider<InternetBoxApi> internetBoxApiProvider;

  public BoosterModule_ProvideBoosterInteractorFactory(BoosterModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    this.module = module;
    this.internetBoxApiProvider = internetBoxApiProvider;
  }

  @Override
  public BoosterInteractor get() {
    // The api is resolved here, when get() is called, not in the constructor. Each call asks the
    // provider again and makes a new interactor.
    return proxyProvideBoosterInteractor(module, internetBoxApiProvider.get());
  }

  public static BoosterModule_ProvideBoosterInteractorFactory create(BoosterModule module,
      Provider<InternetBoxApi> internetBoxApiProvider) {
    return new BoosterModule_ProvideBoosterInteractorFactory(module, internetBoxApiProvider);
  }

  public static BoosterInteractor proxyProvideBoosterInteractor(BoosterModule instance,
      InternetBoxApi internetBoxApi) {
    // Throws a NullPointerException with this message if provideBoosterInteractor returns null.
    return Preconditions.checkNotNull(instance.provideBoosterInteractor(internetBoxApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
