/*
 * Saves the chosen connection type and loads the issues for it through the interactor. Progress
 * goes out through three LiveData objects: a loading flag, a result signal and an error. Only one
 * request runs at a time, and the loading flag is the guard. Cancelling or clearing the presenter
 * disposes the running request and resets the flag.
 */
package nl.symevan.homengti.internal.addingmethod;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.issuemodel.Issue;
import nl.symevan.homengti.internal.issuesloading.IssuesLoadingInteractor;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class AddingMethodPresenter extends ViewModel {
    private final Settings settings;
    /**
     * Loading flag, result signal and error. All three are made by LiveDatas.singleObserver and
     * watched by the view through observeLoading and observe.
     */
    private final MutableLiveData<Boolean> loadingLiveData = LiveDatas.singleObserver();
    private final MutableLiveData<Boolean> loadingResult = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> loadingError = LiveDatas.singleObserver();
    private final IssuesLoadingInteractor issuesLoadingInteractor;
    /**
     * Stays null until the first load succeeds; it is replaced by each later success.
     */
    private ArrayList<Issue> issues;
    private Disposable connectionDisposable;

    AddingMethodPresenter(Settings settings, IssuesLoadingInteractor issuesLoadingInteractor) {
        this.settings = settings;
        this.issuesLoadingInteractor = issuesLoadingInteractor;
        // Starting at false lets the first loadIssues call pass its guard.
        loadingLiveData.setValue(false);
    }

    void observeLoading(LifecycleOwner lifecycleOwner, Observer<Boolean> observer) {
        loadingLiveData.observe(lifecycleOwner, observer);
    }

    void observe(LifecycleOwner lifecycleOwner, Observer<Boolean> loadingResultObserver, Observer<Throwable> loadingErrorObserver) {
        loadingResult.observe(lifecycleOwner, loadingResultObserver);
        loadingError.observe(lifecycleOwner, loadingErrorObserver);
    }

    /**
     * The connection type is saved before loading, so the request can use the new type.
     */
    void setSelectedAddingMethod(Settings.ConnectionType connectionType) {
        settings.setConnectionType(connectionType);
        loadIssues();
    }

    ArrayList<Issue> getIssues() {
        return issues;
    }

    /**
     * False before any load has succeeded, and also when the load returned an empty list.
     */
    boolean isUnresolvedIssues() {
        return issues != null && issues.size() > 0;
    }

    void loadIssues() {
        // Skips the call while a request is in progress, so repeated taps start no second request.
        if (loadingLiveData.getValue() == null || !loadingLiveData.getValue()) {
            loadingLiveData.setValue(true);
            // The result arrives on the main thread. doOnTerminate resets the flag after either
            // success or error, but not on dispose, so cancelLoadingIssues resets it by hand.
            connectionDisposable = issuesLoadingInteractor.requestIssues()
                    .compose(RxUtils.delay())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> loadingLiveData.setValue(false))
                    .subscribe(result -> {
                        // The cast assumes the interactor emits an ArrayList; any other List type
                        // fails here with ClassCastException.
                        issues = (ArrayList<Issue>) result;
                        // The value is set to true and then straight back to false, so observers
                        // get a true signal and the value left stored is false.
                        loadingResult.setValue(true);
                        loadingResult.setValue(false);
                    }, loadingError::setValue);
        }
    }

    /**
     * The flag is reset before disposing, because a disposed chain never runs doOnTerminate and
     * the flag would otherwise stay true and block later loads.
     */
    void cancelLoadingIssues() {
        loadingLiveData.setValue(false);
        RxUtils.dispose(connectionDisposable);
    }

    /**
     * Cancels any running load so it cannot deliver to a screen that is gone.
     */
    public void onForceClear() {
        cancelLoadingIssues();
    }
}
