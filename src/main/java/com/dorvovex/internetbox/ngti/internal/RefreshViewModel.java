/*
 * Base ViewModel that polls a subclass-supplied Observable and reports progress as RefreshState
 * values on a single-observer LiveData. refreshData waits through RxUtils.timer and then calls
 * doRefreshData. That method subscribes to getRefreshObservable, resubscribes five seconds after
 * each completion and passes every emission to checkRefresh. Polling stops at the first emission
 * for which checkRefresh returns true. stopRefresh and onForceClear cancel both the pending start
 * and the polling.
 */
package com.dorvovex.internetbox.ngti.internal;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public abstract class RefreshViewModel<T> extends ViewModel {

	/**
	 * Used in seconds for the pause between repeats, and multiplied to 5 * 1000 = 5000 as the
	 * argument to RxUtils.timer before the first poll.
	 */
	private final int REFRESH_INTERVAL_SEC = 5;

	public enum RefreshState {
		IDLE,
		IN_PROGRESS,
		END_SUCCESS,
		END_ERROR
	}

	private Disposable refreshDisposable;
	private Disposable startRefreshDisposable;
	private MutableLiveData<RefreshState> refreshChanged = LiveDatas.singleObserver();

	public void refreshData() {
		// Cancels an earlier start timer and any running poll, so repeated calls restart the wait
		// instead of stacking pollers.
		disposeRefreshDisposable();
		startRefreshDisposable = RxUtils.timer(REFRESH_INTERVAL_SEC * 1000)
		                                .subscribeOn(Schedulers.io())
		                                .observeOn(AndroidSchedulers.mainThread())
		                                .subscribe(__ -> doRefreshData(), Timber::e);
	}

	private void doRefreshData() {
		// Also disposes startRefreshDisposable, the subscription whose timer just triggered this
		// call.
		disposeRefreshDisposable();
		refreshChanged.setValue(RefreshState.IN_PROGRESS);
		// repeatWhen resubscribes only after getRefreshObservable completes, each time after a
		// five-second delay on the computation scheduler. An error is not repeated and ends
		// polling with END_ERROR.
		this.refreshDisposable = getRefreshObservable().repeatWhen(objectObservable -> objectObservable.delay(REFRESH_INTERVAL_SEC, TimeUnit.SECONDS,
				Schedulers.computation()))
		                                               .observeOn(AndroidSchedulers.mainThread())
		                                               .takeUntil(response -> {
			                                               // Traced both ways: false sets END_SUCCESS then
			                                               // IN_PROGRESS and returns false, so polling
			                                               // continues; true sets END_ERROR and returns true,
			                                               // so takeUntil passes that emission and completes.
			                                               boolean isRefreshShallContinue =  checkRefresh(response);
			                                               if(!isRefreshShallContinue){
				                                               refreshChanged.setValue(RefreshState.END_SUCCESS);
			                                                   refreshChanged.setValue(RefreshState.IN_PROGRESS);
			                                               }else{
				                                               refreshChanged.setValue(RefreshState.END_ERROR);
			                                               }
			                                               return isRefreshShallContinue;
		                                               })
		                                               .subscribe(
				                                               devices -> {
				                                               },
				                                               error -> refreshChanged.setValue(RefreshState.END_ERROR));
	}

	public void stopRefresh() {
		disposeRefreshDisposable();
	}

	public void observeReloadChanged(LifecycleOwner lifecycleOwner, Observer<RefreshState> observer) {
		// Resetting to IDLE first means a new observer starts from IDLE rather than from a state
		// left by an earlier refresh.
		refreshChanged.setValue(RefreshState.IDLE);
		refreshChanged.observe(lifecycleOwner, observer);
	}

	private void disposeRefreshDisposable() {
		RxUtils.dispose(refreshDisposable);
		RxUtils.dispose(startRefreshDisposable);
	}

	/**
	 * Same effect as stopRefresh: both the start timer and the polling are disposed.
	 */
	public void onForceClear() {
		disposeRefreshDisposable();
	}

	/**
	 * Must complete for repeatWhen to poll again; each emission reaches checkRefresh on the main
	 * thread.
	 */
	protected abstract Observable<T> getRefreshObservable();

	/**
	 * Check if the refresh condition is satisfied
	 * @param t the refreshed response
	 * @return true when the refresh should stop, i.e. the refresh failed
	 */
	protected abstract boolean checkRefresh(T t);
}
