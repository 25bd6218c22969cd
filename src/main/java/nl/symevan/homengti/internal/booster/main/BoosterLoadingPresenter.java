/*
 * Presentation state for the booster loading screen, kept as a ViewModel. checkBoosterPresence
 * loads booster info, and checkRemoteAccessAndDo runs one of two tasks depending on remote
 * connectivity. Results are delivered on the main thread, and failures from both operations go
 * through onError to the error LiveData. Each LiveData value is set and then immediately reset to
 * null, so observers registered through observe and observeErrors receive the value followed by
 * null.
 */
package nl.symevan.homengti.internal.booster.main;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.NHClientDelegate;
import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class BoosterLoadingPresenter extends ViewModel {

    private final MutableLiveData<BoosterInfo> boosterInfo = LiveDatas.singleObserver();
    private final MutableLiveData<Throwable> error = LiveDatas.singleObserver();
    private final BoosterInteractor interactor;
    private final NHClient nhClient;
    private Disposable disposable;
    /**
     * Tracks the connectivity check so that dispose can cancel it along with the info load.
     */
    private Disposable disposableInstallation;


    BoosterLoadingPresenter(BoosterInteractor interactor, NHClient nhClient) {
        this.interactor = interactor;
        this.nhClient = nhClient;
    }

    void observe(LifecycleOwner lifecycleOwner, Observer<BoosterInfo> observer) {
        boosterInfo.observe(lifecycleOwner, observer);
    }

    void observeErrors(LifecycleOwner lifecycleOwner, Observer<Throwable> observer) {
        error.observe(lifecycleOwner, observer);
    }

    void checkBoosterPresence() {
        // Cancels any running load and connectivity check first, so only the newest request can
        // deliver a result.
        dispose();
        disposable = interactor.getBoosterInfo()
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    boosterInfo.setValue(value);
                    // Clearing right after delivery means observers must ignore the null, and a
                    // new observer does not receive an old result.
                    boosterInfo.setValue(null);
                }, this::onError);
    }

    public void onForceClear() {
        dispose();
    }

    private void dispose() {
        RxUtils.dispose(disposable);
        RxUtils.dispose(disposableInstallation);
    }

    private void onError(Throwable error) {
        Timber.e(error);
        this.error.setValue(error);
        this.error.setValue(null);
    }

    void checkRemoteAccessAndDo(Runnable taskLocal, Runnable taskRemote) {
        // Replaces disposableInstallation without disposing the previous one. Errors are passed
        // to onError, so neither task runs when the check fails.
        disposableInstallation =
                nhClient
                        .getClientDelegate()
                        .checkConnectivity()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(state -> {
                            // Only the Remote state runs taskRemote; every other connectivity
                            // state runs taskLocal.
                            if (state == NHClientDelegate.NHRemoteConnectivityState.NHRemoteConnectivityStateRemote) {
                                taskRemote.run();
                            } else {
                                taskLocal.run();
                            }
                        }, this::onError);
    }
}
