/*
 * Holds the recommendation loading state as a ViewModel. fetchBoosterReceptionRecommendations sets
 * the state to IN_PROGRESS and requests the list for the current LAN device. A sorted, non-empty
 * result is stored on the main thread and the state becomes END_SUCCESS. A missing id, an error, a
 * timeout or an empty answer sets END_ERROR instead. Screens observe the state through
 * observeRecommendations and read the stored list with getRecommendations after success, and
 * onForceClear drops a request that is still in flight.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoosterReceptionPresenter extends ViewModel {
    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    private final BoosterReceptionInteractor boosterReceptionInteractor;

    /**
     * Written with setValue, which LiveData allows only on the main thread. Callers of fetch must
     * therefore be on that thread, and observeOn moves the results there.
     */
    private MutableLiveData<LoadingState> recommendationsLoad = LiveDatas.singleObserver();

    /**
     * Kept across fetches, replaced only on a non-empty success and left as it is on any error.
     */
    private final List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> recommendations = new ArrayList<>();

    private Disposable disposable;

    public BoosterReceptionPresenter(final BoosterReceptionInteractor boosterReceptionInteractor) {
        this.boosterReceptionInteractor = boosterReceptionInteractor;
    }

    void observeRecommendations(final LifecycleOwner lifecycleOwner, Observer<LoadingState> observer) {
        recommendationsLoad.observe(lifecycleOwner, observer);
    }

    void fetchBoosterReceptionRecommendations() {
        // IN_PROGRESS is set before the id check; a null lan device id posts END_ERROR and
        // returns early.
        recommendationsLoad.setValue(LoadingState.IN_PROGRESS);
        final Integer lanDeviceId = IBAppHolder.getNASController().getLanDeviceId();
        if (lanDeviceId == null) {
            Log.w(this, "Lan device id is NULL");
            recommendationsLoad.setValue(LoadingState.END_ERROR);
            return;
        }
        // Any earlier disposable is disposed before the new request starts, so only the latest
        // request delivers results.
        RxUtils.dispose(disposable);
        // If no result arrives within 5 seconds, the timeout raises an error that reaches onError
        // and sets END_ERROR.
        disposable = boosterReceptionInteractor.getBoosterReceptionRecommedations(lanDeviceId)
                .map(list -> {
                    // Sorts the response list itself in ascending getOrder and passes it on, so
                    // orders 3, 1, 2 become 1, 2, 3.
                    Collections.sort(list, (t1, t2) -> t1.getOrder().compareTo(t2.getOrder()));
                    return list;
                })
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError);
    }

    private void onError(final Throwable throwable) {
        Log.e(this, throwable.getMessage());
        recommendationsLoad.setValue(LoadingState.END_ERROR);

    }

    private void onSuccess(final InternetBoosterRecommendationsResponse response) {
        if (response == null || response.isEmpty()) {
            recommendationsLoad.setValue(LoadingState.END_ERROR);
            return;
        }
        // The list is refilled before END_SUCCESS is set, so an observer that reads
        // getRecommendations on that state sees the new items.
        this.recommendations.clear();
        this.recommendations.addAll(response);
        recommendationsLoad.setValue(LoadingState.END_SUCCESS);
    }

    public List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> getRecommendations() {
        // Returns the same list that onSuccess clears and refills, not a copy.
        return recommendations;
    }

    LoadingState getState() {
        return recommendationsLoad.getValue();
    }

    public void onForceClear() {
        RxUtils.dispose(disposable);
    }
}
