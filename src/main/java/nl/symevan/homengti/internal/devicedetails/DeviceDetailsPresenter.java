/*
 * Holds the detail screen's device and keeps it current through the refresh cycle inherited from
 * RefreshViewModel. It fetches the node by MAC address and copies the result into the held item.
 * Brightness requests go through a debounced subject. The interactor call is made after each quiet
 * period. Success or failure then flips the brightnessChanged signal and schedules a delayed
 * refresh. setDevice must run before any refresh, brightness send or unpair, since each of those
 * reads the held device.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceDetailsPresenter extends RefreshViewModel<NHTopologyNode> {

    /**
     * Quiet period in seconds. For example, seekbar values 3, 4 and 5 sent less than a second
     * apart reach the interactor only once, as 5.
     */
    private static final int BRIGHTNESS_DEBOUNSE_INTERVAL = 1; //seconds
    /**
     * Passed to RxUtils.delay before the refresh that follows a brightness change.
     */
    private static final int START_REFRESH_DELAY = 5000;

    private final NHClient nhClient;
    private final DeviceDetailsInteractor detailsInteractor;
    /**
     * Created here, before the constructor subscribes to it, so it is never null when
     * setLedBrightness pushes into it.
     */
    private PublishSubject<Integer> setBrighnessSubject = PublishSubject.create();
    /**
     * Created through LiveDatas.singleObserver. observeChangeBrightness resets it to false before
     * attaching each observer.
     */
    private MutableLiveData<Boolean> brightnessChanged = LiveDatas.singleObserver();

    private Disposable brightnessThrottler;
    private Disposable unpairDisposable;
    private Disposable startRefreshDisposable;

    private TopologyNodeViewItem device;

    DeviceDetailsPresenter(NHClient nhClient, DeviceDetailsInteractor detailsInteractor){
        this.nhClient = nhClient;
        this.detailsInteractor = detailsInteractor;

        listenForLedBrightnessChanges(detailsInteractor);
    }

    public void observeChangeBrightness(LifecycleOwner owner, Observer<Boolean> state) {
        // Resetting first means a new observer starts from false, not from a value left over by an
        // earlier change.
        brightnessChanged.setValue(false);
        brightnessChanged.observe(owner, state);
    }


    @SuppressLint("RxDefaultScheduler")
    private void listenForLedBrightnessChanges(DeviceDetailsInteractor detailsInteractor) {
        // The chain runs on the presenter's whole lifetime and is disposed only in onForceClear.
        // The seekbar value is multiplied by 10 before it is sent, so progress 5 becomes 50.
        brightnessThrottler = setBrighnessSubject
                .debounce(BRIGHTNESS_DEBOUNSE_INTERVAL, TimeUnit.SECONDS)
                .flatMap(progress -> detailsInteractor.setLedBrightness(device.getMacAddress(), progress * 10)
                        .map(response -> true)
                        .onErrorReturn(t -> {
                            // A failed request is turned into false here, so one error does not
                            // end the stream and later brightness changes still go through.
                            Timber.e(t);
                            // The boolean is not read downstream: both success and failure lead to
                            // onBrightnessChanged.
                            return false;
                        }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onBrightnessChanged(),
                        t -> {
                            // Reached only if the outer chain itself fails. After this the
                            // subscription is finished and no further brightness values are sent.
                            onBrightnessChanged();
                            Timber.e(t);
                        });
    }

    @Override
    public void onForceClear() {
        // unpairDisposable is not disposed here.
        RxUtils.dispose(brightnessThrottler);
        RxUtils.dispose(startRefreshDisposable);
    }


    public int getIconTypeResourceId(Context context, TopologyNodeViewItem item) {
        return DeviceIconTable.getDeviceIcon(context, nhClient, item.getIconDeviceType()).getIconResourceId();
    }

    public NHClient getNhClient() {
        return nhClient;
    }

    TopologyNodeViewItem getDevice() {
        return device;
    }

    void setDevice(TopologyNodeViewItem device) {
        this.device = device;
    }


    private void startRefresh() {
        // Cancels a delayed refresh that is still waiting, so repeated brightness changes restart
        // the delay and do not stack refreshes.
        if (startRefreshDisposable != null && !startRefreshDisposable.isDisposed()) {
            startRefreshDisposable.dispose();
        }

        // refreshData runs on the main thread once the delay has passed.
        startRefreshDisposable = Observable.just(true)
                .compose(RxUtils.delay(START_REFRESH_DELAY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        status -> refreshData(),
                        Timber::e);
    }


    private void onBrightnessChanged() {
        // Setting true and then false at once lets an active observer see one true pulse, and the
        // stored value goes back to false.
        brightnessChanged.setValue(true);
        brightnessChanged.setValue(false);
        // Refreshing starts again only after the delay, because setLedBrightness stopped it.
        startRefresh();
    }


    void unpairWLANBox() {
        RxUtils.dispose(unpairDisposable);
        // Any earlier unpair request still in flight is disposed before a new one starts. The
        // response is ignored and only errors are logged.
        unpairDisposable = detailsInteractor.unpairWLANBox(device.getNodeKey())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                    response -> {},
                    Timber::e);
    }

    @Override
    protected Observable<NHTopologyNode> getRefreshObservable() {
        // Reads the held device's MAC address each time, so the refresh always targets the current
        // device.
        return detailsInteractor.getDeviceByMacAddress(device.getMacAddress());
    }

    @Override
    protected boolean checkRefresh(NHTopologyNode response) {
        // A non-null node updates the held item in place. The view then reads it through
        // getDevice. The method returns false whether or not a node came back.
        if (response != null) {
            device.update(response);
            return false;
        }
        return false;
    }

    public void setLedBrightness(int progress) {
        // Stops polling while the user is dragging, so a refresh cannot overwrite the item between
        // brightness sends.
        stopRefresh();
       setBrighnessSubject.onNext(progress);
    }


    public boolean isWlanboxDevice() {
        return device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

}
