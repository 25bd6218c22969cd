/*
 * Holds the device shown on the unpair screen and runs two box calls through
 * DeviceDetailsInteractor. The refresh fetches the node by the device's MAC address, and the
 * unpair request uses the node key. The device must be set before either runs, because both read
 * from it.
 */
package nl.symevan.homengti.internal.deviceunpair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.DeviceDetailsInteractor;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

public class DeviceUnpairPresenter extends RefreshViewModel<NHTopologyNode> {

    private DeviceDetailsInteractor detailsInteractor;

    private TopologyNodeViewItem device;
    /**
     * Kept so that a repeated unpair disposes the earlier request before starting a new one.
     */
    private Disposable unpairDisposable;

    public DeviceUnpairPresenter(DeviceDetailsInteractor detailsInteractor) {
        this.detailsInteractor = detailsInteractor;
    }

    TopologyNodeViewItem getDevice() {
        return device;
    }

    void setDevice(TopologyNodeViewItem device) {
        this.device = device;
    }

    void unpairWLANBox() {
        RxUtils.dispose(unpairDisposable);
        // Work runs on the IO scheduler and results arrive on the Android main thread. Success is
        // ignored and errors are only logged via Timber.
        unpairDisposable = detailsInteractor
                .unpairWLANBox(device.getNodeKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, Timber::e);
    }

    @Override
    protected Observable<NHTopologyNode> getRefreshObservable() {
        return detailsInteractor.getDeviceByMacAddress(device.getMacAddress());
    }

    @Override
    protected boolean checkRefresh(NHTopologyNode response) {
        // A non-null node updates the held device in place. The method returns false in either
        // branch.
        if (response != null) {
            device.update(response);
            return false;
        } else {
            return false;
        }
    }

}
