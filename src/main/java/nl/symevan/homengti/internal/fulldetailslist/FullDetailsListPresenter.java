/*
 * Holds the device item shown in the full details list and keeps it up to date. It picks a refresh
 * request by the kind of item, either a network device, the Internet box or a handset, and writes
 * each refresh result back into that item. It also loads and saves the item through a
 * SaveStateHelper, sends commands to remove a USB disk or set the Internet box LED mode, and
 * disposes of those subscriptions when the view model is cleared.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.FileInteractor;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.SaveStateHelper;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.deviceIcon.DeviceIconTable;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.network.GetInternetBoxLEDStatusResponse;
import nl.symevan.homengti.internal.util.RxUtils;

import timber.log.Timber;

/**
 * Presenter for Full Details List items view model
 */
public class FullDetailsListPresenter extends RefreshViewModel<FullDetailsListInteractor.FullDeviceRefreshResult> {

    /**
     * Name under which SaveStateHelper loads and saves the device item.
     */
    private final String FILE_NAME = "deviceItem";
    private final SaveStateHelper<FullDetailsItem> saveStateHelper;

    private final NHClient nhClient;
    private final FullDetailsListInteractor fullDetailsListInteractor;

    /**
     * Not final, because loadDeviceItem can replace it with the stored copy. Refresh results are
     * written into whichever object it holds at that moment.
     */
    private FullDetailsItem deviceItem;

    private Disposable removeUSBDisposable;
    private Disposable ibLedStatusDisposable;

    FullDetailsListPresenter(NHClient nhClient,
                             FullDetailsListInteractor fullDetailsListInteractor,
                             FileInteractor<FullDetailsItem> fileInteractor,
                             FullDetailsItem fullDetailsItem) {
        this.nhClient = nhClient;
        this.fullDetailsListInteractor = fullDetailsListInteractor;
        this.deviceItem = fullDetailsItem;
        this.saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
    }

    NHClient getNhClient() {
        return nhClient;
    }

    void loadDeviceItem(Context context) {
        // The current item is passed as the starting state, and the callback swaps in the loaded
        // item, so later refreshes and commands act on the loaded copy.
        saveStateHelper.loadState(context, deviceItem, stateLoaded -> deviceItem = stateLoaded);
    }

    void saveDeviceItem(Context context, FullDetailsItem currentDeviceItem) {
        saveStateHelper.saveState(context, currentDeviceItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner owner, Observer<FullDetailsItem> object) {
        saveStateHelper.observeStateLoaded(owner, object);
    }

    List<DeviceIcon> getDeviceIconList(Context context) {
        return DeviceIconTable.getDeviceIconList(context, nhClient);
    }

    @Override
    public void onForceClear() {
        // Disposes the file work and both command subscriptions before the base clear, so their
        // callbacks no longer touch deviceItem.
        saveStateHelper.disposeFileDisposable();
        RxUtils.dispose(removeUSBDisposable);
        RxUtils.dispose(ibLedStatusDisposable);
        super.onForceClear();
    }

    @Override
    protected Observable<FullDetailsListInteractor.FullDeviceRefreshResult> getRefreshObservable() {
        // The checks run in this order. A device whose node type is not the Internet box refreshes
        // as a network device by its node key. A device of the Internet box type falls through to
        // the Internet box branch, which is taken only if getIbViewItem is set. With no matching
        // item the observable is empty and emits nothing.
        if (deviceItem.getDevice() != null && deviceItem.getDevice().getNodeDevice() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            return fullDetailsListInteractor.refreshNetworkDevice(deviceItem.getDevice().getNodeKey());
        } else if (deviceItem.getIbViewItem() != null) {
            return fullDetailsListInteractor.refreshInternetBox();
        } else if (deviceItem.getHandsetViewItem() != null) {
            return fullDetailsListInteractor.refreshHandset(deviceItem.getHandsetViewItem().getLine());
        } else {
            return Observable.empty();
        }
    }

    @Override
    protected boolean checkRefresh(FullDetailsListInteractor.FullDeviceRefreshResult response) {
        // At most one branch applies, tried in the same order as in getRefreshObservable. Each
        // branch needs its parts of the response and the matching view item to be non-null, and
        // then updates that item in place. The result is false on every path.
        if (response != null && response.getRefreshedNetworkDevice() != null && deviceItem.getDevice() != null) {
            deviceItem.getDevice().update(response.getRefreshedNetworkDevice());
            return false;
        } else if (response != null && response.getRefreshedInternetBoxLanNode() != null && response.getRefreshedExternalIp() != null && deviceItem.getIbViewItem() != null) {
            deviceItem.getIbViewItem().update(response.getRefreshedInternetBoxLanNode(), response.getRefreshedExternalIp(), response.getRefreshedInternetBoxLedStatus());
            return false;
        } else if (response != null && response.getRefreshedHandset() != null && response.getRefreshedTrunk() != null && deviceItem.getHandsetViewItem() != null) {
            // Looks up the directory number of the trunk line that the refreshed handset uses for
            // outgoing calls, and passes it to the handset view item as its external number.
            String externalPhoneNumber = response.getRefreshedTrunk().directoryNumberForLine(response.getRefreshedHandset().getOutgoingTrunkLine());
            deviceItem.getHandsetViewItem().update(response.getRefreshedHandset(), externalPhoneNumber);
            return false;
        }
        return false;
    }

    public void removeUsbDevice() {
        // Needs getUsbDeviceViewItem to be non-null. The response and any error are only logged,
        // so deviceItem is not changed here.
        removeUSBDisposable = fullDetailsListInteractor.removeUsbDevice(deviceItem.getUsbDeviceViewItem().getDiskId())
                .subscribe(
                        response -> Timber.d(response.toString()),
                        e -> Timber.e(e));
    }

    public void setIBLedStatus(boolean autoSwitchOff) {
        // Periodic refresh is stopped before the command is sent, so a refresh that arrives during
        // the request cannot overwrite the state it sets.
        stopRefresh();
        // If the request fails, refreshData reloads the real state from the box instead of keeping
        // a guess.
        ibLedStatusDisposable = fullDetailsListInteractor.setInternetBoxLEDStatus(autoSwitchOff)
                .subscribe(
                        response -> {
                            if (response.isValid() && deviceItem.getIbViewItem() != null) {
                                // Sets the local state without a new read: autoSwitchOff true
                                // gives LED_STATUS_OFF and false gives LED_STATUS_ON. This applies
                                // only when the response is valid and an Internet box item is
                                // present.
                                deviceItem.getIbViewItem().update(autoSwitchOff
                                        ? GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_OFF
                                        : GetInternetBoxLEDStatusResponse.InternetBoxLEDStatus.LED_STATUS_ON);
                            }
                        },
                        e -> refreshData()
                );
    }
}
