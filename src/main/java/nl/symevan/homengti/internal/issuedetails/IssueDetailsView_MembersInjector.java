/*
 * Sets the injected fields of an IssueDetailsView from three providers. The analytics field is set
 * through the base view's injector, then the presenter and coordinator fields are set.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import nl.symevan.homengti.internal.BaseView_MembersInjector;
import nl.symevan.homengti.internal.analytics.Analytics;

public final class IssueDetailsView_MembersInjector implements MembersInjector<IssueDetailsView> {
  /**
   * The providers are read on each injectMembers call, so every injection gets whatever they
   * return at that moment.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<IssueDetailsPresenter> issueDetailsPresenterProvider;

  private final Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider;

  public IssueDetailsView_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsPresenter> issueDetailsPresenterProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.issueDetailsPresenterProvider = issueDetailsPresenterProvider;
    this.issueDetailsCoordinatorProvider = issueDetailsCoordinatorProvider;
  }

  public static MembersInjector<IssueDetailsView> create(
      Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsPresenter> issueDetailsPresenterProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider) {
    return new IssueDetailsView_MembersInjector(
        analyticsProvider, issueDetailsPresenterProvider, issueDetailsCoordinatorProvider);
  }

  @Override
  public void injectMembers(IssueDetailsView instance) {
    // The base class field is set first, then this class's own fields.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectIssueDetailsPresenter(instance, issueDetailsPresenterProvider.get());
    injectIssueDetailsCoordinator(instance, issueDetailsCoordinatorProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class shares the
   * view's package.
   */
  public static void injectIssueDetailsPresenter(
      IssueDetailsView instance, IssueDetailsPresenter issueDetailsPresenter) {
    instance.issueDetailsPresenter = issueDetailsPresenter;
  }

  public static void injectIssueDetailsCoordinator(
      IssueDetailsView instance, IssueDetailsCoordinator issueDetailsCoordinator) {
    instance.issueDetailsCoordinator = issueDetailsCoordinator;
  }
}
