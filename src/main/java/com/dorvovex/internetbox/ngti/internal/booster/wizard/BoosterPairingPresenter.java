/*
 * ViewModel that polls the interactor for booster info until the booster is both present and
 * active. The result is published as IDLE, SUCCESS or ERROR through a single LiveData. Each
 * request goes through RxUtils.delay(5000) and is observed on the main thread. A not-ready answer
 * starts another request, and a null item or a stream error publishes ERROR. One disposable field
 * holds the current request, and every start first cancels the one before.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.booster.interactor.BoosterInteractor;
import com.dorvovex.internetbox.ngti.internal.booster.model.BoosterInfo;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BoosterPairingPresenter extends ViewModel {
    enum BoosterInfoState {
        IDLE, ERROR, SUCCESS
    }


    private MutableLiveData<BoosterInfoState> boosterInfoChanged = LiveDatas.singleObserver();
    private Disposable boosterInfoDisposable;
    private final BoosterInteractor interactor;

    BoosterPairingPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    void observeBoosterInfoChanged(LifecycleOwner owner, Observer<BoosterInfoState> observer) {
        // IDLE is set before observing, so a newly attached observer starts from IDLE and not from
        // a SUCCESS or ERROR left over from an earlier run.
        boosterInfoChanged.setValue(BoosterInfoState.IDLE);
        boosterInfoChanged.observe(owner, observer);
    }

    void startBoosterInfo() {
        loadBoosterInfo();
    }

    void stopBoosterInfo() {
        cancelLoadingBoosterInfo();
        boosterInfoChanged.setValue(BoosterInfoState.IDLE);
    }

    private void loadBoosterInfo() {
        // The previous request is cancelled first, so a retry or a re-poll never leaves two
        // subscriptions writing to the LiveData.
        cancelLoadingBoosterInfo();
        boosterInfoDisposable = interactor.getBoosterInfo()
                .compose(RxUtils.delay(5000))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boosterInfo -> {
                            // A null item is handled the same way as a stream error: ERROR is
                            // published and polling stops.
                            if (boosterInfo == null) {
                                onError(null);
                            } else {
                                processBoosterInfo(boosterInfo);
                            }
                        },
                        this::onError);
    }

    private void cancelLoadingBoosterInfo() {
        RxUtils.dispose(boosterInfoDisposable);
    }

    private void processBoosterInfo(BoosterInfo boosterInfo) {
        // Both flags must be true. A booster that is present but not active triggers another
        // delayed request, and this repeats until success, error or a stop.
        if (boosterInfo.isBoosterPresented() && boosterInfo.isBoosterActive()) {
            onSucess();
        } else {
            loadBoosterInfo();
        }
    }

    private void onSucess() {
        // setValue is legal here because results are observed on the main thread. The value is
        // published before the disposable is released.
        boosterInfoChanged.setValue(BoosterInfoState.SUCCESS);
        cancelLoadingBoosterInfo();
    }

    private void onError(Throwable throwable) {
        boosterInfoChanged.setValue(BoosterInfoState.ERROR);
        cancelLoadingBoosterInfo();
    }

    /**
     * Called by BoosterPairingView when its activity is really finishing, so polling and state end
     * together with the screen.
     */
    public void onForceClear() {
        stopBoosterInfo();
    }
}
