/*
 * Holds the offline device shown on the unpair screen and drives its refresh and unpair calls
 * through DeviceDetailsInteractor. The view must call setDevice before refreshing or unpairing,
 * since both read the stored device; refresh results are fetched by the device's MAC address and
 * merged into that same object.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceUnpairPresenter extends RefreshViewModel<NHTopologyNode> {
    private DeviceDetailsInteractor detailsInteractor;

    private TopologyNodeViewItem device;

    private Disposable unpairDisposable;

    public DeviceUnpairPresenter(DeviceDetailsInteractor detailsInteractor) {
        super();
        this.detailsInteractor = detailsInteractor;
    }

    TopologyNodeViewItem getDevice() {
        return device;
    }

    void setDevice(TopologyNodeViewItem device) {
        this.device = device;
    }

    /**
     * Any earlier unpair subscription is disposed first, so repeated calls keep only the latest
     * request; the request runs on the IO scheduler and its outcome is delivered on the Android
     * main thread.
     */
    void unpairWLANBox(){
        RxUtils.dispose(unpairDisposable);
        unpairDisposable = detailsInteractor.unpairWLANBox(device.getNodeKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedDevice -> {
                    // the response is ignored, only errors are logged
                }, Timber::e);

    }

    @Override
    protected Observable<NHTopologyNode> getRefreshObservable() {
        // The lookup is converted to an Observable because that is the type RefreshViewModel asks
        // for.
        return detailsInteractor.getDeviceByMacAddress(device.getMacAddress()).toObservable();
    }

    @Override
    protected boolean checkRefresh(NHTopologyNode nhTopologyNode) {
        // A non-null node updates the shared device in place, so the view sees the new state
        // through getDevice(); a null node leaves it unchanged. Both branches return false.
        if (nhTopologyNode != null) {
            this.device.update(nhTopologyNode);
            return false;
        }
        return false;
    }
}
