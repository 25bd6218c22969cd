/*
 * Lets the user pick which devices a button action controls and passes that choice on.
 * retrieveData reads the AutomationConfig, sets isNew from it and titles the screen after the
 * action condition. Next then goes one of three ways. With a selection in test automation mode it
 * opens ButtonActionDevicesActivity, and with a selection in the other mode it returns the list as
 * a result. With nothing selected on an existing rule it clears back to DeviceControlActivity.
 */
package com.dorvovex.internetbox.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionCondition;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;

public class ButtonAddRemoveDevicesActivity extends AddRemoveDevicesActivity {

    private AutomationConfig automationConfig;

    @Override
    protected void retrieveData() {
        super.retrieveData();

        // The extras come from the activity that AppHolder reports as current, not from this
        // activity's own intent.
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);

        // A missing config is treated as a new rule, and no title is set for it.
        isNew = automationConfig != null ? automationConfig.isNew() : true;
        if (automationConfig == null) {
            return;
        }

        // Only the four known condition strings map to an action-name title. Any other value
        // leaves resId at 0.
        int resId = 0;
        switch (automationConfig.getAutomationCondition()) {
            case "action_touch":
                resId = R.string.ActionNameTouch;
                break;
            case "action_single":
                resId = R.string.ActionNameTap;
                break;
            case "action_double":
                resId = R.string.ActionNameDoubleTap;
                break;
            case "action_long":
                resId = R.string.ActionNameHold;
                break;

        }
        setTitle(resId);
    }

    @Override
    protected void onRightActionBarButtonClick() {
        TrackingHelper.trackAction(getString(R.string.analytics_Next));
        // selectedDevicesIds is kept by the superclass as devices are picked in the grid.
        boolean isAnyDeviceSelected = selectedDevicesIds.size() > 0;

        if (isNew && !isAnyDeviceSelected) {
            return; //Don't allow save if no device selected and we're in "new" mode
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) selectedDevicesIds);
        // Every branch below uses automationConfig, and the device ID lets the next screen find
        // the button device.
        bundle.putString("DEVICE_INFO", automationConfig.getDeviceId());
        bundle.putSerializable("AutomationConfig", automationConfig);

        if (isAnyDeviceSelected) {
            // In test mode a fresh ButtonActionDevicesActivity receives the selection in its
            // bundle. Its retrieveData then reads it under the same key.
            if (automationConfig.isTestAutomationMode()) {
                NavigationUtils.changeActivity(ButtonActionDevicesActivity.class, bundle);
            } else {
                //Return the selection to the calling activity
                Intent returnIntent = new Intent();
                // This is the key ButtonActionDevicesActivity.onActivityResult reads for
                // ADD_REMOVE_DEVICES_REQUEST_CODE, where the map is reconciled and the rule saved.
                returnIntent.putStringArrayListExtra("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) selectedDevicesIds);
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        } else {
            /** Existing rule with all devices removed:
             * navigate back to Device Control without saving.
             */
            NavigationUtils.changeActivity(DeviceControlActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Override
    public void onBackPressed() {
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        super.onBackPressed();
    }

    @Override
    protected String getAnalyticsViewInfo() {
        // The analytics path says whether devices are being added for a new rule or changed for an
        // existing one.
        if(isNew){
            return getString(R.string.analytics_NewButtonRule) + "/" + getString(R.string.analytics_AddDevices);
        }
        return getString(R.string.analytics_ExistingButtonRule) + "/" + getString(R.string.analytics_AddOrRemoveDevices);
    }

    @Override
    protected int getAnalyticsNavigationLevel() {
        return 2;
    }

    @Override
    public String getGridTitle() {
        // The grid heading uses a separate per-condition string mapping from the screen title.
        return getString(ActionCondition.mapConditionToButtonActionDevicesStringResId(automationConfig.getAutomationCondition()));
    }

    @Override
    public String getEmptyViewText() {
        return getString(R.string.NoDevicesOtherThanWifiButtonsDesc);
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
    public int getEmptyViewIconResId() {
        return R.drawable.zeplin_icon_dorvovex_scenes_empty_state;
    }

    @Override
    public void setEmptyViewTitle() {
        // Uses the same condition-to-title mapping as ButtonActionDevicesActivity.setupTitle, so
        // the empty state keeps the action's name.
        setTitle(ActionCondition.mapConditionToStringResId(automationConfig.getAutomationCondition()));
    }
}
