/*
 * Polls the booster's status until it is both present and active, and publishes the result as
 * IDLE, ERROR or SUCCESS through LiveData that the pairing view observes. One request runs at a
 * time. Each load disposes the previous subscription, a result that is not ready yet starts
 * another load, and success, error or stop end the loop. As a ViewModel it can outlive a
 * configuration change of its view.
 */
package nl.symevan.homengti.internal.booster.wizard;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.booster.interactor.BoosterInteractor;
import nl.symevan.homengti.internal.booster.model.BoosterInfo;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class BoosterPairingPresenter extends ViewModel {

    enum BoosterInfoState {
        IDLE,
        ERROR,
        SUCCESS
    }

    private final BoosterInteractor interactor;
    private Disposable boosterInfoDisposable;

    private MutableLiveData<BoosterInfoState> boosterInfoChanged = LiveDatas.singleObserver();

    BoosterPairingPresenter(BoosterInteractor interactor) {
        this.interactor = interactor;
    }

    void observeBoosterInfoChanged(LifecycleOwner owner, Observer<BoosterInfoState> state) {
        // Setting IDLE before observing makes a new observer see IDLE first instead of a SUCCESS
        // or ERROR left over from an earlier view.
        boosterInfoChanged.setValue(BoosterInfoState.IDLE);
        boosterInfoChanged.observe(owner, state);
    }

    void startBoosterInfo() {
        loadBoosterInfo();
    }

    void stopBoosterInfo() {
        cancelLoadingBoosterInfo();
        // Posting IDLE after cancelling tells the view to drop its progress dialog.
        boosterInfoChanged.setValue(BoosterInfoState.IDLE);
    }

    private void loadBoosterInfo() {
        // Disposing first ensures a restart or a repeated poll never leaves two requests running.
        cancelLoadingBoosterInfo();
        // Results are delivered on the Android main thread, which LiveData.setValue requires.
        boosterInfoDisposable = interactor.getBoosterInfo()
                .compose(RxUtils.delay(5000))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(boosterInfo -> {
                    // A null booster info is treated like a failed request.
                    if (boosterInfo == null) {
                        onError(null);
                    } else {
                        processBoosterInfo(boosterInfo);
                    }
                }, e ->
                        onError(e));
    }

    private void cancelLoadingBoosterInfo() {
        RxUtils.dispose(boosterInfoDisposable);
    }

    private void processBoosterInfo(BoosterInfo boosterInfo) {
        // Anything short of present and active starts a new load, so this class sets no retry
        // limit; polling continues until success, error or stop.
        if (boosterInfo.isBoosterPresented() && boosterInfo.isBoosterActive()) {
            onSucess();
        } else {
            loadBoosterInfo();
        }
    }

    private void onSucess() {
        boosterInfoChanged.setValue(BoosterInfoState.SUCCESS);
        // Disposing after posting ends the subscription so no later result can override SUCCESS.
        cancelLoadingBoosterInfo();
    }

    private void onError(Throwable error) {
        boosterInfoChanged.setValue(BoosterInfoState.ERROR);
        cancelLoadingBoosterInfo();
    }

    /**
     * The view calls this only when it is destroyed for good, so polling does not outlive the
     * screen.
     */
    public void onForceClear() {
        stopBoosterInfo();
    }
}
