/*
 * Holds the connection-type choice and the loading of open issues for the connection-type screen.
 * Choosing a type saves it to Settings and starts a request. Three LiveData fields report the
 * loading flag, the finished result and any error to the view, which reads the loaded list through
 * getIssues. The loading flag keeps one request running at a time, and the Disposable of the
 * current request is kept so that cancelling or clearing can stop it.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class AddingMethodPresenter extends ViewModel {

    private final MutableLiveData<Boolean> loadingLiveData = LiveDatas.singleObserver();
    private final MutableLiveData<Boolean> loadingResult = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();

    private final Settings settings;
    private final IssuesLoadingInteractor issuesLoadingInteractor;

    private Disposable connectionDisposable;

    private ArrayList<Issue> issues;

    AddingMethodPresenter(Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
        this.settings = settings;
        this.issuesLoadingInteractor = issuesLoadingInteractor;

        // Starting at false lets the first loadIssues call pass its guard.
        loadingLiveData.setValue(false);
    }

    void observeLoading(LifecycleOwner owner, Observer<Boolean> observer) {
        loadingLiveData.observe(owner, observer);
    }

    void observe(LifecycleOwner owner, Observer<Boolean> result, Observer<Throwable> error) {
        // After a true result is passed on, the value is set back to false; that second value also
        // reaches the observer, so result must ignore false.
        loadingResult.observe(owner, loaded -> {
            result.onChanged(loaded);
            if (Boolean.TRUE.equals(loaded)) {
                loadingResult.setValue(false);
            }
        });
        loadingError.observe(owner, error);
    }

    void setSelectedAddingMethod(Settings.ConnectionType connectionType) {
        settings.setConnectionType(connectionType);
        loadIssues();
    }

    ArrayList<Issue> getIssues() {
        return issues;
    }

    boolean isUnresolvedIssues() {
        // Null before the first successful load and empty after a load with no issues both count
        // as no unresolved issues.
        return issues != null && issues.size() > 0;
    }

    void loadIssues() {
        // While a request runs the flag stays true, so a second tap or a retry does nothing until
        // the first request ends; null counts as not loading.
        if (loadingLiveData.getValue() == null || !loadingLiveData.getValue()) {
            loadingLiveData.setValue(true);
            // Results, errors and the flag reset are observed on the main thread because
            // LiveData.setValue may only be called there; doAfterTerminate clears the flag after
            // success and after error alike.
            connectionDisposable = issuesLoadingInteractor.requestIssues()
                    .compose(RxUtils.delay())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doAfterTerminate(() -> loadingLiveData.setValue(false))
                    .subscribe(result -> {
                        // The loaded result must be an ArrayList at runtime for this cast to hold.
                        issues = (ArrayList<Issue>) result;
                        // True stays until an observer has received it; observe resets it to
                        // false, so a re-subscribing observer does not navigate again.
                        loadingResult.setValue(true);
                    }, loadingError::setValue);
        }
    }

    void cancelLoadingIssues() {
        // Disposing does not run doAfterTerminate, so the flag is cleared here by hand; without
        // this, later loadIssues calls would be ignored.
        loadingLiveData.setValue(false);
        RxUtils.dispose(connectionDisposable);
    }

    public void onForceClear() {
        cancelLoadingIssues();
    }

}
