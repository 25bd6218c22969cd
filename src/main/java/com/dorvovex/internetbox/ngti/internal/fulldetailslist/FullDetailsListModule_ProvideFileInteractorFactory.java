/*
 * A stateless factory shared as a single instance through create(). Each get() still returns a new
 * FileInteractor from the module method, and a null result is rejected.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDetailsListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDetailsItem>> {
  private static final FullDetailsListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDetailsItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDetailsListModule_ProvideFileInteractorFactory create() {
    // Always the same object, since this factory holds no state.
    return INSTANCE;
  }

  public static FileInteractor<FullDetailsItem> proxyProvideFileInteractor(
      ) {
    return Preconditions.checkNotNull(FullDetailsListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
