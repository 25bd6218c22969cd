/*
 * Finds this device's signal quality: it combines the device IP with the topology from the
 * interactor, asks the topology for the quality at that IP, and posts the result to LiveData on
 * the main thread. onForceClear cancels a lookup that is still running.
 */
package nl.symevan.homengti.internal.connectiontestdetails;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.internal.network.TopologyResponse;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

public class ConnectionTestDetailsPresenter extends ViewModel {

    @SuppressWarnings("WeakerAccess") // Used in tests.
    @VisibleForTesting
    Disposable disposable;

    private final MutableLiveData<TopologyResponse.NHLocationFinderSignalQuality> quality = LiveDatas.singleObserver();
    private final ConnectionTestDetailsInteractor interactor;

    ConnectionTestDetailsPresenter (ConnectionTestDetailsInteractor interactor) {
        this.interactor = interactor;
    }

    void findDeviceSignalStrength() {
        // combineLatest emits only after both the IP and the topology have produced a value.
        disposable = Observable.combineLatest(
                interactor.getDeviceIp(), interactor.getTopology(),
                (ip, topology) -> topology.signalStrengthForDeviceWithIPAddress(ip))
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quality -> this.onSuccess(quality), e -> this.onError(e));
    }

    public void onForceClear() {
        // Disposing drops any result still in flight, so observers receive neither a quality nor
        // the error value.
        RxUtils.dispose(disposable);
    }

    private void onError(Throwable throwable) {
        // Any error from either source or from the lookup reaches the observer as the error
        // quality value.
        quality.setValue(TopologyResponse.NHLocationFinderSignalQuality.NHLocationFinderSignalQualityError);
    }

    private void onSuccess(TopologyResponse.NHLocationFinderSignalQuality signalQuality) {
        quality.setValue(signalQuality);
    }

    void observeQuality(LifecycleOwner lifecycleOwner, Observer<TopologyResponse.NHLocationFinderSignalQuality> observer) {
        quality.observe(lifecycleOwner, observer);
    }
}
