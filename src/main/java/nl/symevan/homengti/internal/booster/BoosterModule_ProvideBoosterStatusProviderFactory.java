/*
 * Creates the BoosterStatusProvider for the dependency graph. On each get() it takes a
 * BoosterInteractor from its provider and passes it, with the module, to the static proxy. The
 * proxy calls the module's provides method and throws on a null result.
 */
package nl.symevan.homengti.internal.booster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.interactor.BoosterStatusProvider;

public final class BoosterModule_ProvideBoosterStatusProviderFactory implements Factory<BoosterStatusProvider> {
  private final BoosterModule module;

  private final Provider<BoosterInteractor> boosterInteractorProvider;

  public BoosterModule_ProvideBoosterStatusProviderFactory(BoosterModule module,
      Provider<BoosterInteractor> boosterInteractorProvider) {
    this.module = module;
    this.boosterInteractorProvider = boosterInteractorProvider;
  }

  @Override
  public BoosterStatusProvider get() {
    // The interactor is obtained lazily at get() time. This class stores no result, so repeated
    // calls build new status providers unless the caller caches them.
    return proxyProvideBoosterStatusProvider(module, boosterInteractorProvider.get());
  }

  public static BoosterModule_ProvideBoosterStatusProviderFactory create(BoosterModule module,
      Provider<BoosterInteractor> boosterInteractorProvider) {
    return new BoosterModule_ProvideBoosterStatusProviderFactory(module, boosterInteractorProvider);
  }

  public static BoosterStatusProvider proxyProvideBoosterStatusProvider(BoosterModule instance,
      BoosterInteractor boosterInteractor) {
    // Throws a NullPointerException with this message if provideBoosterStatusProvider returns
    // null.
    return Preconditions.checkNotNull(instance.provideBoosterStatusProvider(boosterInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
