/*
 * Fetches the box's LAN devices and the parental-control schedules together, joins them into two
 * row lists and shows them on the main thread, or shows a box-not-found error when either request
 * fails. attachView has to come before load, because load calls the view at once. detachView
 * clears the pending request so no result reaches a released view, and load can run again after
 * another attachView. A click only forwards the row's key and name to the view.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.http.responses.LanDevicesResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.weldenor.commonutilityandroid.log.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads the box's home-network devices and their parental-control schedules and hands the list
 * screen one row a device (by MAC address): smartphones apart from the other devices.
 */
class ParentalControlListPresenter {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ParentalControlListView view;

    void attachView(ParentalControlListView view) {
        this.view = view;
    }

    void load() {
        view.showLoadingDialog(true);
        // zip waits for both responses and calls toRows once with the pair; observeOn comes after
        // it, so only the two subscriber callbacks are moved to the main thread, not toRows.
        disposables.add(Single.zip(NPClientRetrofitAPIHelper.getLanDevices(), NPClientRetrofitAPIHelper.getParentalControlSchedule(),
                        this::toRows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rows -> {
                    view.showLoadingDialog(false);
                    view.showItems(false, rows.smartphoneItems, rows.genericDeviceItems);
                }, throwable -> {
                    Log.e(this, throwable);
                    view.showLoadingDialog(false);
                    view.showInternetBoxNotFoundError();
                }));
    }

    private static class Rows {
        final List<ParentalControlListViewItem> smartphoneItems = new ArrayList<>();
        final List<ParentalControlListViewItem> genericDeviceItems = new ArrayList<>();
    }

    private Rows toRows(LanDevicesResponse devices, ControlSchedulesResponse schedules) {
        Map<String, WLANScheduleState> schedulesByMac = schedules.toWLANScheduleStates();
        Rows rows = new Rows();
        for (EthernetDevice device : devices.getAllDevices()) {
            String macAddress = device.getMacAddress();
            // The MAC address is the key for the schedule lookup and for the row, so a device
            // without one gets no row.
            if (macAddress == null) {
                continue;
            }
            WLANScheduleState schedule = schedulesByMac.get(macAddress);
            // A device without a schedule entry counts as having its scheduler off.
            ParentalControlListViewItem item = new ParentalControlListViewItem(macAddress, device.getIconID(), device.getName(),
                    schedule != null && schedule.isSchedulerEnabled(), null);
            // Only the icon decides the list: a device with the smartphone icon lands in the first
            // list, any other device in the second.
            if (device.getIconID() == R.drawable.icon_home_smartphone) {
                rows.smartphoneItems.add(item);
            } else {
                rows.genericDeviceItems.add(item);
            }
        }
        return rows;
    }

    void onItemClicked(ParentalControlListViewItem item) {
        view.openDeviceScheduleScreen(item.deviceKey, item.deviceName);
    }

    void detachView() {
        // clear, unlike dispose, leaves the container usable for a later load.
        disposables.clear();
        view = null;
    }
}
