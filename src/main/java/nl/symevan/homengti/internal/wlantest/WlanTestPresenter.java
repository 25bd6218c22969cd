/*
 * Keeps the WLAN test screen state: getWlanTest asks the interactor for a result and publishes
 * IN_PROGRESS, then END_SUCCESS or END_ERROR, through a LiveData that the view subscribes to with
 * observeDevice. A successful reply stores the device view item and the WLAN box count, which the
 * getters read afterwards. The subtitle text depends on the node type and on the client's gateway
 * type.
 */
package nl.symevan.homengti.internal.wlantest;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.NHTopologyNode;
import nl.symevan.homengti.internal.util.LiveDatas;
import nl.symevan.homengti.internal.util.RxUtils;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestPresenter extends ViewModel {

    private final WlanTestInteractor wlanTestInteractor;
    private NHClient nhClient;
    /**
     * Null until a reply that has a device arrives.
     */
    private TopologyNodeViewItem device;
    /**
     * Zero until the first successful reply.
     */
    private int numberOfWlanBoxes;
    private Disposable disposable;
    private MutableLiveData<LoadingState> currentDeviceLoad = LiveDatas.singleObserver();
    /**
     * Set by the first reply of either kind and never cleared in this class.
     */
    private boolean loadedOnce = false;

    WlanTestPresenter(NHClient nhClient, WlanTestInteractor wlanTestInteractor) {
        this.wlanTestInteractor = wlanTestInteractor;
        this.nhClient = nhClient;
    }

    void observeDevice(LifecycleOwner owner, Observer<LoadingState> callback) {
        currentDeviceLoad.observe(owner, callback);
    }

    /**
     * Sets IN_PROGRESS synchronously before subscribing, so an observer sees the loading state
     * before any result. Each call disposes the previous Disposable before storing the new one.
     */
    void getWlanTest() {
        RxUtils.dispose(disposable);
        currentDeviceLoad.setValue(LoadingState.IN_PROGRESS);
        // observeOn delivers results on the main thread, which the setValue calls in the handlers
        // need; for the same reason getWlanTest itself must run on the main thread.
        disposable = wlanTestInteractor.getWlanTest()
                .compose(RxUtils.delay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSuccess, this::onError);
    }

    TopologyNodeViewItem getDeviceViewItem() {
        return device;
    }

    WlanTestImprovementItem getImprovementItem(TopologyNodeViewItem connectedDeviceViewItem) {
        // The flag is true from four boxes up: 3 gives false and 4 gives true. Before any
        // successful load the count is 0, so the flag is false.
        return new WlanTestImprovementItem(connectedDeviceViewItem, numberOfWlanBoxes>=4);
    }

    LoadingState getState() {
        return currentDeviceLoad.getValue();
    }

    /**
     * Any node type other than WLAN box or internet box, and any gateway type not listed, falls
     * through to internetBox2. For example, an internet box node on NHGatewayTypeInternetBoxLight
     * yields internetBoxLight.
     */
    int getSubtitleResourceId(TopologyNodeViewItem node) {
        if(node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
            return R.string.wlan_test_wlan_box;
        } else if(node.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            switch (nhClient.getGatewayType()) {
                case NHGatewayTypeInternetBox2:
                    return R.string.internetBox2;
                case NHGatewayTypeInternetBoxPlus:
                    return R.string.internetBoxPlus;
                case NHGatewayTypeInternetBoxLight:
                    return R.string.internetBoxLight;
                case NHGatewayTypeInternetBoxStandard:
                    return R.string.internetBoxStandard;
                default:break;
            }
        }
        return R.string.internetBox2;
    }

    private void onError(Throwable throwable) {
        loadedOnce = true;
        currentDeviceLoad.setValue(LoadingState.END_ERROR);
    }

    private void onSuccess(WlanTestInteractor.WlanTestResponse wlanTestResponse) {
        loadedOnce = true;
        // A reply without a device counts as an error and leaves the earlier device and box count
        // in place.
        if(wlanTestResponse.getDevice() != null) {
            device = convertToNodeViewItem(wlanTestResponse.getDevice());
            numberOfWlanBoxes = wlanTestResponse.getNumberOfWlanBoxes();
            currentDeviceLoad.setValue(LoadingState.END_SUCCESS);
        } else {
            currentDeviceLoad.setValue(LoadingState.END_ERROR);
        }
    }

    private TopologyNodeViewItem convertToNodeViewItem(NHTopologyNode nhTopologyNode) {
        TopologyNodeViewItem device = null;
        if (nhTopologyNode != null) {
            device = new TopologyNodeViewItem(nhTopologyNode, "");
        }
        return device;
    }

    public boolean isLoadedOnce() {
        return loadedOnce;
    }

    /**
     * Publishes no final state, so an observer that saw IN_PROGRESS stays there until getWlanTest
     * runs again.
     */
    public void onForceClear() {
        RxUtils.dispose(disposable);
    }

    public enum LoadingState {
        IDLE,
        IN_PROGRESS,
        END_SUCCESS,
        END_ERROR
    }
}
