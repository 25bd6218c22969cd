/*
 * Grid of checkable device tiles grouped under room headers, used to pick devices from a host
 * AddRemoveDevicesActivity that owns the selected device IDs. On reload, prepareDevices() reads a
 * room-to-devices map, filters each device through isDeviceVisible() and an online hook, and adds
 * a header plus checkable items per non-empty room. If nothing is left, an empty view with up to
 * two text-driven buttons is shown. Otherwise a grid title item is put on top and its margins are
 * adjusted. Clicks toggle IDs in the activity's list. Device update events, except toggle-state
 * updates, refresh the selection and then reload the grid.
 */
package com.dorvovex.internetbox.views.grids;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItem;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.grids.adapters.HomeCheckableGridAdapter;
import com.dorvovex.internetbox.views.grids.listeners.OnDeviceTileInteractionListener;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.utils.DpUtils;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Grid of checkable devices, grouped by room, used on the add/remove devices flow.
 * Shows an empty view with up to two buttons when no device can be listed.
 */
public class AddRemoveDevicesGridView extends BaseDevicesGridView implements OnDeviceTileInteractionListener {

    @BindView(R.id.emptyView)
    protected View emptyView;

    @BindView(butterknife.R.id.icon)
    protected ImageView emptyViewIcon;

    @BindView(com.dorvovex.internetbox.R.id.info)
    protected TextView emptyViewIconText;

    @BindView(R.id.description)
    protected TextView emptyViewText;

    @BindView(com.dorvovex.internetbox.R.id.empty_view_button_1)
    protected ExButton emptyViewButton;
    @BindView(com.dorvovex.internetbox.R.id.empty_view_button_2)
    protected ExButton emptyViewButton2;

    /**
     * Reused across reloads so the same title item is put back at the top after items are cleared.
     */
    private HomeFooterItem screenSubtitleItem;

    /**
     * Used to filter devices shown in the list
     */
    private DeviceProvider deviceProvider;

    /**
     * Used to determine whether the Gigaset base station should be visible or not
     */
    private boolean canShowGigasetBaseStation;

    /**
     * Also asks the host activity to refresh its right action bar button.
     */
    public AddRemoveDevicesGridView(boolean canShowGigasetBaseStation) {
        this.canShowGigasetBaseStation = canShowGigasetBaseStation;
        updateRightActionBarButton();
    }

    public AddRemoveDevicesGridView() {
    }

    public static BaseRequiredView build() {
        return new BaseRequiredView(new AddRemoveDevicesGridView());
    }

    public static BaseRequiredView buildWithGigasetOption(boolean canShowGigasetBaseStation) {
        return new BaseRequiredView(new AddRemoveDevicesGridView(canShowGigasetBaseStation));
    }

    @Override
    protected int getLayoutId() {
        return com.dorvovex.internetbox.R.layout.view_add_remove_devices;
    }

    @Override
    protected AbstractRecyclerAdapter getAdapter() {
        // Builds a new adapter on each call, over the shared items list, with room grouping
        // controlled by shouldShowGroupsForCheckableViews().
        return new HomeCheckableGridAdapter(items, shouldShowGroupsForCheckableViews(), deviceTileSizeState);
    }

    protected void setupGridTitle() {
        String title = getGridTitle();

        // Without a title no title item is added and margins are left alone.
        if (TextUtils.isEmpty(title)) {
            return;
        }

        if (screenSubtitleItem == null) {
            screenSubtitleItem = new HomeFooterItem(title);
        } else {
            screenSubtitleItem.setTitle(title);
        }

        // Guards against inserting the title twice when items still holds it.
        if (!items.contains(screenSubtitleItem)) {
            items.add(0, screenSubtitleItem);
        }

        adjustTopElementsVerticalSpacing();
    }

    /**
     * Sets the margins between the grid title and the first room header, if one comes before any device tile.
     */
    private void adjustTopElementsVerticalSpacing() {
        // Set only if a room header comes before the first device tile; the loop stops at
        // whichever of the two it meets first.
        HomeHeaderItem topRoomNameItem = null;


        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeHeaderItem) {
                topRoomNameItem = (HomeHeaderItem) item;
                break;
            }
            if (item instanceof RVHomeDeviceCheckable) {
                break;
            }
        }

        // Extra 25dp above the title only when a devices/scenes selector is shown above the list.
        if (isDevicesScenesSelectorAvailable()) {
            int marginPX = (int) DpUtils.convertDpToPixel(25F);
            screenSubtitleItem.setCustomTopMargin(marginPX);
        }

        // Both branches give the title 16dp below it. When a header follows directly, the header's
        // own top margin is zeroed so the gap stays 16dp rather than adding up.
        if (topRoomNameItem != null) {
            int marginPX = (int) DpUtils.convertDpToPixel(16F);
            screenSubtitleItem.setCustomBottomMargin(marginPX);
            topRoomNameItem.setCustomTopMargin(0);
        } else {
            int marginPX = (int) DpUtils.convertDpToPixel(16F);
            screenSubtitleItem.setCustomBottomMargin(marginPX);
        }
    }

    @Override
    protected void addItemsToList(int previousItemsSize) {

        // Order matters: devices fill items first, then the title is prepended in showItems(),
        // then holiday handling reads the final list, and only then does super sort, scroll and
        // notify.
        prepareDevices();

        if (items.isEmpty())
            showEmptyScreenView();
        else
            showItems();

        handleHolidayModeDevicesPrepared();

        super.addItemsToList(previousItemsSize);
    }

    protected void showEmptyScreenView() {
        setRightActionBarVisible(false);
        // Hides the action button and switches the activity title before showing the empty state.
        getActivity().setEmptyViewTitle();

        emptyView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);


        emptyViewText.setText(getEmptyViewText());
        emptyViewIconText.setText(getEmptyViewIconText());
        emptyViewIcon.setImageResource(getEmptyViewIconResId());

        emptyViewButton.setText(getEmptyButtonText());
        // Each button is hidden when its text is null or empty, so the activity decides how many
        // of the two buttons appear.
        emptyViewButton.setVisibility(TextUtils.isEmpty(getEmptyButtonText()) ? View.GONE : View.VISIBLE);

        emptyViewButton2.setText(getEmptyButton2Text());
        emptyViewButton2.setVisibility(TextUtils.isEmpty(getEmptyButton2Text()) ? View.GONE : View.VISIBLE);
    }

    protected void showItems() {
        // The empty view is an optional binding, so it may be absent from the layout.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        recyclerView.setVisibility(View.VISIBLE);
        setRightActionBarVisible(true);
        setupGridTitle();
    }

    protected void setRightActionBarVisible(boolean visible) {
        getActivity().setRightActionBarVisible(visible);
    }

    /**
     * For each room key, visible devices become checkable tiles. A room gets a header only if at
     * least one tile survives. Rooms with no tiles add nothing.
     */
    protected void prepareDevices() {
        List<AbstractRecyclerItem> devicesInRoom;
        // The IDs come from the activity. A device is checked when its ID is in this list.
        List<String> selectedDevices = getSelectedDevices();

        Map<String, List<Device>> devicesInRoomMap = getListOfDevicesToConsiderAdding();

        for (String room : devicesInRoomMap.keySet()) {
            devicesInRoom = new ArrayList<>();

            for (Device device : devicesInRoomMap.get(room)) {
                boolean shouldShowDeviceInList = isDeviceVisible(device);

                boolean shouldShowDeviceWhenOnOffline =
                        isDeviceOnlineInCaseOfSonosOrNormalDevice(device);

                if (shouldShowDeviceInList && shouldShowDeviceWhenOnOffline) {
                    devicesInRoom.add(getHomeDeviceCheckableItem(device, selectedDevices));
                }
            }

            if (!devicesInRoom.isEmpty()) {
                // A named room gets a header with its translated name, falling back to the raw
                // room key when no translation exists. An unnamed room gets an empty-titled footer
                // item only when there is no grid title.
                if (!TextUtils.isEmpty(room)) {
                    String translatedRoomName = DeviceRoomUtils.getTranslatedName(room);
                    if (TextUtils.isEmpty(translatedRoomName)) {
                        translatedRoomName = room;
                    }
                    items.add(new HomeHeaderItem(translatedRoomName));
                } else if (TextUtils.isEmpty(getGridTitle()))
                    items.add(new HomeFooterItem(""));
            }
            items.addAll(devicesInRoom);
        }
    }


    /**
     * Devices that may be listed, grouped by room id
     *
     * @return map of room id to devices
     */
    protected Map<String, List<Device>> getListOfDevicesToConsiderAdding() {
        return DeviceRoomUtils.getDevicesInRoomsMap(shouldIncludeSonosSlaves());
    }

    /**
     * Hook that keeps every device by default. Subclasses can drop offline devices here.
     */
    protected boolean isDeviceOnlineInCaseOfSonosOrNormalDevice(Device device) {
        return true;
    }

    protected RVHomeDeviceCheckable getHomeDeviceCheckableItem(Device device, List<String> selectedDevices) {
        RVHomeDeviceCheckable item = new RVHomeDeviceCheckable(device);
        // The view itself receives tile clicks through onDeviceClicked().
        item.setOnTileInteractionListener(this);
        item.setChecked(getSelectedDevices().contains(device.getId()));
        return item;
    }

    protected boolean shouldIncludeSonosSlaves() {
        return IBAppHolder.getHAEngineController().isSonosRuleGroupingEnabledAndSupported();
    }

    protected boolean shouldShowGroupsForCheckableViews() {
        return true;
    }


    /**
     * In holiday mode the holiday check alone decides, so neither the Gigaset rule nor the device
     * provider applies. Otherwise a device must be visible and an ActionDevice. A Gigaset device
     * also needs canShowGigasetBaseStation. Last, the provider, if any, has the final say.
     * Example: a visible Gigaset ActionDevice with the flag false is hidden.
     */
    protected boolean isDeviceVisible(Device device) {
        if (isHolidayMode()) {
            return DeviceUtils.isDeviceVisibleForHolidayMode(device);
        } else {
            boolean isVisibleDevice = DeviceUtils.isDeviceVisible(device, true) && device instanceof ActionDevice;
            boolean isGigasetBaseStation = DeviceType.GIGASET.equals(device.getDeviceType());

            // Hide Gigaset basestation if necessary
            if (isVisibleDevice && (!isGigasetBaseStation || canShowGigasetBaseStation)) {
                // With no provider set, every device that passes the checks above is listed.
                return deviceProvider != null ? deviceProvider.canDeviceBeOnList(device) : true;
            }
        }

        return false;
    }

    private boolean isHolidayMode() {
        return getActivity().isHolidayMode();
    }

    /**
     * Runs after the list is built, so an empty result means no devices and no title. In holiday
     * mode the host must be an AutomationAddRemoveDevicesActivity, or the cast fails.
     */
    private void handleHolidayModeDevicesPrepared() {
        if (isHolidayMode()) {
            if (items.isEmpty()) {
                ((AutomationAddRemoveDevicesActivity) getActivity()).handleHolidayModeNoDevices();
            } else {
                ((AutomationAddRemoveDevicesActivity) getActivity()).handleHolidayModeDevicesReady();
            }
        }
    }

    protected String getEmptyViewText() {
        return getActivity().getEmptyViewText();
    }

    protected String getEmptyViewIconText() {
        return getActivity().getEmptyViewIconText();
    }

    protected int getEmptyViewIconResId() {
        return getActivity().getEmptyViewIconResId();
    }

    protected String getEmptyButtonText() {
        return getActivity().getEmptyButtonText();
    }

    protected String getEmptyButton2Text() {
        return getActivity().getEmptyButton2Text();
    }

    @Override
    public void onDeviceClicked(Device device) {
        // Clicking toggles the device ID in the activity's own selection list, which is changed in
        // place.
        trackAnalyticsActionForSingleTargetClick();

        if (getSelectedDevices().contains(device.getId())) {
            getSelectedDevices().remove(device.getId());
        } else {
            getSelectedDevices().add(device.getId());
        }

        AddRemoveDevicesActivity activity = getActivity();
        // The host is told the selection changed before the action bar button is refreshed.
        if (activity != null)
            activity.handleItemsSelectionHasBeenUpdated();

        updateRightActionBarButton();
    }

    protected void trackAnalyticsActionForSingleTargetClick() {
        TrackingHelper.trackAction(AppHolder.getString(com.dorvovex.internetbox.R.string.analytics_SelectSingleEntity));
    }

    @OnClick(com.dorvovex.internetbox.R.id.empty_view_button_1)
    @Optional
    protected void onEmptyViewButtonClicked() {
        handleEmptyButton1Click();
    }

    @OnClick(com.dorvovex.internetbox.R.id.empty_view_button_2)
    @Optional
    protected void onEmptyViewButton2Clicked() {
        handleEmptyButton2Click();
    }

    protected void handleEmptyButton1Click() {
        Bundle bundle = new Bundle();
        // Opens the add-device screen, passing the navigation level in the bundle.
        bundle.putInt("NAVIGATION_LEVEL", 2);
        NavigationUtils.changeActivity(AddNewDeviceActivity.class, bundle);
    }

    protected void handleEmptyButton2Click() {
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(com.dorvovex.internetbox.R.string.DiscoverGigasetLink));
    }

    @Override
    public void update(Observable o, Object arg) {
        // Ignores other notifications. Toggle-state updates are skipped, so switching a device on
        // or off does not rebuild the grid.
        if (arg instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) arg;

            if (!HAEngineController.EventType.DEVICE_TOGGLE_STATE_UPDATE.equals(updateEvent.getEventType())) {
                // The selection is refreshed before reloading so rebuilt tiles get their checked
                // state from current IDs.
                updateSelectedDevices();
                reloadItems();
            }
        }
    }

    /**
     * Optional extra filter. It is consulted only outside holiday mode, after the visibility and
     * Gigaset checks.
     */
    public interface DeviceProvider {
        boolean canDeviceBeOnList(Device device);
    }

    public void setDeviceProvider(DeviceProvider deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    private void updateSelectedDevices() {
        getActivity().updateSelectedDevices();
    }

    protected List<String> getSelectedDevices() {
        return getActivity().getSelectedDevicesIds();
    }

    protected String getGridTitle() {
        return getActivity().getGridTitle();
    }

    protected void updateRightActionBarButton() {
        getActivity().updateRightActionBarButton();
    }

    protected AddRemoveDevicesActivity getActivity() {
        // The view must sit inside an AddRemoveDevicesActivity context. Every activity-backed
        // getter here casts through this method.
        return ((AddRemoveDevicesActivity) getContext());
    }

    /**
     * Hook returning false. When a subclass returns true, the title item gets a larger top margin.
     */
    protected boolean isDevicesScenesSelectorAvailable() {
        return false;
    }

    protected boolean isScenesOptionSelected() {
        return false;
    }

}
