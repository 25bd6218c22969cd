/*
 * Polls a data source until the subclass says to stop, publishing progress as RefreshState values
 * through LiveData. refreshData waits a fixed delay, then starts polling on the main thread. Each
 * poll subscribes to getRefreshObservable, and when that source completes it is subscribed again
 * after the same interval. Every response goes to checkRefresh, whose result decides whether
 * polling continues. stopRefresh and onForceClear cancel both the pending start and the running
 * poll.
 */
package nl.symevan.homengti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public abstract class RefreshViewModel<T> extends ViewModel {

    private final int REFRESH_INTERVAL_SEC = 5;
    protected abstract boolean checkRefresh(T networkResponse);

    protected abstract Observable<T> getRefreshObservable();

    private MutableLiveData<RefreshState> refreshChanged = LiveDatas.singleObserver();
    private Disposable refreshDisposable;
    private Disposable startRefreshDisposable;

    /**
     * Cancels any earlier pending start or running poll first, so repeated calls leave only one
     * poll chain.
     */
    public void refreshData(){
        disposeRefreshDisposable();
        startRefreshDisposable = Observable.just(true)
                .compose(RxUtils.delay(REFRESH_INTERVAL_SEC * 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> doRefreshData(),
                        error -> {
                            Timber.e(error);
                        });
    }

    private void doRefreshData() {
        disposeRefreshDisposable();

        refreshChanged.setValue(RefreshState.IN_PROGRESS);
        refreshDisposable =
                getRefreshObservable()
                        .repeatWhen(observable -> observable.delay(REFRESH_INTERVAL_SEC,
                                TimeUnit.SECONDS,
                                Schedulers.computation()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(response -> {
                            final boolean result = checkRefresh(response);
                            if(!result){
                                refreshChanged.setValue(RefreshState.END_SUCCESS);
                                refreshChanged.setValue(RefreshState.IN_PROGRESS);
                            } else {
                                refreshChanged.setValue(RefreshState.END_ERROR);
                            }
                            return result;
                        })
                        .subscribe(responses -> {},
                                error -> refreshChanged.setValue(RefreshState.END_ERROR));
    }

    public void stopRefresh() {
        disposeRefreshDisposable();
    }

    public void observeReloadChanged(LifecycleOwner owner, Observer<RefreshState> state) {
        // Resets to IDLE before observing, so a new observer starts from IDLE instead of a state
        // left over from an earlier poll.
        refreshChanged.setValue(RefreshViewModel.RefreshState.IDLE);
        refreshChanged.observe(owner, state);
    }

    private void disposeRefreshDisposable(){
        RxUtils.dispose(refreshDisposable);
        RxUtils.dispose(startRefreshDisposable);
    }

    public void onForceClear() {
        disposeRefreshDisposable();
    }

    public enum RefreshState {
        IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR
    }
}
