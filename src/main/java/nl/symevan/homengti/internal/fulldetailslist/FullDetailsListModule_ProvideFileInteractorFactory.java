/*
 * Wraps the dependency-free provideFileInteractor as a dagger Factory. With no provider to hold,
 * one shared INSTANCE is handed out, while each get still returns a new FileInteractor.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;

public final class FullDetailsListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDetailsItem>> {
  /**
   * The factory has no fields, so create can return this same object to every caller.
   */
  private static final FullDetailsListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDetailsItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDetailsListModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<FullDetailsItem> proxyProvideFileInteractor() {
    return Preconditions.checkNotNull(
        FullDetailsListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
