/*
 * Builds IssueDetailsPresenter instances for dependency injection from three providers, or
 * directly from ready values.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;

public final class IssueDetailsPresenter_Factory implements Factory<IssueDetailsPresenter> {
  private final Provider<IssueDetailsInteractor> issueDetailsInteractorProvider;

  private final Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider;

  /**
   * Supplies the issue list that the presenter refills in place on each reload.
   */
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
    // Each call pulls fresh values from all three providers and builds a new presenter; nothing is
    // cached here.
    return new IssueDetailsPresenter(
        issueDetailsInteractorProvider.get(),
        issuesLoadingInteractorProvider.get(),
        issuesProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static IssueDetailsPresenter_Factory create(
      Provider<IssueDetailsInteractor> issueDetailsInteractorProvider,
      Provider<IssuesLoadingInteractor> issuesLoadingInteractorProvider,
      Provider<List<Issue>> issuesProvider) {
    return new IssueDetailsPresenter_Factory(
        issueDetailsInteractorProvider, issuesLoadingInteractorProvider, issuesProvider);
  }

  /**
   * Builds a presenter straight from given values, without going through any provider.
   */
  public static IssueDetailsPresenter newIssueDetailsPresenter(
      IssueDetailsInteractor issueDetailsInteractor,
      IssuesLoadingInteractor issuesLoadingInteractor,
      List<Issue> issues) {
    return new IssueDetailsPresenter(issueDetailsInteractor, issuesLoadingInteractor, issues);
  }
}
