/*
 * Backs the full details screen for one item held in deviceItem, which may be a network device,
 * the Internet-Box or a handset, and refreshes it through FullDetailsListInteractor.
 * getRefreshObservable picks which refresh to run from what the item contains, and checkRefresh
 * writes each result back into the matching view item in place. The item can be saved to and
 * reloaded from a file through SaveStateHelper. LED commands stop the refresh, send the write,
 * patch the view item when it succeeds and fall back to refreshData() on error. Each subscription
 * is kept in a Disposable field so onForceClear can dispose all of them before the parent clears.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.FileInteractor;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.SaveStateHelper;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIconTable;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.GetInternetBoxStatusLedResponse;
import com.dorvovex.internetbox.ngti.internal.network.SetInternetBoxLEDBrightnessResponse;
import com.dorvovex.internetbox.ngti.internal.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

public class FullDetailsListPresenter extends RefreshViewModel<FullDetailsListInteractor.FullDeviceRefreshResult> {

    /**
     * Brightness values that setIBLedBrightness(boolean) maps true and false to: 255 for on, 0 for
     * off.
     */
    public static final int STATUS_LED_STATE_ON_BRIGHTNESS = 255;
    public static final int STATUS_LED_STATE_OFF_BRIGHTNESS = 0;

    private final NHClient nhClient;
    private final FullDetailsListInteractor fullDetailsListInteractor;
    private final SaveStateHelper<FullDetailsItem> saveStateHelper;

    private FullDetailsItem deviceItem;
    /**
     * File name given to SaveStateHelper, so saving and loading use the same file.
     */
    private final String FILE_NAME = "deviceItem";

    /**
     * Kept only so onForceClear can dispose the pending request; each new call overwrites the
     * field with its own subscription.
     */
    private Disposable removeUSBDisposable;
    private Disposable ibStatusLedDisposable;
    private Disposable setIBLedBrightnessDisposable;

    FullDetailsListPresenter(NHClient nhClient,
                             FullDetailsListInteractor fullDetailsListInteractor,
                             FileInteractor<FullDetailsItem> fileInteractor,
                             FullDetailsItem deviceItem) {
        this.nhClient = nhClient;
        this.fullDetailsListInteractor = fullDetailsListInteractor;
        this.deviceItem = deviceItem;
        saveStateHelper = new SaveStateHelper<>(fileInteractor, FILE_NAME);
    }

    NHClient getNhClient() {
        return nhClient;
    }

    void loadDeviceItem(Context context) {
        // The loaded item replaces deviceItem through the callback, so later refreshes and
        // commands work on the loaded item.
        saveStateHelper.loadState(context, deviceItem, deviceItem -> this.deviceItem = deviceItem);
    }

    /**
     * Saves the item passed in, which need not be the current deviceItem field.
     */
    void saveDeviceItem(Context context, FullDetailsItem deviceItem) {
        saveStateHelper.saveState(context, deviceItem);
    }

    void observeDeviceItemLoaded(LifecycleOwner owner, Observer<FullDetailsItem> observer) {
        saveStateHelper.observeStateLoaded(owner, observer);
    }

    List<DeviceIcon> getDeviceIconList(Context context) {
        return DeviceIconTable.getDeviceIconList(context, nhClient);
    }

    @Override
    public void onForceClear() {
        // Disposes the file work and all three command subscriptions before the parent clears, so
        // no pending callback writes into deviceItem afterward.
        saveStateHelper.disposeFileDisposable();
        RxUtils.dispose(removeUSBDisposable);
        RxUtils.dispose(ibStatusLedDisposable);
        RxUtils.dispose(setIBLedBrightnessDisposable);
        super.onForceClear();
    }

    @Override
    protected Observable<FullDetailsListInteractor.FullDeviceRefreshResult> getRefreshObservable() {
        // A null device or an Internet-Box node is routed by which view item is present: the
        // Internet-Box item first, then the handset by its line, otherwise an empty stream so
        // nothing is refreshed. Any other node is refreshed by its node key.
        if (deviceItem.getDevice() == null
            || deviceItem.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX) {
            if (deviceItem.getIbViewItem() != null)
                return fullDetailsListInteractor.refreshInternetBox()
                    .toObservable();
            else if (deviceItem.getHandsetViewItem() != null)
                return fullDetailsListInteractor.refreshHandset(deviceItem.getHandsetViewItem().getLine()).toObservable();
            else
                return Observable.empty();
        }
        return fullDetailsListInteractor.refreshNetworkDevice(deviceItem.getDevice().getNodeKey())
                .toObservable();
    }

    @Override
    protected boolean checkRefresh(FullDetailsListInteractor.FullDeviceRefreshResult response) {
        // Branches are tried in order and at most one applies: a network device result first, then
        // an Internet-Box result, which needs both the LAN node and the external IP, then a
        // handset result, which needs both the handset and the trunk. The method returns false on
        // every path.
        if (response != null && response.getRefreshedNetworkDevice() != null && deviceItem.getDevice() != null) {
            deviceItem.getDevice().update(response.getRefreshedNetworkDevice());
        } else if (response != null && response.getRefreshedInternetBoxLanNode() != null && response.getRefreshedExternalIp() != null && deviceItem.getIbViewItem() != null) {
            deviceItem.getIbViewItem().update(response.getRefreshedInternetBoxLanNode(), response.getRefreshedExternalIp(), response.getRefreshedInternetBoxLedStatus(), response.getRefreshedInternetBoxLedBrightness());
            // Diagnostic info is optional; when it is missing the previous diagnostics are kept.
            if (response.getRefreshedDiagnosticInfo() != null)
                deviceItem.getIbViewItem().updateDiagnosticInfo(response.getRefreshedDiagnosticInfo());
        } else if (response != null && response.getRefreshedHandset() != null && response.getRefreshedTrunk() != null && deviceItem.getHandsetViewItem() != null) {
            // The external number is looked up on the trunk for the handset's outgoing trunk line.
            String externalPhoneNumber=response.getRefreshedTrunk().directoryNumberForLine(response.getRefreshedHandset().getOutgoingTrunkLine());
            deviceItem.getHandsetViewItem().update(response.getRefreshedHandset(),externalPhoneNumber);
        }
        return false;
    }


    public void removeUsbDevice() {
        removeUSBDisposable = fullDetailsListInteractor.removeUsbDevice(deviceItem.getUsbDeviceViewItem().getDiskId())
            .subscribe(response -> Timber.d(response.toString()), Timber::e);
    }

    public void setIBStatusLedAccordingToSupportedAPI(boolean target) {
        // Here target true means LED on. With the brightness API that sends 255; without it
        // setIBStatusLed(false) is called, because that method's flag means switch off, and the
        // view then shows STATUS_LED_ON.
        if (nhClient.internetBoxLEDBrightnessAPISupported())
            setIBLedBrightness(target);
        else
            setIBStatusLed(!target);
    }

    // target is the auto-switch-off flag: true turns the status LED off
    public void setIBStatusLed(boolean target) {
        // Refresh is stopped before the write. On a valid response the view item is set to the
        // state matching target, and any error triggers refreshData() to reload the real state.
        stopRefresh();
        ibStatusLedDisposable = fullDetailsListInteractor.setInternetBoxStatusLed(target)
            .subscribe(response -> {
                if (response.isValid() && deviceItem.getIbViewItem() != null) {
                    deviceItem.getIbViewItem().update(target ? GetInternetBoxStatusLedResponse.InternetBoxStatusLedState.STATUS_LED_OFF : GetInternetBoxStatusLedResponse.InternetBoxStatusLedState.STATUS_LED_ON);
                }
            }, e -> refreshData());
    }

    public void setIBLedBrightness(int brightness) {
        stopRefresh();
        Single<SetInternetBoxLEDBrightnessResponse> setIBStatusLEDBrightness = fullDetailsListInteractor.setInternetBoxStatusLEDBrightness(brightness);
        Single<SetInternetBoxLEDBrightnessResponse> setIBWirelessLEDBrightness = fullDetailsListInteractor.setInternetBoxWirelessLEDBrightness(brightness);
        // The status and wireless LED writes are both sent and zipped. Success needs a valid
        // status response and, only when the box supports a wireless LED, a valid wireless
        // response. For example, brightness 0 on a box without wireless LED support succeeds on
        // the status response alone.
        setIBLedBrightnessDisposable = Observable.zip(
            setIBStatusLEDBrightness.toObservable(),
            setIBWirelessLEDBrightness.toObservable(),
            (status, wifi) -> (status.isValid() && (!nhClient.internetBoxWirelessLEDSupported() || wifi.isValid()))
        )
            .subscribe(success -> {
                if (success) {
                    deviceItem.getIbViewItem().update(brightness);
                }
            }, e -> refreshData());
    }

    public void setIBLedBrightness(boolean target) {
        setIBLedBrightness(target ? FullDetailsListPresenter.STATUS_LED_STATE_ON_BRIGHTNESS : FullDetailsListPresenter.STATUS_LED_STATE_OFF_BRIGHTNESS);
    }
}
