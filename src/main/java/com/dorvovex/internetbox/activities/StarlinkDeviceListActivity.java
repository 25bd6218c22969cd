/*
 * Builds the device list for one box type, in this order: the box itself, then DECT handsets, LAN,
 * WLAN and, when an AP is present, USB devices. Each resume clears the shared listItems and starts
 * loadInternetBox. That chain fills one InternetBoxDevice from several requests and hands it to
 * addInternetBoxDevice, which starts loadTelephonyDevices. The later sections are loaded one after
 * another, each appending a header and its items to listItems and refreshing the adapter. When the
 * last section completes, loadingDataFinished closes the progress dialog that loadData opened.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.DividerItemDecoration;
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
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.adapter.InternetBoxDevicesListAdapter;
import com.weldenor.commonutilityandroid.analytics.TrackState;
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

@TrackState(pathId = R.string.analytics_DeviceListStarlink, stateLvl = 1)
public class StarlinkDeviceListActivity extends BaseSettingsActivity {

	@BindView(com.dorvovex.internetbox.dev.R.id.recyclerView) protected RecyclerView recyclerView;

	/**
	 * Delay in milliseconds, 700 here, applied to the zipped telephony responses before they are
	 * handled on the main thread.
	 */
	private final long REQUEST_DELAY_TIME = 700;

	/**
	 * Backing list shared with the adapter; every section appends to it in place, so the adapter
	 * must be notified after each change.
	 */
	private List<AbstractRecyclerItem> listItems;
	private InternetBoxDevicesListAdapter adapter;
	private LinearLayoutManager linearLayoutManager;
	/**
	 * Handles for the two running chains, kept so a reload or onDestroy can cancel them.
	 */
	private Disposable loadDisposable;
	private Disposable loadTelephonyDisposable;

	public StarlinkDeviceListActivity() {
		listItems = new ArrayList<>();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_list_layout);
		setupVariables();
		setupViews();
	}

	private void setupVariables() {
		adapter = new InternetBoxDevicesListAdapter(listItems);
	}

	private void setupViews() {
		linearLayoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(linearLayoutManager);
		recyclerView.setAdapter(adapter);

		recyclerView.addItemDecoration(
				new DividerItemDecoration(this, R.drawable.item_decoration_line, R.string.list_row_with_divider_padding_tag));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The list is rebuilt on every resume unless the inherited redirect flag is set.
		if (!redirect) {
			loadData();
		}
	}

	@Override
	protected void onDestroy() {
		// Cancels both chains so no callback touches the adapter or the dialog once the activity
		// is gone.
		DisposableUtils.dispose(loadDisposable);
		DisposableUtils.dispose(loadTelephonyDisposable);
		super.onDestroy();
	}

	private void loadData() {
		showLoadingDialog();
		// The list is emptied before loading, so a reload never shows the items of the previous
		// run twice.
		clearData();
		loadInternetBox();
	}

	private void clearData() {
		listItems.clear();
		adapter.notifyDataSetChanged();
	}

	private void loadInternetBox() {
		// Cancels any load still running from an earlier resume before starting a new one.
		DisposableUtils.dispose(loadDisposable);
		StarlinkDeviceListActivity activity = this;
		// A single device object goes through each step; every flatMap calls a setter on it and
		// passes it on, so later steps see the fields set by earlier ones.
		loadDisposable = Single.just(new InternetBoxDevice())
				.flatMap(device -> getThenSetLocalIP(device).map(data -> device))
				.flatMap(device -> getThenSetExternalIPAndMAC(device).map(data -> device))
				.flatMap(device -> {
					// Without an AP the AP status request is skipped, and a null status is passed
					// on in its place.
					if (!isUSBSupported()) {
						return Single.just(new Pair<InternetBoxDevice, APFirstStatusResponse>(device, null));
					}
					return NPClientRetrofitAPIHelper.getFirstAPStatus()
							.doOnError(error -> addInternetBoxDevice(device))
							.map(data -> new Pair<>(device, data));
				})
				.flatMap(pair -> {
					InternetBoxDevice device = pair.first;
					APFirstStatusResponse data = pair.second;
					// The AP IP is fetched only when an AP status came back and reports on; a null
					// status means no AP request was made.
					if (data != null && data.isOn()) {
						return setInternetBoxAPIp(device).map(apInfoResponse -> device);
					}
					return Single.just(device);
				})
				.subscribe(device -> activity.addInternetBoxDevice(device),
				error -> showErrorMessage(null, null));
	}

	private Single<InternetBoxDeviceLocalResponse> getThenSetLocalIP(InternetBoxDevice device) {
		return NPClientRetrofitAPIHelper.getInternetBoxDeviceLocalIP()
				.doOnSuccess(
				data -> device.setLocalIP(data.getLocalIPAddress()));
	}

	private Single<WANInfoResponse> getThenSetExternalIPAndMAC(InternetBoxDevice device) {
		return NPClientRetrofitAPIHelper.getConnectionType()
				.doOnSuccess(data -> {
					// A null MAC or IP in the response is stored as an empty string.
					device.setMacAddress(data.getMacAddress() != null ? data.getMacAddress() : "");
					device.setExternalIP(data.getIPAddress() != null ? data.getIPAddress() : "");
				});
	}

	private Single<APInfoResponse> setInternetBoxAPIp(InternetBoxDevice device) {
		return NPClientRetrofitAPIHelper.getApIp()
				.doOnSuccess(data -> device.setApIP(data.getIP()));
	}

	private void addInternetBoxDevice(InternetBoxDevice device) {
		// For a non-null device, adds a header row followed by the box row; the telephony load
		// starts in either case.
		if (device != null) {
			listItems.add(new DeviceListHeaderItem(AppHolder.getString(R.string.device_list_internet_box_separator)));
			listItems.add(new InternetBoxListItem(device));
			adapter.notifyDataSetChanged();
		}
		loadTelephonyDevices();
	}

	private void loadTelephonyDevices() {
		DisposableUtils.dispose(loadTelephonyDisposable);
		StarlinkDeviceListActivity activity = this;
		// The three telephony requests are combined, so the DECT section is built only when all
		// three succeed.
		loadTelephonyDisposable = Single.zip(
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
					// The DECT list is filtered using the SIP enabled trunk lines and whether DECT
					// is active, both taken from the other two responses.
					List<Device> devices = telephonyStatus.getAllDectDevices(sipStatus.getEnabledTrunkLines(), dectStatus.isActive());
					listItems.addAll(createListWithDevices(devices, R.string.device_list_dect_separator));
					adapter.notifyDataSetChanged();
				})
				.ignoreElement()
				.andThen(getLoadLanDevicesCompletable())
				.andThen(getLoadWLanDevicesCompletable())
				.andThen(getLoadUSBDevicesCompletable())
				.subscribe(
				() -> activity.loadingDataFinished(),
				error -> showErrorMessage(null, null));
	}

	private Completable getLoadLanDevicesCompletable() {
		// false selects the wired device list, while the WLAN load below passes true.
		return NPClientRetrofitAPIHelper.getEthernetDevices(false)
				.doOnEvent(new RetrofitResponseListener<EthernetDevicesResponse>() {

					@Override
					public void onSuccess(EthernetDevicesResponse data) {
						listItems.addAll(createListWithDevices(data.getAllDevices(), R.string.device_list_lan_separator));
						adapter.notifyDataSetChanged();
					}

				}).ignoreElement();
	}

	private Completable getLoadWLanDevicesCompletable() {
		return NPClientRetrofitAPIHelper.getEthernetDevices(true)
				.doOnEvent(new RetrofitResponseListener<EthernetDevicesResponse>() {

					@Override
					public void onSuccess(EthernetDevicesResponse data) {
						listItems.addAll(createListWithDevices(data.getAllDevices(), R.string.device_list_wlan_separator));
						adapter.notifyDataSetChanged();
					}

				}).ignoreElement();
	}

	private Completable getLoadUSBDevicesCompletable() {
		// Without an AP the USB section is skipped by completing at once, using the same check
		// that gates the AP request.
		if (!isUSBSupported()) {
			return Completable.complete();
		}
		return NPClientRetrofitAPIHelper.getUSBDevices()
				.doOnEvent(new RetrofitResponseListener<USBDevicesResponse>() {

					@Override
					public void onSuccess(USBDevicesResponse data) {
						listItems.addAll(createListWithDevices(data.getUsbDeviceList(), R.string.device_list_usb_separator));
						adapter.notifyDataSetChanged();
					}

				}).ignoreElement();
	}

	private ArrayList<AbstractRecyclerItem> createListWithDevices(List<? extends Device> deviceList, Integer headerLabelId) {
		ArrayList<AbstractRecyclerItem> destinationList = new ArrayList<>();
		// A null or empty list yields an empty result, so no header is shown for a section without
		// devices; two LAN devices give three rows, one header and two items.
		if (deviceList != null && deviceList.size() > 0) {
			destinationList.add(new DeviceListHeaderItem(AppHolder.getString(headerLabelId)));
			for (Device device : deviceList) {
				destinationList.add(deviceItem(device));
			}
		}
		return destinationList;
	}

	private DeviceListItem deviceItem(Device device) {
		DeviceListItem result;
		// The cast in each case relies on the device's reported type matching its class; any other
		// type gives a null item.
		switch (device.getType()) {
			case ETHERNET:
				result = new EthernetDeviceListItem((EthernetDevice) device);
				break;
			case USB:
				result = new USBDeviceListItem((USBDevice) device);
				break;
			case TELEPHONE:
				result = new TelephoneDeviceListItem((Handset) device);
				break;
			default:
				result = null;
				break;
		}
		return result;
	}

	private synchronized void loadingDataFinished() {
		adapter.notifyDataSetChanged();
		// Closes the progress dialog that loadData opened.
		IBAppHolder.getDialogAPI().dismissAndRemoveCurrentProgressDialog();
	}

	private boolean isUSBSupported() {
		return app.hasAP();
	}
}
