/*
 * Dagger Factory for IssueDetailsPresenter. get pulls both interactors and the view from their
 * Providers and hands them to IssueDetailsModule.provideIssueDetailsPresenter, whose result is
 * checked for null. The static create and proxy methods let a component either build the factory
 * or call the provision directly without holding one.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;

public final class IssueDetailsModule_ProvideIssueDetailsPresenterFactory implements Factory<IssueDetailsPresenter> {
  private final Provider<IssueDetailsInteractor> issueDetailsInteractorProvider;

  private final Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider;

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
    // Provider arguments are resolved before the module method runs, so both interactors are
    // requested on every call, even if the presenter returned for the view already exists.
    return proxyProvideIssueDetailsPresenter(issueDetailsInteractorProvider.get(), issuesLoadingInteractorProvider.get(), viewProvider.get());
  }

  public static IssueDetailsModule_ProvideIssueDetailsPresenterFactory create(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<IssueDetailsView> viewProvider) {
    return new IssueDetailsModule_ProvideIssueDetailsPresenterFactory(issueDetailsInteractorProvider, issuesLoadingInteractorProvider, viewProvider);
  }

  public static IssueDetailsPresenter proxyProvideIssueDetailsPresenter(
      IssueDetailsInteractor issueDetailsInteractor, IssuesLoadingInteractor issuesLoadingInteractor,
      IssueDetailsView view) {
    // If the module method returns null, this throws a NullPointerException with the message
    // instead of letting the null reach the view's field.
    return Preconditions.checkNotNull(IssueDetailsModule.provideIssueDetailsPresenter(issueDetailsInteractor, issuesLoadingInteractor, view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
