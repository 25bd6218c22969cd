/*
 * Dagger factory for the FileInteractor binding. A single shared instance delegates get to the
 * module's static method and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDeviceListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<FullDeviceListViewItem>> {
  /**
   * The factory holds no state, so one instance serves every caller of create.
   */
  private static final FullDeviceListModule_ProvideFileInteractorFactory INSTANCE = new FullDeviceListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<FullDeviceListViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDeviceListModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<FullDeviceListViewItem> proxyProvideFileInteractor() {
    // Each call yields whatever the module returns, here a new FileInteractor. A null result
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(FullDeviceListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
