/*
 * Dagger factory for the module's FileInteractor binding. It keeps no state, so one shared
 * INSTANCE serves every create call while get still builds a fresh interactor each time.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;

public final class FullDeviceListModule_ProvideFileInteractorFactory
    implements Factory<FileInteractor<FullDeviceListViewItem>> {
  private static final FullDeviceListModule_ProvideFileInteractorFactory INSTANCE =
      new FullDeviceListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDeviceListViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDeviceListModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<FullDeviceListViewItem> proxyProvideFileInteractor() {
    // Throws a NullPointerException carrying this message if the module method returns null.
    return Preconditions.checkNotNull(
        FullDeviceListModule.provideFileInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
