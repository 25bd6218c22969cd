/*
 * Lists the devices attached to the internet box, grouped into sections with a header each. Each
 * resume (unless a redirect is set) clears the list and runs two chained phases. The first fills
 * one InternetBoxDevice with local IP, WAN IP and MAC, and the AP IP when an AP is present. The
 * second loads DECT handsets, then LAN, WLAN and USB devices in that order, each appending a
 * header plus items to the shared listItems and notifying the adapter. Two disposables track the
 * phases so reloads and destruction cancel them; the progress dialog opened at the start is
 * dismissed when the last section finishes, and any error shows a message.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.APFirstStatusResponse;
import com.dorvovex.internetbox.http.responses.APInfoResponse;
import com.dorvovex.internetbox.http.responses.EthernetDevicesResponse;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.http.responses.SIPStatusResponse;
import com.dorvovex.internetbox.http.responses.StatusBooleanResponse;
import com.dorvovex.internetbox.http.responses.TelephonyDevicesResponse;
import com.dorvovex.internetbox.http.responses.USBDevicesResponse;
import com.dorvovex.internetbox.http.responses.WANInfoResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.Device;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.Handset;
import com.dorvovex.internetbox.model.InternetBoxDevice;
import com.dorvovex.internetbox.model.USBDevice;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListHeaderItem;
import com.dorvovex.internetbox.model.listitems.devices.DeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.EthernetDeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.InternetBoxListItem;
import com.dorvovex.internetbox.model.listitems.devices.TelephoneDeviceListItem;
import com.dorvovex.internetbox.model.listitems.devices.USBDeviceListItem;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.views.lists.recycler.adapter.InternetBoxDevicesListAdapter;
import com.weldenor.commonutilityandroid.analytics.TrackNavigation;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Triple;

@TrackNavigation(navigationLvl = 1, pathId = R.string.analytics_DeviceList)
public class DeviceListActivity extends BaseSettingsActivity {

    /**
     * Milliseconds the zipped telephony responses are held before their section is added to the
     * list.
     */
    private final long REQUEST_DELAY_TIME = 700;

    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    private InternetBoxDevicesListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Every section is appended here and the adapter, constructed from this list, is notified
     * after each change.
     */
    private List<AbstractRecyclerItem> listItems = new ArrayList<>();

    /**
     * Tracks the internet-box phase started by loadInternetBox.
     */
    private Disposable loadDisposable;
    /**
     * Tracks the second phase, which covers telephony, LAN, WLAN and USB.
     */
    private Disposable loadTelephonyDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_list_layout);
        setupVariables();
        setupViews();
    }

    /**
     * Must run before setupViews, which attaches this adapter to the RecyclerView.
     */
    private void setupVariables(){
        adapter = new InternetBoxDevicesListAdapter(listItems);
    }

    private void setupViews() {
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // skip loading when a redirect is set
        if(!redirect){
            // Running on every resume means returning to this screen rebuilds the whole list.
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        // Both phases are cancelled so no callback updates the list or adapter after the activity
        // is gone.
        DisposableUtils.dispose(loadDisposable);
        DisposableUtils.dispose(loadTelephonyDisposable);
        super.onDestroy();
    }

    private void loadData(){
        showLoadingDialog();
        // The second phase is cancelled before clearing, so a still-running earlier load cannot
        // append its sections to the fresh list; loadInternetBox cancels the first phase itself.
        DisposableUtils.dispose(loadTelephonyDisposable);
        clearData();
        loadInternetBox();
    }

    private void clearData(){
        listItems.clear();
        adapter.notifyDataSetChanged();
    }

    private void loadInternetBox(){
        DisposableUtils.dispose(loadDisposable);
        DeviceListActivity ctx = this;
        // Each flatMap fills one field of the same device and maps back to it, so the requests run
        // one after another. The AP status request is only made when an AP is present; if it
        // fails, the device is still added and the telephony phase started before the error
        // reaches the subscriber and shows a message. A failure of the local IP or WAN request
        // skips adding the box entirely.
        loadDisposable = Single.just(new InternetBoxDevice())
                .flatMap(device -> getThenSetLocalIP(device).map(data -> device))
                .flatMap(device -> getThenSetExternalIPAndMAC(device).map(data -> device))
                .<Pair<InternetBoxDevice, APFirstStatusResponse>>flatMap(device -> isUSBSupported() ? NPClientRetrofitAPIHelper.getFirstAPStatus().doOnError(error -> addInternetBoxDevice(device)).map(data -> new Pair<>(device, data)) : Single.just(new Pair<>(device, null)))
                .flatMap(pair -> {
                    // second is null when no AP is present, so the AP IP is fetched only when a
                    // status was received and reports the AP as on.
                    InternetBoxDevice device = pair.first;
                    APFirstStatusResponse data = pair.second;
                    return (data != null && data.isOn()) ? setInternetBoxAPIp(device).map(apInfoResponse -> device) : Single.just(device);
                })
                .subscribe(device -> ctx.addInternetBoxDevice(device), error -> showErrorMessage(null, null));
    }

    private Single<InternetBoxDeviceLocalResponse> getThenSetLocalIP(InternetBoxDevice device){
        // doOnSuccess stores the value and passes the response on unchanged; the caller maps it
        // back to the device.
        return NPClientRetrofitAPIHelper.getInternetBoxDeviceLocalIP().doOnSuccess(data -> {
            device.setLocalIP(data.getLocalIPAddress());
        });
    }

    private Single<WANInfoResponse> getThenSetExternalIPAndMAC(InternetBoxDevice device){
        return NPClientRetrofitAPIHelper.getConnectionType().doOnSuccess(data -> {
            // Missing MAC or IP values are stored as empty strings instead of null.
            device.setMacAddress(data.getMacAddress() != null ? data.getMacAddress() : "");
            device.setExternalIP(data.getIPAddress() != null ? data.getIPAddress() : "");
        });
    }

    private Single<APInfoResponse> setInternetBoxAPIp(InternetBoxDevice device){
        return NPClientRetrofitAPIHelper.getApIp().doOnSuccess(data -> {
            device.setApIP(data.getIP());
        });
    }

    private void addInternetBoxDevice(InternetBoxDevice device){
        // A null device only skips the box section; the remaining sections are still loaded.
        if(device != null){
            listItems.add(new DeviceListHeaderItem(AppHolder.getString(R.string.device_list_internet_box_separator)));
            listItems.add(new InternetBoxListItem(device));
            adapter.notifyDataSetChanged();
        }
        // Starting the second phase from here makes it begin only once the box phase has produced
        // its device.
        loadTelephonyDevices();
    }

    private void loadTelephonyDevices(){
        DisposableUtils.dispose(loadTelephonyDisposable);
        DeviceListActivity ctx = this;
        // zip runs the three telephony requests together and emits once all succeed, failing if
        // any one fails. The result is delayed on the computation scheduler and then moved to the
        // main thread before the list is touched. andThen then loads LAN, WLAN and USB strictly in
        // sequence, so the sections appear in that order, and completion of the last one ends the
        // loading.
        loadTelephonyDisposable =
                Single.zip(
                NPClientRetrofitAPIHelper.getDECTStatus(),
                NPClientRetrofitAPIHelper.getSIPStatus(),
                NPClientRetrofitAPIHelper.getTelephoneDevices(),
                Triple::new
                )
                .delay(REQUEST_DELAY_TIME, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(responses -> {
                    StatusBooleanResponse dectStatus = responses.getFirst();
                    SIPStatusResponse sipStatus = responses.getSecond();
                    TelephonyDevicesResponse telephonyStatus = responses.getThird();

                    // Handsets are combined with the enabled SIP trunk lines and the DECT active
                    // flag into one device list for the DECT section.
                    List<Device> devices = telephonyStatus.getAllDectDevices(sipStatus.getEnabledTrunkLines(), dectStatus.isActive());
                    listItems.addAll(createListWithDevices(devices, R.string.device_list_dect_separator));
                    adapter.notifyDataSetChanged();
                })
                .ignoreElement()
                .andThen(getLoadLanDevicesCompletable())
                .andThen(getLoadWLanDevicesCompletable())
                .andThen(getLoadUSBDevicesCompletable())
                .subscribe(() -> ctx.loadingDataFinished(), error -> showErrorMessage(null, null));
    }

    private Completable getLoadLanDevicesCompletable(){
        // RetrofitResponseListener is used as the doOnEvent consumer with only onSuccess
        // overridden; ignoreElement turns the request into a Completable so it can be chained with
        // andThen.
        return NPClientRetrofitAPIHelper.getEthernetDevices(false).doOnEvent(new RetrofitResponseListener<EthernetDevicesResponse>() {
            @Override
            public void onSuccess(EthernetDevicesResponse data) {
                listItems.addAll(createListWithDevices(data.getAllDevices(), R.string.device_list_lan_separator));
                adapter.notifyDataSetChanged();
            }
        }).ignoreElement();
    }

    private Completable getLoadWLanDevicesCompletable(){
        // Same request as the LAN loader but with true, listed under the WLAN header.
        return NPClientRetrofitAPIHelper.getEthernetDevices(true).doOnEvent(new RetrofitResponseListener<EthernetDevicesResponse>() {
            @Override
            public void onSuccess(EthernetDevicesResponse data) {
                listItems.addAll(createListWithDevices(data.getAllDevices(), R.string.device_list_wlan_separator));
                adapter.notifyDataSetChanged();
            }
        }).ignoreElement();
    }

    private Completable getLoadUSBDevicesCompletable() {
        if (!isUSBSupported()) {
            // Without an AP the USB section is skipped by completing immediately, so the chain
            // still reaches loadingDataFinished.
            return Completable.complete();
        }

        return NPClientRetrofitAPIHelper.getUSBDevices().doOnEvent(new RetrofitResponseListener<USBDevicesResponse>() {
            @Override
            public void onSuccess(USBDevicesResponse data) {
                listItems.addAll(createListWithDevices(data.getUsbDeviceList(), R.string.device_list_usb_separator));
                adapter.notifyDataSetChanged();
            }
        }).ignoreElement();
    }

    private ArrayList<AbstractRecyclerItem> createListWithDevices(List<? extends Device> deviceList, Integer headerLabelId){
        ArrayList<AbstractRecyclerItem> destinationList = new ArrayList<>();
        // A null or empty device list yields an empty result, so no header is shown for that
        // section; two ethernet devices, for example, give a header plus two items, three entries
        // in all.
        if (deviceList != null &&  deviceList.size() > 0) {
            destinationList.add(new DeviceListHeaderItem(AppHolder.getString(headerLabelId)));
            for(Device device : deviceList){
                destinationList.add(deviceItem(device));
            }
        }
        return destinationList;
    }

    private DeviceListItem deviceItem(Device device){
        // The item class is chosen from the device type and the device is cast to the matching
        // model; types other than these three yield null.
        switch (device.getType()){
            case ETHERNET:
                return new EthernetDeviceListItem((EthernetDevice)device);
            case USB:
                return new USBDeviceListItem((USBDevice)device);
            case TELEPHONE:
                return new TelephoneDeviceListItem((Handset)device);
        }
        return null;
    }

    private synchronized void loadingDataFinished() {
        // A final notify follows all the section updates, then the progress dialog opened in
        // loadData is closed.
        adapter.notifyDataSetChanged();
        DialogUtils.dismissProgressDialog();
    }

    private boolean isUSBSupported(){
        // The same AP check gates both the AP status request in the box phase and the USB section.
        return app.hasAP();
    }
}
