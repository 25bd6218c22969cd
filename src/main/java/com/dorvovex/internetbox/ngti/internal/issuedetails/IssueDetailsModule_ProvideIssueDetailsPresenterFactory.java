/*
 * Dagger factory for IssueDetailsPresenter: it keeps providers for both interactors and the view,
 * and get resolves all three before calling the static proxy, which delegates to
 * IssueDetailsModule.provideIssueDetailsPresenter and rejects a null result.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueDetailsModule_ProvideIssueDetailsPresenterFactory implements Factory<IssueDetailsPresenter> {
  private final Provider<IssueDetailsInteractor> issueDetailsInteractorProvider;

  private final Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider;

  /**
   * The view provider must yield a view whose arguments already hold "ISSUE_KEY", because the
   * module method reads them while building the presenter.
   */
  private final Provider<IssueDetailsView> viewProvider;

  public IssueDetailsModule_ProvideIssueDetailsPresenterFactory(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<IssueDetailsView> viewProvider) {
    this.issueDetailsInteractorProvider = issueDetailsInteractorProvider;
    this.issuesLoadingInteractorProvider = issuesLoadingInteractorProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public IssueDetailsPresenter get() {
    // All three providers are called on each get, before the module method runs, so the
    // interactors are obtained whether or not its creation lambda ends up using them.
    return proxyProvideIssueDetailsPresenter(issueDetailsInteractorProvider.get(), issuesLoadingInteractorProvider.get(), viewProvider.get());
  }

  public static IssueDetailsModule_ProvideIssueDetailsPresenterFactory create(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<IssueDetailsView> viewProvider) {
    return new IssueDetailsModule_ProvideIssueDetailsPresenterFactory(issueDetailsInteractorProvider, issuesLoadingInteractorProvider, viewProvider);
  }

  public static IssueDetailsPresenter proxyProvideIssueDetailsPresenter(
      IssueDetailsInteractor issueDetailsInteractor,
      IssuesLoadingInteractor issuesLoadingInteractor, IssueDetailsView view) {
    // Same null rule as the other factories: a null presenter throws here.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssueDetailsPresenter(issueDetailsInteractor, issuesLoadingInteractor, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
