/*
 * Dagger factory for the module's FileInteractor binding. It holds no state, so one shared factory
 * instance serves every request, while each get() still returns whatever the module method
 * creates.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class FullDetailsIconListModule_ProvideFileInteractorFactory implements Factory<FileInteractor<TopologyNodeViewItem>> {
  private static final FullDetailsIconListModule_ProvideFileInteractorFactory INSTANCE = new FullDetailsIconListModule_ProvideFileInteractorFactory();

  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static FullDetailsIconListModule_ProvideFileInteractorFactory create() {
    return INSTANCE;
  }

  public static FileInteractor<TopologyNodeViewItem> proxyProvideFileInteractor() {
    // checkNotNull throws a NullPointerException with this message if the module method ever
    // returns null.
    return Preconditions.checkNotNull(FullDetailsIconListModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
