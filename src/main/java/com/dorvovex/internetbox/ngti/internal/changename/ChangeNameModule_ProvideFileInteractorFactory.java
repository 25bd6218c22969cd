/*
 * Dagger factory for a FileInteractor of device items that needs no inputs, so the single shared
 * INSTANCE is returned by every create call. get still goes through the module each time, giving a
 * new FileInteractor per call, and the proxy throws if the module returns null.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeNameModule_ProvideFileInteractorFactory
    implements Factory<FileInteractor<TopologyNodeViewItem>> {
  private static final ChangeNameModule_ProvideFileInteractorFactory INSTANCE =
      new ChangeNameModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static ChangeNameModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<TopologyNodeViewItem> proxyProvideFileInteractor() {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideFileInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
