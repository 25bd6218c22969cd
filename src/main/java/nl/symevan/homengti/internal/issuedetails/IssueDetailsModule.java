/*
 * Declares the Dagger bindings for the issue-details screen. Both interactors are built over the
 * same injected InternetBoxApi, and the loading interactor also gets Settings. The presenter comes
 * from ViewModelUtils.provider for the view, and a lambda supplies the constructor call.
 */
package nl.symevan.homengti.internal.issuedetails;

import dagger.Module;
import dagger.Provides;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.network.InternetBoxApi;
import nl.symevan.homengti.internal.util.ViewModelUtils;

@Module
public abstract class IssueDetailsModule {

    @Provides
    static IssueDetailsInteractor provideIssueDetailsInteractor(InternetBoxApi internetBoxApi) {
        return new IssueDetailsInteractor(internetBoxApi);
    }

    @Provides
    static IssuesLoadingInteractor provideIssuesLoadingInteractor(InternetBoxApi internetBoxApi,
        Settings settings) {
        return new IssuesLoadingInteractor(internetBoxApi, settings);
    }

    @Provides
    static IssueDetailsPresenter provideIssueDetailsPresenter(IssueDetailsInteractor
        issueDetailsInteractor, IssuesLoadingInteractor issuesLoadingInteractor,
        IssueDetailsView view) {
        // The lambda reads the "ISSUE_KEY" parcelable list from the fragment arguments, so
        // getArguments() must be non-null here. IssueDetailsCoordinator.start sets these arguments
        // from its Bundle.
        return ViewModelUtils.provider(view, () -> new IssueDetailsPresenter(
            issueDetailsInteractor, issuesLoadingInteractor,
            view.getArguments().getParcelableArrayList("ISSUE_KEY")))
            .get(IssueDetailsPresenter.class);
    }
}
