/*
 * Supplies FileInteractor instances for TopologyNodeViewItem; having no dependencies, the factory
 * itself is one shared instance. get calls the module method every time, which builds a new
 * FileInteractor, and a null result is rejected with a NullPointerException.
 */
package nl.symevan.homengti.internal.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class ChangeNameModule_ProvideFileInteractorFactory
    implements Factory<FileInteractor<TopologyNodeViewItem>> {
  @Override
  public FileInteractor<TopologyNodeViewItem> get() {
    return proxyProvideFileInteractor();
  }

  public static ChangeNameModule_ProvideFileInteractorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileInteractor<TopologyNodeViewItem> proxyProvideFileInteractor() {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideFileInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initialises this holder only on its first access through create, so the single factory
   * is created lazily.
   */
  private static final class InstanceHolder {
    private static final ChangeNameModule_ProvideFileInteractorFactory INSTANCE = new ChangeNameModule_ProvideFileInteractorFactory();
  }
}
