/*
 * Factory that hands out the file interactor from the module's provideFileInteractor. It takes no
 * dependencies, so one shared factory object serves every request, while each get() still calls
 * the module.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullDetailsIconListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<TopologyNodeViewItem>> {
  /**
   * Holds no state, so create() can always return this same object.
   */
  private static final FullDetailsIconListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsIconListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDetailsIconListModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<TopologyNodeViewItem> proxyProvideFileInteractor() {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
