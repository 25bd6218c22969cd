/*
 * Supplies reception interactors to Dagger. The factory holds no state, so create always hands out
 * one shared instance. Each get calls the module method and so yields a new interactor, and a null
 * from the module becomes an exception with the message shown.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory implements Factory<BoosterReceptionInteractor> {
  private static final BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory INSTANCE = new BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory();

  @Override
  public BoosterReceptionInteractor get() {
    return proxyProvideBoosterReceptionInteractor();
  }

  public static BoosterReceptionModule_ProvideBoosterReceptionInteractorFactory create() {
    return INSTANCE;
  }

  public static BoosterReceptionInteractor proxyProvideBoosterReceptionInteractor() {
    return Preconditions.checkNotNull(BoosterReceptionModule.provideBoosterReceptionInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
