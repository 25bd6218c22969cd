/*
 * Runs the signal-strength test and publishes its outcome to the view. findDeviceSignalStrength
 * zips the device IP and topology lookups and asks the topology for that IP's signal quality. It
 * posts that quality into a LiveData the view observes through observeQuality, and any failure is
 * posted as the error quality instead. The current request is kept in disposable so that a restart
 * or onForceClear can stop it.
 */
package com.dorvovex.internetbox.ngti.internal.connectiontestdetails;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ConnectionTestDetailsPresenter extends ViewModel {

    /**
     * Only the latest request is held; calling findDeviceSignalStrength again disposes the
     * earlier one before replacing it.
     */
    Disposable disposable;

    private final MutableLiveData<TopologyResponse.NHLocationFinderSignalQuality> quality;

    private final ConnectionTestDetailsInteractor interactor;

    ConnectionTestDetailsPresenter(ConnectionTestDetailsInteractor interactor) {
        this.quality = LiveDatas.singleObserver();
        this.interactor = interactor;
    }

    void findDeviceSignalStrength() {
        RxUtils.dispose(disposable);
        // zip waits for both lookups; if either one fails, the whole result goes to onError.
        disposable = Single.zip(interactor.getDeviceIp(), interactor.getTopology(),
                (deviceIp, topologyResponse) -> topologyResponse.signalStrengthForDeviceWithIPAddress(deviceIp))
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSuccess,
                        this::onError
                );
    }

    public void onForceClear() {
        RxUtils.dispose(disposable);
    }

    /**
     * The throwable is dropped, so every kind of failure reaches the view as the same error
     * quality.
     */
    private void onError(Throwable throwable) {
        quality.setValue(TopologyResponse.NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError);
    }

    private void onSuccess(TopologyResponse.NHLocationFinderSignalQuality quality) {
        this.quality.setValue(quality);
    }

    void observeQuality(LifecycleOwner lifecycleOwner, Observer<TopologyResponse.NHLocationFinderSignalQuality> observer) {
        quality.observe(lifecycleOwner, observer);
    }

}
