/*
 * Speaker-grouping screen where the user picks which devices to group with the one named in the
 * intent. retrieveData reads masterId and DEVICE_ID and adds that device to both the current and
 * the initial selection. On Done, both selections and both ids are handed to
 * GroupsUpdateController for a join or unjoin. The controller's handler, when invoked, refreshes
 * widgets, sets RESULT_OK if the selection changed and finishes. The controller is created in
 * onCreate and cleared in onDestroy.
 */
package com.dorvovex.internetbox.activities.home;

import android.app.Activity;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.sonos.GroupsControllerHandler;
import com.dorvovex.internetbox.controller.sonos.GroupsUpdateController;
import com.dorvovex.internetbox.views.grids.SonosGroupAddRemoveDevicesGridView;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

public class SonosGroupAddRemoveDevicesActivity extends AddRemoveDevicesActivity {

    private String deviceId;
    private String masterId;
    private GroupsUpdateController groupsUpdateController;

    /**
     * Change test: the sizes differ, or the current selection lacks some initial id. Example:
     * initial {A, B}, selected {A, C}: sizes match but containsAll fails, so RESULT_OK is set.
     * Selected {B, A} passes both checks and leaves the result untouched.
     */
    private GroupsControllerHandler groupsControllerHandler = () -> {
        CustomAppWidgetProvider.deviceStateChanged();

        //trigger change
        if(selectedDevicesIds.size() != initiallySelectedDevicesIds.size()
                || !selectedDevicesIds.containsAll(initiallySelectedDevicesIds)){
            setResult(Activity.RESULT_OK);
        }
        finish();
    };

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return SonosGroupAddRemoveDevicesGridView.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomEnterTransition();

        groupsUpdateController = new GroupsUpdateController(groupsControllerHandler);
    }

    @Override
    protected void retrieveData() {
        super.retrieveData();
        // Extras are read from the activity held by AppHolder, not from this activity's own
        // getIntent.
        Bundle extras = AppHolder.getCurrentActivity().getIntent().getExtras();

        if (extras != null) {
            // extract master and device ids from intent
            masterId = extras.getString("masterId", null);
            deviceId = extras.getString("DEVICE_ID");

            // The contains checks stop the device being added twice. It is then present in both
            // selections from the start, so it alone never makes them differ.
            if (!selectedDevicesIds.contains(deviceId))
                selectedDevicesIds.add(deviceId);
            if (!initiallySelectedDevicesIds.contains(deviceId))
                initiallySelectedDevicesIds.add(deviceId);
        }
    }

    @Override
    protected void onRightActionBarButtonClick() {
        TrackingHelper.trackAction(getString(R.string.analytics_Done));
        // An empty selection does nothing, which matches isRightActionBarButtonGreyedOut.
        if (selectedDevicesIds.size() > 0) {
            groupsUpdateController.setInitiallySelectedDevicesIds(initiallySelectedDevicesIds);
            groupsUpdateController.setSelectedDevicesIds(selectedDevicesIds);
            groupsUpdateController.setMasterId(masterId);
            groupsUpdateController.setJustSelectedDeviceId(deviceId);

            groupsUpdateController.performJoinOrUnjoin();
        }
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterSlideTransition(false);
    }

    @Override
    public void onBackPressed() {
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        super.onBackPressed();
    }

    @Override
    protected String getAnalyticsViewInfo() {
        return getString(R.string.analytics_SonosGrouping);
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        return 2;
    }

    @Override
    public String getGridTitle() {
        return getString(R.string.WhichSpeakersToGroup);
    }

    @Override
    public String getEmptyViewText() {
        return "";
    }

    @Override
    public int getEmptyViewIconResId() {
        return 0;
    }

    @Override
    public String getEmptyButtonText() {
        return getString(R.string.AddDevices);
    }

    @Override
    public String getEmptyButton2Text() {
        return null;
    }

    @Override
    protected String getRightActionBarButtonTitle() {
        return getString(R.string.Done);
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        return selectedDevicesIds.isEmpty();
    }

    @Override
    protected void onDestroy() {
        // The field stays null until onCreate builds the controller, so the check covers
        // destruction before that point.
        if(groupsUpdateController != null)
            groupsUpdateController.clear();
        super.onDestroy();
    }
}
