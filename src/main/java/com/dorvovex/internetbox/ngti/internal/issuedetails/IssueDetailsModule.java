/*
 * Dagger module wiring the issue details screen: it builds both interactors from the
 * InternetBoxApi (plus Settings for issue loading) and a presenter obtained through
 * ViewModelUtils.provider with a factory lambda.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class IssueDetailsModule {

    @Provides
    static IssueDetailsInteractor provideIssueDetailsInteractor(InternetBoxApi internetBoxApi) {
        return new IssueDetailsInteractor(internetBoxApi);
    }

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi internetBoxApi, Settings settings) {
        return new IssuesLoadingInteractor(internetBoxApi, settings);
    }

    @Provides
    static IssueDetailsPresenter provideIssueDetailsPresenter(IssueDetailsInteractor issueDetailsInteractor, IssuesLoadingInteractor issuesLoadingInteractor, IssueDetailsView view) {
        // The lambda reads the issue list from the view's arguments under "ISSUE_KEY", set by
        // IssueDetailsCoordinator.start; a view with no arguments makes getArguments() return null
        // and the call throw.
        return ViewModelUtils.provider(view, () -> new IssueDetailsPresenter(issueDetailsInteractor, issuesLoadingInteractor, view.getArguments().getParcelableArrayList("ISSUE_KEY")))
                .get(IssueDetailsPresenter.class);
    }
}
