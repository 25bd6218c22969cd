/*
 * Fills the view's injected fields from three providers: analytics goes in through the base view's
 * injector, and the presenter and coordinator are assigned here.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.BaseView_MembersInjector;
import com.dorvovex.internetbox.ngti.internal.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssueDetailsView_MembersInjector implements MembersInjector<IssueDetailsView> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<IssueDetailsPresenter> issueDetailsPresenterProvider;

  private final Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider;

  public IssueDetailsView_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsPresenter> issueDetailsPresenterProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.issueDetailsPresenterProvider = issueDetailsPresenterProvider;
    this.issueDetailsCoordinatorProvider = issueDetailsCoordinatorProvider;
  }

  public static MembersInjector<IssueDetailsView> create(Provider<Analytics> analyticsProvider,
      Provider<IssueDetailsPresenter> issueDetailsPresenterProvider,
      Provider<IssueDetailsCoordinator> issueDetailsCoordinatorProvider) {
    return new IssueDetailsView_MembersInjector(analyticsProvider, issueDetailsPresenterProvider, issueDetailsCoordinatorProvider);
  }

  @Override
  public void injectMembers(IssueDetailsView instance) {
    // Analytics is set first through the base class injector, then the two fields this view
    // declares.
    BaseView_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectIssueDetailsPresenter(instance, issueDetailsPresenterProvider.get());
    injectIssueDetailsCoordinator(instance, issueDetailsCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, which needs the field to be visible within the package rather than
   * private.
   */
  public static void injectIssueDetailsPresenter(IssueDetailsView instance,
      IssueDetailsPresenter issueDetailsPresenter) {
    instance.issueDetailsPresenter = issueDetailsPresenter;
  }

  public static void injectIssueDetailsCoordinator(IssueDetailsView instance,
      IssueDetailsCoordinator issueDetailsCoordinator) {
    instance.issueDetailsCoordinator = issueDetailsCoordinator;
  }
}
