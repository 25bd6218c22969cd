/*
 * Dagger factory for ChangeNamePresenter. get fetches the view, the interactor and the file
 * interactor from three providers and passes them to the module method through
 * proxyProvideChangeNamePresenter, which rejects a null result. The view must be able to return
 * its device item by the time the module's lambda runs, because the lambda reads it to build the
 * presenter.
 */
package com.dorvovex.internetbox.ngti.internal.changename;

import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeNameModule_ProvideChangeNamePresenterFactory
    implements Factory<ChangeNamePresenter> {
  private final Provider<ChangeNameView> viewProvider;

  private final Provider<ChangeNameInteractor> changeNameInteractorProvider;

  private final Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider;

  public ChangeNameModule_ProvideChangeNamePresenterFactory(
      Provider<ChangeNameView> viewProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    this.viewProvider = viewProvider;
    this.changeNameInteractorProvider = changeNameInteractorProvider;
    this.fileInteractorProvider = fileInteractorProvider;
  }

  /**
   * All three dependencies are fetched eagerly on each call, before the module decides how to
   * obtain the presenter.
   */
  @Override
  public ChangeNamePresenter get() {
    return proxyProvideChangeNamePresenter(
        viewProvider.get(), changeNameInteractorProvider.get(), fileInteractorProvider.get());
  }

  public static ChangeNameModule_ProvideChangeNamePresenterFactory create(
      Provider<ChangeNameView> viewProvider,
      Provider<ChangeNameInteractor> changeNameInteractorProvider,
      Provider<FileInteractor<TopologyNodeViewItem>> fileInteractorProvider) {
    return new ChangeNameModule_ProvideChangeNamePresenterFactory(
        viewProvider, changeNameInteractorProvider, fileInteractorProvider);
  }

  /**
   * Lets a caller that already holds the view and both interactors skip the providers; a null from
   * the module raises NullPointerException with the message below.
   */
  public static ChangeNamePresenter proxyProvideChangeNamePresenter(
      ChangeNameView view,
      ChangeNameInteractor changeNameInteractor,
      FileInteractor<TopologyNodeViewItem> mFileInteractor) {
    return Preconditions.checkNotNull(
        ChangeNameModule.provideChangeNamePresenter(view, changeNameInteractor, mFileInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
