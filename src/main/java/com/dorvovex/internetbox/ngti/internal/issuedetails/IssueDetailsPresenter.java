/*
 * Drives the issue-resolution screen: it walks a list of detected issues, resolves or skips the
 * current one, and reports progress through LiveData fields the view observes. The constructor
 * picks the first unresolved issue. Resolve and skip set actionLiveData away from NONE while they
 * run, and that field is the guard against starting a second run. A finished resolve reloads the
 * issue list, carries local resolved flags over to it, and pulses resolveResult true then false.
 * The view then either advances to the next unresolved issue or leaves the screen.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuemodel.IssueViewItem;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds the issue list, the current issue and the two running subscriptions; it lives as a
 * ViewModel, so it outlasts a view that is recreated.
 */
public class IssueDetailsPresenter extends ViewModel {
    private final MutableLiveData<Boolean> resolveResult = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> resolveError = LiveDatas.singleObserver();
    private final MutableLiveData<SelectedAction> actionLiveData = LiveDatas.singleObserver();
    private final MutableLiveData<Void> confirmationLiveData = LiveDatas.singleObserver();
    private final MutableLiveData<IssueViewItem> issueViewItemLiveData = LiveDatas.singleObserver();

    private final IssueDetailsInteractor issueDetailsInteractor;
    private final IssuesLoadingInteractor issuesLoadingInteractor;
    /**
     * Injected list that is cleared and refilled in place after each reload; getUnresolvedIssue
     * reads it.
     */
    private final List<Issue> issues;
    /**
     * Stays null if the constructor finds no unresolved issue, and it is unchanged when
     * updateCurrentIssue finds none.
     */
    private Issue currentIssue;
    private Disposable connectionDisposable;
    private Disposable combineWLANDisposable;

    @Inject
    IssueDetailsPresenter(IssueDetailsInteractor issueDetailsInteractor,
                          IssuesLoadingInteractor issuesLoadingInteractor,
                          List<Issue> issues) {
        this.issueDetailsInteractor = issueDetailsInteractor;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        this.issues = issues;
        // If every issue is already resolved, no view item is set here, and getIssueViewItem
        // returns null.
        updateCurrentIssue();
        // NONE is the idle state that resolveAndCheck and skipAndCheck require before they start.
        actionLiveData.setValue(SelectedAction.NONE);
        resolveResult.setValue(false);
    }

    /**
     * Copies each local issue's resolved flag onto the fetched issue of the same type, so skipped
     * issues stay skipped after a reload. If two local issues share a type, the later one in the
     * list wins.
     */
    private void mergeIssues(List<Issue> resultIssues) {
        for (Issue resultIssue : resultIssues)
            for (Issue localIssue : issues)
                if (resultIssue.getIssueType() == localIssue.getIssueType())
                    resultIssue.setResolved(localIssue.isResolved());
    }

    /**
     * Mutates the injected list rather than swapping the reference, so the same list object is the
     * one read afterwards.
     */
    private void updateIssues(List<Issue> resultIssues) {
        issues.clear();
        issues.addAll(resultIssues);
    }

    private void resolveAndCheck() {
        // Ignores taps while a resolve or skip is already in progress.
        if (SelectedAction.NONE == actionLiveData.getValue()) {
            actionLiveData.setValue(SelectedAction.RESOLVE);
            // If the current issue is already resolved, it emits true and does not call
            // resolveIssue. Otherwise the interactor result is used, and a failure there becomes
            // false. Either way the boolean is discarded and the issues are reloaded after
            // RxUtils.delay(7000). Only a reload error reaches resolveError. doAfterTerminate
            // resets the action on success or error, but not when the subscription is disposed.
            connectionDisposable = Single.just(currentIssue.isResolved())
                    .filter(isResolved -> isResolved)
                    .switchIfEmpty(issueDetailsInteractor.resolveIssue(currentIssue))
                    .onErrorReturnItem(false)
                    .subscribeOn(Schedulers.io())
                    .compose(RxUtils.delay(7000))
                    .flatMap(result -> issuesLoadingInteractor.requestIssues())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> actionLiveData.setValue(SelectedAction.NONE))
                    .subscribe(this::processIssuesResponse, resolveError::setValue);
        }
    }

    private void skipAndCheck() {
        // Runs synchronously on the caller's thread; onSkip has already marked the issue resolved,
        // so the view's switchScreens finds the next unresolved issue.
        if (SelectedAction.NONE == actionLiveData.getValue()) {
            actionLiveData.setValue(SelectedAction.SKIP);
            // Active observers get true, which triggers switchScreens, and the stored value then
            // goes back to false.
            resolveResult.setValue(true);
            resolveResult.setValue(false);
            actionLiveData.setValue(SelectedAction.NONE);
        }
    }

    private void processIssuesResponse(List<Issue> result) {
        // Merging has to come before the replace, because after updateIssues the old local flags
        // are gone.
        mergeIssues(result);
        updateIssues(result);
        // Runs while currentIssue is still the issue that was just handled; the view advances it
        // later.
        checkIfMergedIssueWasResolved();
        resolveResult.setValue(true);
        resolveResult.setValue(false);
    }

    /**
     * Applies only when the handled issue is NO_MATCH_24GHZ_5GHZ. If the reloaded list has no
     * issue of that type, the bands are treated as merged and combineWLAN is called. Its result is
     * ignored, and its errors go to resolveError.
     */
    private void checkIfMergedIssueWasResolved() {
        boolean isMergedIssueWasResolve = true;
        if (currentIssue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            for (Issue issue : issues) {
                if (issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ)
                    isMergedIssueWasResolve = false;
            }
            if (isMergedIssueWasResolve) {
                combineWLANDisposable = issueDetailsInteractor.combineWLAN()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                        }, resolveError::setValue);
            }
        }
    }

    /**
     * Calls getUnresolvedIssue twice, so both calls read the same list state; setting a new view
     * item makes the view redraw through updateView.
     */
    void updateCurrentIssue() {
        if (getUnresolvedIssue() != null) {
            this.currentIssue = getUnresolvedIssue();
            issueViewItemLiveData.setValue(new IssueViewItem(currentIssue));
        }
    }

    /**
     * Both observers are tied to the owner's lifecycle; the view passes itself as owner.
     */
    void observe(LifecycleOwner lifecycleOwner, Observer<Boolean> result, Observer<Throwable> error) {
        resolveResult.observe(lifecycleOwner, result);
        resolveError.observe(lifecycleOwner, error);
    }

    void observeSelectedAction(LifecycleOwner lifecycleOwner, Observer<SelectedAction> observer) {
        actionLiveData.observe(lifecycleOwner, observer);
    }

    void observeConfirmation(LifecycleOwner lifecycleOwner, Observer<Void> observer) {
        confirmationLiveData.observe(lifecycleOwner, observer);
    }

    void observeIssueViewItem(LifecycleOwner lifecycleOwner, Observer<IssueViewItem> observer) {
        issueViewItemLiveData.observe(lifecycleOwner, observer);
    }

    /**
     * Issues that need confirmation emit a null event, and the view shows a dialog; its OK button
     * comes back through onConfirm.
     */
    void onResolve() {
        if (currentIssue.needConfirmation()) {
            confirmationLiveData.setValue(null);
        } else {
            resolveAndCheck();
        }
    }

    /**
     * Marks the confirmation as accepted on the issue before resolving, so the resolve sees the
     * accepted state.
     */
    void onConfirm() {
        currentIssue.setConfirmationAccepted();
        resolveAndCheck();
    }

    /**
     * Setting resolved first is what lets getUnresolvedIssue skip this issue afterwards.
     */
    void onSkip() {
        currentIssue.setResolved(true);
        skipAndCheck();
    }

    IssueViewItem getIssueViewItem() {
        return issueViewItemLiveData.getValue();
    }

    /**
     * Returns the first issue in list order whose resolved flag is false, or null when all are
     * resolved or the list is empty.
     */
    Issue getUnresolvedIssue() {
        for (Issue issue : issues)
            if (!issue.isResolved())
                return issue;
        return null;
    }

    /**
     * Called by the view when it is destroyed for good. The action is reset by hand because
     * disposing skips doAfterTerminate, and an action left at RESOLVE would block later resolves.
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
     * Maps the current unresolved issue's type to a screen-state string. Returns null when no
     * issue is unresolved or when the type is not listed, in which case a warning is logged.
     */
    String getAnalyticsState() {
        String state = null;
        Issue issue = getUnresolvedIssue();
        if (issue != null)
            switch (issue.getIssueType()) {
                case NO_MATCH_24GHZ_5GHZ:
                    state = "WLANBoxInstall/IssueResolution/ChannelsDiffer";
                    break;
                case HIDDEN_5GHZ:
                    state = "WLANBoxInstall/IssueResolution/5GhzHidden";
                    break;
                case HIDDEN_24GHZ:
                    state = "WLANBoxInstall/IssueResolution/24GhzHidden";
                    break;
                case NOT_ACTIVE_5GHZ:
                    state = "WLANBoxInstall/IssueResolution/5GhzInactive";
                    break;
                case NOT_ACTIVE_24GHZ:
                    state = "WLANBoxInstall/IssueResolution/24GhzInactive";
                    break;
                case NOT_ACTIVE_WPS:
                    state = "WLANBoxInstall/IssueResolution/WpsInactive";
                    break;
                default:
                    Timber.w("Unknown issue type `%s`", issue.getIssueType());
            }
        return state;
    }

    /**
     * Only NO_MATCH_24GHZ_5GHZ gets a dialog state; any other issue, or none, logs a warning and
     * yields null.
     */
    String getAnalyticsStateForConfirmationDialog() {
        String state = null;
        Issue issue = getUnresolvedIssue();
        if (issue != null && issue.getIssueType() == Issue.IssueType.NO_MATCH_24GHZ_5GHZ) {
            state = "Install/IssueResolution/ChannelsDiffer/MergeChannels";
        } else Timber.w("Unknown issue type `%s`, not using analytics", issue);
        return state;
    }

    /**
     * NONE means idle; RESOLVE makes the view show its loading dialog, and SKIP is set only
     * briefly during skipAndCheck.
     */
    enum SelectedAction {
        NONE, RESOLVE, SKIP
    }
}
