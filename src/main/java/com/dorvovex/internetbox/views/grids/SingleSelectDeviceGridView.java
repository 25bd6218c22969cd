/*
 * Lets the user pick one sensor device for a named state or event. Candidates come from
 * DeviceRoomUtils for that name, and reloading is skipped until the name is set. A click rebuilds
 * the selection so that it holds at most the clicked device. The empty screen opens a link listing
 * supported devices and records an analytics level.
 */
package com.dorvovex.internetbox.views.grids;

import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddRemoveDevicesActivity;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SingleSelectDeviceGridView extends AddRemoveDevicesGridView {

    public static BaseRequiredView build() {
        return new BaseRequiredView(new SingleSelectDeviceGridView());
    }

    /**
     * Must be set through setStateOrEventName before reloadItems does anything; it also selects
     * which sensor devices are listed.
     */
    private String mStateOrEventName;

    @Override
    public void onDeviceClicked(Device device) {

        // Rebuilds the selection from the clicked id, then tells the activity, the adapter and the
        // action bar button in that order.
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

        String idOfCurrentlyClickedItem = device.getId();
        ArrayList<AbstractRecyclerItem> items = getItems();
        Iterator<AbstractRecyclerItem> iterator = items.iterator();

        // Clearing before the loop leaves the selected list with either nothing or just the
        // clicked id.
        getSelectedDevices().clear();
        while (iterator.hasNext()) {
            AbstractRecyclerItem item = iterator.next();
            if (item instanceof RVHomeDeviceCheckable) {
                RVHomeDeviceCheckable checkable = (RVHomeDeviceCheckable) item;
                if (!checkable.getDevice().getId().equals(idOfCurrentlyClickedItem)) {
                    // Every other checkable tile is unchecked, which keeps the choice to one.
                    checkable.setChecked(false);
                } else {

                    // The clicked tile keeps the checked state it already has, and its id is added
                    // to the selection only when that state is true.
                    boolean isSingleitemcheckedAfterToggle = checkable.isChecked();
                    checkable.setChecked(isSingleitemcheckedAfterToggle);

                    if (isSingleitemcheckedAfterToggle) {
                        getSelectedDevices().add(idOfCurrentlyClickedItem);
                    }
                }
            }
        }
        AddRemoveDevicesActivity addRemoveDevicesActivity = getActivity();
        // The activity is told only when one is found; the adapter refresh and button update still
        // run when it is missing.
        if (addRemoveDevicesActivity != null) {
            addRemoveDevicesActivity.handleItemsSelectionHasBeenUpdated();
        }
        notifyDataSetChanged();
        updateRightActionBarButton();
    }

    public void setStateOrEventName(String stateOrEventName) {
        mStateOrEventName = stateOrEventName;
    }

    @Override
    public void reloadItems() {
        // While no name is set the reload does nothing and the grid keeps its current items.
        if (mStateOrEventName == null) {
            return;
        }

        super.reloadItems();
    }

    @Override
    protected Map<String, List<Device>> getListOfDevicesToConsiderAdding() {
        // Candidate devices are grouped per key in the map returned for the current name.
        return DeviceRoomUtils.getSensorDevicesInRoomsMap(mStateOrEventName);
    }

    @Override
    protected boolean isDeviceVisible(Device device) {
        // Every device in that map is shown.
        return true;
    }

    @Override
    protected RVHomeDeviceCheckable getHomeDeviceCheckableItem(Device device,
                                                               List<String> selectedDevices) {
        return super.getHomeDeviceCheckableItem(device, selectedDevices);
    }

    @OnClick(R.id.empty_view_button_1)
    @Override
    protected void onEmptyViewButtonClicked() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_SupportedDevices));
        NavigationUtils.runLinkInWebBrowser(AppHolder.getString(R.string.SupportedDevicesLink));
    }

    @Override
    protected void showEmptyScreenView() {
        super.showEmptyScreenView();

        AddRemoveDevicesActivity activity = getActivity();
        if (activity != null) {
            // The empty state is recorded one level below the activity's analytics level, and only
            // when an activity is found.
            AppImmersionTrackingHelper.setAtLevel(activity.getAnalyticsLevel() + 1,
                    R.string.analytics_SensorRule_NoSensorDevices);
            TrackingHelper.trackState();
        }
    }

}
