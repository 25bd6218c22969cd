/*
 * Keeps three rows of a list group, for loading, turned-on devices and offline devices, up to date
 * from the HA engine controller's added devices. The constructor computes the rows first and then
 * registers this group as an observer on the controller and on each device; clear() removes those
 * registrations. When the controller reports an availability or toggle event, or a device reports
 * a connection update, update() recomputes both device lists, then the row visibility and labels,
 * and then refreshes the list. A click on either device row navigates to the home devices screen.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.text.TextUtils;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.BasicController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.MainActivityTabController;
import com.dorvovex.internetbox.controller.navigation.NavigationLevel;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.BaseTextUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Show information about the available live devices in hon infraestructure
 */
public class LiveDevicesGroup extends BaseListItemsGroup implements Observer {

    /**
     * Rows owned by this group, passed to the base group; each is later looked up through
     * getContentForItemID.
     */
    private static final ListItemID[] listItemIDs = new ListItemID[]{
            ListItemID.LIVE_DEVICES_LOADING,
            ListItemID.LIVE_DEVICES_TURNED_ON,
            ListItemID.LIVE_DEVICES_NOT_CONNECTED
    };

    /**
     * Both lists are refilled by updateDevices. A visible device that is on and also offline is
     * added to both lists.
     */
    private ArrayList<Device> turnedOnDevices = new ArrayList<>();
    private ArrayList<Device> offlineOnDevices = new ArrayList<>();

    public LiveDevicesGroup(ListItemContent.ListContainerInterface container) {
        super(listItemIDs, container);
        // Items are computed before observers are registered, so the first rendering reflects the
        // controller state at construction time.
        updateItems();
        registerObserverOnAddedDevices();
    }

    @Override
    public void clear() {
        super.clear();
        // Without this the controller and the devices would keep calling update() on a group that
        // has been cleared.
        unregisterObserverOnAddedDevices();
    }

    private void registerObserverOnAddedDevices() {
        HAEngineController haController = IBAppHolder.getHAEngineController();
        haController.addObserver(this);
        Map<String, Device> devices = haController.getAddedDevices();
        // Devices present at registration time are observed here; devices added later are
        // observed on the next controller event.
        for (Device device : devices.values()) {
            device.addObserver(this);
        }
    }

    private void unregisterObserverOnAddedDevices() {
        HAEngineController haController = IBAppHolder.getHAEngineController();
        haController.deleteObserver(this);
        Map<String, Device> devices = haController.getAddedDevices();
        for (Device device : devices.values()) {
            device.deleteObserver(this);
        }
    }

    @Override
    public void update(Observable observable, Object eventType) {
        boolean shouldUpdateItems = false;
        if (observable instanceof HAEngineController) {
            // Every controller event re-attaches this group to all added devices, so devices added
            // after construction get observed. java.util.Observable ignores an observer it already
            // holds, so repeated calls do not duplicate callbacks.
            for (Device device : ((HAEngineController) observable).getAddedDevices().values()) {
                device.addObserver(this);
            }
            // Only these two event types trigger a recompute; other controller events only attach
            // observers.
            if (   BasicController.EventType.AVAILABLE_CHANGE.equals(eventType)
                || HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(eventType)) {
                shouldUpdateItems = true;
            }
        } else if (observable instanceof Device
                    && Device.isDeviceConnectionUpdated(eventType)) {
            shouldUpdateItems = true;
        }
        if (shouldUpdateItems) {
            updateItems();
            refreshList();
        }
    }

    private void updateItems() {
        updateDevices();
        updateViews();
    }

    /**
     * While the controller reports devices as not loaded, both lists keep their previous contents
     * and are not cleared.
     */
    private void updateDevices() {
        HAEngineController haController = IBAppHolder.getHAEngineController();
        if (haController.isDevicesLoaded()) {
            turnedOnDevices.clear();
            offlineOnDevices.clear();
            Map<String, Device> devices = haController.getAddedDevices();
            for (Device device : devices.values()) {
                // The visibility check runs first, so a hidden device is counted in neither list.
                if (DeviceUtils.isDeviceVisible(device, true)) {
                    if (device.isOn()) {
                        turnedOnDevices.add(device);
                    }
                    if (!device.isOnline()) {
                        offlineOnDevices.add(device);
                    }
                }
            }
        }
    }


    private void updateViews() {
        toggleLoadingView();
        updateTurnedOnDevicesView();
        updateOfflineDevicesView();
    }

    /**
     * Loading is shown only while the controller is available and devices are not loaded yet. If
     * the controller is unavailable, all three rows end up hidden, because prepareDevicesInfo also
     * requires loaded devices.
     */
    private void toggleLoadingView() {
        HAEngineController haController = IBAppHolder.getHAEngineController();
        boolean isControllerAvailable = haController.isAvailable();
        boolean devicesAreLoaded = haController.isDevicesLoaded();
        boolean shouldShowLoading = isControllerAvailable && !devicesAreLoaded;
        ListItemContent loadingListItemContent = getContentForItemID(ListItemID.LIVE_DEVICES_LOADING);
        loadingListItemContent.setVisible(shouldShowLoading);
    }

    private void updateTurnedOnDevicesView() {
        prepareDevicesInfo(turnedOnDevices, ListItemID.LIVE_DEVICES_TURNED_ON, R.string.devicesAreTurnedOn);
    }

    private void updateOfflineDevicesView() {
        prepareDevicesInfo(offlineOnDevices, ListItemID.LIVE_DEVICES_NOT_CONNECTED, R.string.devicesAreOffline);
    }

    /**
     * The row is hidden when devices are not loaded or the list is empty, and its label is then
     * left as it was. Otherwise the label is the string resource formatted with the device count,
     * for example 3 for three devices.
     */
    private void prepareDevicesInfo(ArrayList<Device> devices, ListItemID itemID, int tileRes) {
        boolean devicesLoaded = IBAppHolder.getHAEngineController().isDevicesLoaded();
        boolean devicesVisible = devicesLoaded && devices.size() > 0;
        ListItemContent itemContent = getContentForItemID(itemID);
        itemContent.setVisible(devicesVisible);
        if (devicesVisible) {
            String itemLabel = String.format(AppHolder.getString(tileRes), devices.size());
            String itemDescription = prepareDescription(devices);
            itemContent.setLabel(itemLabel).setAdditionalDescription(itemDescription);
        }
    }

    /**
     * Names are joined with ", ". Example: "Lamp" and "Plug" give "Lamp, Plug, ", and the 2 passed
     * in removeSeparatorChars is the length of that trailing separator, which leaves "Lamp, Plug".
     */
    private String prepareDescription(ArrayList<Device> turnedOnDevices) {
        String description = "";
        for (Device device : turnedOnDevices) {
            description = description.concat(device.getName() + ", ");
        }
        description = removeSeparatorChars(description);
        return description;
    }


    private String removeSeparatorChars(String description) {
        // An empty list yields "", and the trim is skipped for it.
        if (!TextUtils.isEmpty(description)) {
            description = BaseTextUtils.removeLastChar(description, 2);
        }
        return description;
    }

    @Override
    public void handleClick(String id, View view) {
        // Incoming ids are compared against the enum names of the row IDs.
        boolean turnedOnDevicesClicked = ListItemID.LIVE_DEVICES_TURNED_ON.name().equals(id);
        boolean offlineDevicesClicked = ListItemID.LIVE_DEVICES_NOT_CONNECTED.name().equals(id);
        if (turnedOnDevicesClicked || offlineDevicesClicked) {
            MainActivityTabController.navigateTo(NavigationLevel.HOME_DEVICES);
        }
    }
}
