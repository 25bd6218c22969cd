/*
 * Builds ChangeNamePresenter for the injector from three providers: the view, the rename
 * interactor and the file interactor. The constructor and create only store the providers, so
 * nothing is resolved until get runs. get resolves all three on every call and passes them to the
 * static proxy, which runs ChangeNameModule.provideChangeNamePresenter and rejects a null result
 * with a NullPointerException. Whether the presenter handed back is new or an existing one is left
 * to ViewModelUtils inside that module method.
 */
package nl.symevan.homengti.internal.changename;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public final class ChangeNameModule_ProvideChangeNamePresenterFactory
    implements Factory<ChangeNamePresenter> {
  private final Provider<ChangeNameView> viewProvider;

  private final Provider<ChangeNameInteractor> changeNameInteractorProvider;

  private final Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  public ChangeNameModule_ProvideChangeNamePresenterFactory(Provider<ChangeNameView> viewProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.changeNameInteractorProvider = changeNameInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  @Override
  public ChangeNamePresenter get() {
    // The view must already hold its device, because the module reads getDeviceItem from it when a
    // presenter is built.
    return proxyProvideChangeNamePresenter(
        viewProvider.get(), changeNameInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static ChangeNameModule_ProvideChangeNamePresenterFactory create(
      Provider<ChangeNameView> viewProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    return new ChangeNameModule_ProvideChangeNamePresenterFactory(viewProvider, changeNameInteractorProvider, fileInteractorProvider);
  }

  public static ChangeNamePresenter proxyProvideChangeNamePresenter(ChangeNameView changeNameView,
      ChangeNameInteractor changeNameInteractor,
      FileInteractor<TopologyNodeViewItem> fileInteractor) {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideChangeNamePresenter(changeNameView, changeNameInteractor, fileInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
