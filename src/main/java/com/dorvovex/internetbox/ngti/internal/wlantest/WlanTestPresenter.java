/*
 * Loads one WLAN test result and publishes its progress as a LoadingState through a LiveData that
 * views observe via observeDevice. getWlanTest starts the request through the interactor, and the
 * success and error callbacks store the returned device and box count before setting the final
 * state. The getters then read what the last successful response stored. The subscription lives in
 * one field, so a new request, onForceClear or onCleared disposes the previous one.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.util.LiveDatas;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class WlanTestPresenter extends ViewModel {

    /**
     * Order of states per load: IDLE (only when started through getWlanTestFirstTime), then
     * IN_PROGRESS, then END_SUCCESS or END_ERROR.
     */
    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }

    private NHClient nhClient;

    private final WlanTestInteractor wlanTestInteractor;

    private MutableLiveData<LoadingState> currentDeviceLoad = LiveDatas.singleObserver();

    @Nullable
    private Disposable disposable;

    /**
     * Becomes true after the first finished load, whether it succeeded or failed, and is never
     * reset to false.
     */
    private boolean loadedOnce = false;

    private TopologyNodeViewItem device;
    /**
     * Box count from the last successful response; getImprovementItem reads it.
     */
    private int numberOfWlanBoxes;

    WlanTestPresenter(final NHClient nhClient, final WlanTestInteractor wlanTestInteractor) {
        this.wlanTestInteractor = wlanTestInteractor;
        this.nhClient = nhClient;
    }

    void observeDevice(final LifecycleOwner lifecycleOwner, final Observer<LoadingState> observer) {
        currentDeviceLoad.observe(lifecycleOwner, observer);
    }

    void getWlanTestFirstTime() {
        currentDeviceLoad.setValue(LoadingState.IDLE);
        getWlanTest();
    }

    void getWlanTest() {
        currentDeviceLoad.setValue(LoadingState.IN_PROGRESS);
        // Disposing the earlier subscription first means only the newest request can change the
        // state or the stored device.
        RxUtils.dispose(disposable);
        disposable = wlanTestInteractor
            .getWlanTest()
            .compose(RxUtils.delay())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSuccess, this::onError);
    }

    @Nullable
    TopologyNodeViewItem getDeviceViewItem() {
        return device;
    }

    @Nullable
    WlanTestImprovementItem getImprovementItem(final TopologyNodeViewItem device) {
        // The flag is true from four boxes upward: 3 gives false, while 4 or 5 gives true. Before
        // any successful load the count is 0, so the flag is false.
        return new WlanTestImprovementItem(device, numberOfWlanBoxes >= 4);
    }

    @Nullable
    LoadingState getState() {
        return currentDeviceLoad.getValue();
    }

    @StringRes
    int getSubtitleResourceId(final TopologyNodeViewItem item) {
        int stringRes;

        final TopologyNodeViewItem.TopologyNodeDeviceType type = item.getNodeDevice();

        if (type == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            stringRes = R.string.wlanTestWLANBox;
        } else if (type == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) {
            stringRes = R.string.deviceDetailsWlanBox2;
        } else if (type == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            stringRes = nhClient.getGatewayType().getResourceId();
        } else {
            stringRes = R.string.InternetBox2;
        }
        return stringRes;
    }


    private void onError(final Throwable throwable) {
        loadedOnce = true;
        currentDeviceLoad.setValue(LoadingState.END_ERROR);
    }

    private void onSuccess(final WlanTestInteractor.WlanTestResponse wlanTestResponse) {
        loadedOnce = true;
        // A response without a device counts as an error; device and numberOfWlanBoxes then keep
        // the values from the earlier successful load.
        if (wlanTestResponse.getDevice() != null) {
            device = convertToNodeViewItem(wlanTestResponse.getDevice());
            numberOfWlanBoxes = wlanTestResponse.getNumberOfWlanBoxes();
            currentDeviceLoad.setValue(LoadingState.END_SUCCESS);
        } else {
            currentDeviceLoad.setValue(LoadingState.END_ERROR);
        }
    }

    private TopologyNodeViewItem convertToNodeViewItem(@Nullable final NHTopologyNode node) {
        TopologyNodeViewItem nodeViewItem = null;
        if (node != null) {
            nodeViewItem = new TopologyNodeViewItem(node, "");
        }
        return nodeViewItem;
    }

    public boolean isLoadedOnce() {
        return loadedOnce;
    }

    /**
     * Cancels the running request without ending the ViewModel, so getWlanTest can still be called
     * afterwards.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
    }

    @Override
    protected void onCleared() {
        RxUtils.dispose(disposable);
        super.onCleared();
    }

}
