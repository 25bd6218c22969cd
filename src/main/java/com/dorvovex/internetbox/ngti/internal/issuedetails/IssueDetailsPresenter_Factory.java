/*
 * Builds IssueDetailsPresenter instances from three providers, which Dagger calls in constructor
 * order each time get runs.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class IssueDetailsPresenter_Factory implements Factory<IssueDetailsPresenter> {
  private final Provider<IssueDetailsInteractor> issueDetailsInteractorProvider;

  private final Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider;

  private final Provider<List<Issue>> issuesProvider;

  public IssueDetailsPresenter_Factory(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<List<Issue>> issuesProvider) {
    this.issueDetailsInteractorProvider = issueDetailsInteractorProvider;
    this.issuesLoadingInteractorProvider = issuesLoadingInteractorProvider;
    this.issuesProvider = issuesProvider;
  }

  @Override
  public IssueDetailsPresenter get() {
    // Each get call asks every provider again, so what is shared between presenters depends on how
    // the providers are scoped.
    return new IssueDetailsPresenter(issueDetailsInteractorProvider.get(), issuesLoadingInteractorProvider.get(), issuesProvider.get());
  }

  public static IssueDetailsPresenter_Factory create(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<List<Issue>> issuesProvider) {
    return new IssueDetailsPresenter_Factory(issueDetailsInteractorProvider, issuesLoadingInteractorProvider, issuesProvider);
  }

  /**
   * Lets callers build a presenter directly from ready values, with no providers involved.
   */
  public static IssueDetailsPresenter newIssueDetailsPresenter(
      IssueDetailsInteractor issueDetailsInteractor, IssuesLoadingInteractor issuesLoadingInteractor,
      List<Issue> issues) {
    return new IssueDetailsPresenter(issueDetailsInteractor, issuesLoadingInteractor, issues);
  }
}
