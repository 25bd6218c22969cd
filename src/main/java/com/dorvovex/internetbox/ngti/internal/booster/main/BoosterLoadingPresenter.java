/*
 * ViewModel behind the booster loading screen. checkBoosterPresence fetches booster info and posts
 * it, or the error, to LiveData that observers register on through observe and observeErrors.
 * checkRemoteAccessAndDo separately asks the client delegate for connectivity and runs one of two
 * tasks on the main thread. Each request keeps its own Disposable, and both are cancelled when a
 * new presence check starts or onForceClear is called.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHClientDelegate;
import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class BoosterLoadingPresenter extends ViewModel {

    private final BoosterInteractor interactor;
    private final NHClient          nhClient;

    /**
     * Each value is followed at once by null, so observers see null right after every result and
     * need to skip it.
     */
    private final MutableLiveData<BoosterInfo> boosterInfo = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable>   error       = LiveDatas.singleObserver();

    /**
     * Pending getBoosterInfo request, replaced by each checkBoosterPresence call.
     */
    private Disposable        disposable;
    /**
     * Pending connectivity check, replaced by each checkRemoteAccessAndDo call and also cancelled
     * when a presence check starts.
     */
    private Disposable        disposableInstallation;

    BoosterLoadingPresenter(BoosterInteractor boosterInteractor, NHClient nhClient) {
        this.interactor = boosterInteractor;
        this.nhClient = nhClient;
    }

    void observe(LifecycleOwner lifecycleOwner, Observer<BoosterInfo> observer) {
        boosterInfo.observe(lifecycleOwner, observer);
    }

    void observeErrors(LifecycleOwner lifecycleOwner, Observer<Throwable> observer) {
        error.observe(lifecycleOwner, observer);
    }

    /**
     * Results and errors are observed on the main thread, which setValue requires.
     */
    void checkBoosterPresence() {
        dispose();

        disposable = interactor.getBoosterInfo()
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boosterInfo -> {
                    this.boosterInfo.setValue(boosterInfo);
                    // single response, reset to off
                    this.boosterInfo.setValue(null);
                }, this::onError);
    }

    public void onForceClear() {
        dispose();
    }

    private void dispose() {
        RxUtils.dispose(disposable);
        RxUtils.dispose(disposableInstallation);
    }

    /**
     * Runs on the main thread because the subscription observes there.
     */
    private void onError(Throwable throwable) {
        Timber.e(throwable);
        error.setValue(throwable);
        // single response, reset to off
        error.setValue(null);
    }

    /**
     * Runs taskLocal only for the Local connectivity state and taskRemote for every other state;
     * errors are logged and treated like a non-local state, so taskRemote runs.
     */
    void checkRemoteAccessAndDo(Runnable taskLocal, Runnable taskRemote) {

        // Disposes of the previous check before starting a new one.
        RxUtils.dispose(disposableInstallation);
        // The connectivity call runs on the IO scheduler, and whichever task is chosen runs on the
        // main thread.
        disposableInstallation = nhClient.getClientDelegate().checkConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(state -> {
                    if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateLocal) {
                        taskLocal.run();
                    } else {
                        taskRemote.run();
                    }
                }, throwable -> {
                    Timber.e(throwable);
                    taskRemote.run();
                });
    }

}
