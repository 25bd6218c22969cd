/*
 * Drives the issue-resolution screen from a list of issues, publishing the first unresolved one as
 * the current issue through an IssueViewItem. Resolving runs the interactor unless the issue is
 * already resolved, then reloads the issue list. It carries the local resolved flags over by issue
 * type, replaces the list contents and pulses resolveResult true then false. Skipping marks the
 * issue resolved and pulses at once. actionLiveData doubles as a guard, so a resolve or skip
 * starts only while it reads NONE; the view registers its observers through the observe methods.
 */
package nl.symevan.homengti.internal.issuedetails;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuemodel.IssueViewItem;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

/**
 * Presenter for "Issue resolution" screen.
 * Contains application logic for {@link IssueDetailsView}
 *
 * @see IssueDetailsView
 */
public class IssueDetailsPresenter extends ViewModel {
    private final IssueDetailsInteractor issueDetailsInteractor;
    private final IssuesLoadingInteractor issuesLoadingInteractor;
    private final List<Issue> issues;
    /**
     * Pulsed true then false after each resolve or skip; the view acts on true and ignores false.
     */
    private final MutableLiveData<Boolean> resolveResult = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> resolveError = LiveDatas.singleObserver();
    /**
     * Holds the running action. resolveAndCheck and skipAndCheck start only while it reads NONE,
     * and it goes back to NONE when they end or in onForceClear.
     */
    private final MutableLiveData<SelectedAction> actionLiveData = LiveDatas.singleObserver();
    /**
     * Carries no data; setting null only signals the view to show the confirmation dialog.
     */
    private final MutableLiveData<Void> confirmationLiveData = LiveDatas.singleObserver();
    private final MutableLiveData<IssueViewItem> issueViewItemLiveData = LiveDatas.singleObserver();
    /**
     * First unresolved issue as of the last updateCurrentIssue call; stays null if the list had
     * none at construction.
     */
    private Issue currentIssue;
    /**
     * Subscription of the running resolve chain, disposed in onForceClear and onCleared.
     */
    private Disposable connectionDisposable;
    private Disposable combineWLANDisposable;

    @Inject
    IssueDetailsPresenter(IssueDetailsInteractor issueDetailsInteractor, IssuesLoadingInteractor issuesLoadingInteractor,
                          List<Issue> issues) {
        this.issueDetailsInteractor = issueDetailsInteractor;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        this.issues = issues;
        // Needs issues assigned first, since it scans them for the first unresolved entry.
        updateCurrentIssue();
        actionLiveData.setValue(SelectedAction.NONE);
        //resolve event is one shot, so we need a trigger state
        resolveResult.setValue(false);
    }

    /**
     * Copies each local resolved flag onto reloaded issues of the same type, so a skipped issue
     * stays resolved after a reload. If several local issues share a type, the last one in the
     * list wins. The loops are nested, so the cost is result size times local size.
     */
    private void mergeIssues(List<Issue> resultIssues) {
        for (Issue resultIssue : resultIssues) {
            for (Issue localIssue : issues) {
                if (resultIssue.getIssueType() == localIssue.getIssueType()) {
                    resultIssue.setResolved(localIssue.isResolved());
                }
            }
        }
    }

    private void updateIssues(List<Issue> resultIssues) {
        // Clears and refills in place because the field is final, so the list object passed at
        // injection is the one that changes.
        issues.clear();
        issues.addAll(resultIssues);
    }

    private void resolveAndCheck() {
        // Ignores taps while another action runs, for example a second resolve tap while the first
        // chain is still in flight.
        if (SelectedAction.NONE == actionLiveData.getValue()) {
            actionLiveData.setValue(SelectedAction.RESOLVE);
            // An already resolved issue emits true and skips resolveIssue; otherwise the
            // interactor result is used, and an interactor error becomes false. flatMap then drops
            // that value, so requestIssues runs either way and only its errors reach resolveError.
            // doOnTerminate, placed after observeOn, resets the action to NONE on the main thread
            // after success or error.
            connectionDisposable = Observable.just(currentIssue.isResolved()).filter(resolved -> resolved)
                    .switchIfEmpty(issueDetailsInteractor.resolveIssue(currentIssue))
                    .onErrorReturnItem(false).subscribeOn(Schedulers.io()).compose(RxUtils.delay(7000))
                    .flatMap(result -> issuesLoadingInteractor.requestIssues())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> actionLiveData.setValue(SelectedAction.NONE))
                    .subscribe(this::processIssuesResponse, resolveError::setValue);
        }
    }

    private void skipAndCheck() {
        if (SelectedAction.NONE == actionLiveData.getValue()) {
            actionLiveData.setValue(SelectedAction.SKIP);
            // No network work: the pulse lets the view move on at once, with currentIssue already
            // marked resolved by onSkip.
            resolveResult.setValue(true);
            resolveResult.setValue(false);
            actionLiveData.setValue(SelectedAction.NONE);
        }
    }

    /**
     * The merge must run before updateIssues, since it reads the old local flags that updateIssues
     * replaces.
     */
    private void processIssuesResponse(List<Issue> result) {
        mergeIssues(result);
        updateIssues(result);
        // Runs after the list is replaced, so it checks the reloaded issues.
        checkIfMergedIssueWasResolved();
        resolveResult.setValue(true);
        //resolve event is one shot, so we need a trigger state
        resolveResult.setValue(false);
    }

    /**
     * Acts only for the channels-differ type. If the reloaded list holds no issue of that type,
     * combineWLAN is called and both its result and its errors are ignored; if any such issue
     * remains, nothing is sent.
     */
    private void checkIfMergedIssueWasResolved() {
        boolean isMergedIssueWasResolve = true;
        if (currentIssue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            for (Issue issue : issues) {
                if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
                    isMergedIssueWasResolve = false;
                }
            }
            if (isMergedIssueWasResolve) {
                combineWLANDisposable = issueDetailsInteractor.combineWLAN().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                        }, e -> {
                        });
            }
        }
    }

    /**
     * The view calls this after each resolve pulse. If every issue is resolved, currentIssue and
     * the view item keep their previous values.
     */
    void updateCurrentIssue() {
        if (getUnresolvedIssue() != null) {
            currentIssue = getUnresolvedIssue();
            issueViewItemLiveData.setValue(new IssueViewItem(currentIssue));
        }
    }

    /**
     * Binds the result pulse and the error stream to the same owner.
     */
    void observe(LifecycleOwner owner, Observer<Boolean> result,
                 Observer<Throwable> error) {
        resolveResult.observe(owner, result);
        resolveError.observe(owner, error);
    }

    void observeSelectedAction(LifecycleOwner owner, Observer<SelectedAction> observer) {
        actionLiveData.observe(owner, observer);
    }

    void observeConfirmation(LifecycleOwner owner, Observer<Void> observer) {
        confirmationLiveData.observe(owner, observer);
    }

    void observeIssueViewItem(LifecycleOwner owner, Observer<IssueViewItem> observer) {
        issueViewItemLiveData.observe(owner, observer);
    }

    void onResolve() {
        // Issues needing confirmation only emit a signal here; the resolve runs later through
        // onConfirm.
        if (currentIssue.needConfirmation()) {
            confirmationLiveData.setValue(null);
        } else {
            resolveAndCheck();
        }
    }

    void onConfirm() {
        // Acceptance is recorded on the issue before the resolve chain starts.
        currentIssue.setConfirmationAccepted();
        resolveAndCheck();
    }

    void onSkip() {
        // Set before skipAndCheck so that the next updateCurrentIssue moves past this issue, and
        // mergeIssues keeps it resolved after later reloads.
        currentIssue.setResolved(true);
        skipAndCheck();
    }

    IssueViewItem getIssueViewItem() {
        return issueViewItemLiveData.getValue();
    }

    /**
     * Returns the first unresolved issue in list order, or null when all are resolved or the list
     * is empty.
     */
    Issue getUnresolvedIssue() {
        for (Issue issue : issues) {
            if (!issue.isResolved()) {
                return issue;
            }
        }
        return null;
    }

    /**
     * Disposing does not trigger doOnTerminate, so the action is reset to NONE here by hand and a
     * new resolve or skip can start.
     */
    public void onForceClear() {
        actionLiveData.setValue(SelectedAction.NONE);
        RxUtils.dispose(connectionDisposable);
        RxUtils.dispose(combineWLANDisposable);
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(connectionDisposable);
        RxUtils.dispose(combineWLANDisposable);
        super.onCleared();
    }

    /**
     * Keyed on the first unresolved issue rather than on currentIssue. Returns null when none is
     * left, or when the type has no mapping, which also logs a warning.
     */
    String getAnalyticsState() {
        String state = null;
        Issue issue = getUnresolvedIssue();
        if (issue != null) {
            switch (issue.getIssueType()) {
                case NO_MATCH_24GHZ_5GHZ:
                    state = "WLANBoxInstallation/IssueResolution/ChannelsDiffer";
                    break;

                case HIDDEN_5GHZ:
                    state = "WLANBoxInstallation/IssueResolution/5GhzHidden";
                    break;

                case HIDDEN_24GHZ:
                    state = "WLANBoxInstallation/IssueResolution/24GhzHidden";
                    break;

                case NOT_ACTIVE_5GHZ:
                    state = "WLANBoxInstallation/IssueResolution/5GhzInactive";
                    break;

                case NOT_ACTIVE_24GHZ:
                    state = "WLANBoxInstallation/IssueResolution/24GhzInactive";
                    break;

                case NOT_ACTIVE_WPS:
                    state = "WLANBoxInstallation/IssueResolution/WpsInactive";
                    break;

                default:
                    Timber.w("Unknown issue type `%s`", issue.getIssueType());
            }
        }
        return state;
    }

    /**
     * Only the channels-differ type has a state; any other case, including no unresolved issue,
     * logs a warning and returns null.
     */
    String getAnalyticsStateForConfirmationDialog() {
        String state = null;
        Issue issue = getUnresolvedIssue();
        if (issue != null && issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            state = "Installation/IssueResolution/ChannelsDiffer/MergeChannels";
        } else {
            Timber.w("Unknown issue type `%s`, not using analytics", issue);
        }

        return state;
    }

    /**
     * NONE means idle. RESOLVE makes the view show its loading dialog, while the other values hide
     * it.
     */
    enum SelectedAction {
        NONE, RESOLVE, SKIP
    }
}
