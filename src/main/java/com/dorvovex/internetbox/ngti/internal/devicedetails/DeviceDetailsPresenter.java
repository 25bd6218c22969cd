/*
 * Keeps the shown device's details in step with the box and sends LED brightness and unpair
 * requests. It builds on RefreshViewModel: getRefreshObservable fetches the device by MAC address,
 * and checkRefresh copies each answer into the shared TopologyNodeViewItem. Slider values go
 * through a debounced subject to the interactor. Each answer or failure pulses brightnessChanged
 * and schedules a refresh. setDevice must be called before any refresh, brightness or unpair call,
 * because each of them reads device.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.UnpairWLANBoxResponse;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class DeviceDetailsPresenter extends RefreshViewModel<NHTopologyNode> {

    /**
     * Delay before refreshing again after a brightness request ends.
     */
    private static final int START_REFRESH_DELAY = 5000;
    /**
     * Quiet time, in milliseconds, that the slider must hold before a brightness value is sent.
     */
    private static final int BRIGHTNESS_DEBOUNSE_INTERVAL = 200;

    private final NHClient nhClient;
    private final DeviceDetailsInteractor detailsInteractor;
    private TopologyNodeViewItem device;
    private Disposable unpairDisposable;
    private Disposable startRefreshDisposable;
    private Disposable brightnessThrottler;
    private PublishSubject<Integer> setBrighnessSubject = PublishSubject.create();
    /**
     * Emits a true-then-false pulse after each brightness request ends; the view tracks analytics
     * on the true value.
     */
    private MutableLiveData<Boolean> brightnessChanged = LiveDatas.singleObserver();

    DeviceDetailsPresenter(NHClient nhClient, DeviceDetailsInteractor detailsInteractor) {
        this.nhClient = nhClient;
        this.detailsInteractor = detailsInteractor;
        listenForLedBrightnessChanges(detailsInteractor);
    }

    public void observeChangeBrightness(LifecycleOwner lifecycleOwner, Observer<Boolean> state){
        // Resetting to false first means an observer that attaches now starts from false rather
        // than a leftover true.
        brightnessChanged.setValue(false);
        brightnessChanged.observe(lifecycleOwner, state);
    }

    private void listenForLedBrightnessChanges(DeviceDetailsInteractor detailsInteractor){
        // The chain is built once, in the constructor, and outlives slider events. With the 200 ms
        // debounce, values 10, 20 and 30 sent within 200 ms send only 30. When a request fails,
        // doOnError pulses and logs, and retry() subscribes to the subject again so later slider
        // values still get through.
        brightnessThrottler = setBrighnessSubject.debounce(BRIGHTNESS_DEBOUNSE_INTERVAL, TimeUnit.MILLISECONDS)
                .flatMapSingle(progress -> detailsInteractor.setLedBrightness(device.getMacAddress(), progress))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(t -> {
                    // The pulse also restarts refresh on failure, since setLedBrightness stopped
                    // it.
                    onBrightnessChanged();
                    Timber.e(t);
                })
                .retry()
                .subscribe(response -> onBrightnessChanged(),t -> {
                    onBrightnessChanged();
                    Timber.e(t);
                });
    }

    @Override
    public void onForceClear() {
        // Disposes the brightness chain and the pending refresh timer, so they stop only when the
        // view is really destroyed, not on rotation. A confirmed unpair is left to finish, as the
        // view leaves the screen right after starting it.
        RxUtils.dispose(brightnessThrottler);
        RxUtils.dispose(startRefreshDisposable);
    }

    public int getIconTypeResourceId(Context context, TopologyNodeViewItem device) {
        return DeviceIconTable.getDeviceIcon(context, nhClient, device.getIconDeviceType())
                .getIconResourceId();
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
        // Cancels a timer that is still pending, so at most one delayed refresh is waiting at a
        // time.
        if (startRefreshDisposable != null && !startRefreshDisposable.isDisposed()) {
            startRefreshDisposable.dispose();
        }

        startRefreshDisposable = RxUtils.timer(START_REFRESH_DELAY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> refreshData(), Timber::e);
    }

    private void onBrightnessChanged(){
        // The value is set to true and then straight back to false, so each change gives a single
        // true event and the value rests at false.
        brightnessChanged.setValue(true);
        brightnessChanged.setValue(false);
        // Refresh was stopped in setLedBrightness, so it resumes after START_REFRESH_DELAY.
        startRefresh();
    }

    void unpairWLANBox() {
        // Disposes an earlier unpair request, so repeated confirmations do not pile up
        // subscriptions.
        RxUtils.dispose(unpairDisposable);
        unpairDisposable = detailsInteractor.unpairWLANBox(device.getNodeKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UnpairWLANBoxResponse response) -> {
                    //TODO check response status field
                }, Timber::e);
    }

    @Override
    protected Observable<NHTopologyNode> getRefreshObservable() {
        // The device is looked up by MAC address, and the result is converted to an Observable for
        // the parent's refresh cycle.
        return detailsInteractor.getDeviceByMacAddress(device.getMacAddress())
                .toObservable();
    }

    @Override
    protected boolean checkRefresh(NHTopologyNode response) {
        // Updates the shared view item in place, so the view can redraw from getDevice(). A null
        // answer leaves it unchanged; both branches return false.
        if (response != null) {
            device.update(response);
            return false;
        }
        else {
            return false;
        }
    }

    public void setLedBrightness(int progress){
        // Stops the parent's refresh cycle first, so a refresh does not run while the new value is
        // on its way; onBrightnessChanged starts it again.
        stopRefresh();
        setBrighnessSubject.onNext(progress);
    }

    public boolean isWlanbox1Device(){
        return device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
    }

    public boolean isWlanbox2Device(){
        return device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2;
    }
}
