/*
 * Base for screens that list target devices with the commands a rule sends them. It holds the
 * AutomationConfig, a map from device ID to commands and the selected device IDs, and the list
 * view reads these through the public hooks. onCreate calls retrieveData after the platform setup,
 * so a subclass that extends retrieveData has its data ready once super.onCreate returns. The
 * right action bar button and the list's test button both stay inactive until every device has at
 * least one command.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.model.actions.AutomationConfig;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.views.lists.recycler.ActionDevicesListView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class DevicesWithDefinedActionsActivity extends HAEngineSingleChildActivity {

    protected AutomationConfig automationConfig;

    /**
     * Keys are device IDs and values are that device's commands. The Done and test states are
     * worked out from this map by CommandUtils.
     */
    protected Map<String, List<ICommand>> commandsToDeviceIdsMap = new HashMap<>();
    /**
     * Replaced in retrieveData by the list from the intent under SELECTED_DEVICE_RESULT_KEY.
     */
    protected List<String> selectedDevicesIdsList = new ArrayList<>();

    /**
     * These codes tell the command editor's result apart from the add/remove screen's result in
     * onActivityResult.
     */
    public static final int SET_ACTION_COMMANDS_REQUEST_CODE = 513;
    public static final int ADD_REMOVE_DEVICES_REQUEST_CODE = 514;

    public List<String> getSelectedDevicesIdsList() {
        return selectedDevicesIdsList;
    }

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        return ActionDevicesListView.build();
    }

    @Override
    protected void setOnCreate(Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        setCustomEnterTransition();
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        retrieveData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Navigation is tracked only when the superclass's redirect flag is not set.
        if (!redirect) {
            AppImmersionTrackingHelper.setAtLevel(getAnalyticsNavigationLevel(), getAnalyticsViewInfo());
            TrackingHelper.trackNavigation();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is applied right after finishing. Subclasses override
        // setupExitTransition to change its direction.
        setupExitTransition();
    }

    protected void setupExitTransition() {
        // New rules and existing rules slide out in different directions.
        setupCustomExitSlideTransition(automationConfig.isNew() ? true : false);
    }

    protected void retrieveData() {
        // The intent must carry extras, or this dereference fails.
        Bundle bundle = getIntent().getExtras();
        automationConfig = AutomationUtils.getConfigFromBundle(bundle);
        selectedDevicesIdsList = bundle.getStringArrayList("SELECTED_DEVICE_RESULT_KEY");
    }

    @Override
    protected boolean hasRightActionBarButton() {
        return true;
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return true;
    }

    protected void testAllCommands() {
        // Assumes the inflated view is a BaseRequiredView whose child is the ActionDevicesListView
        // from inflateYourself.
        ActionDevicesListView actionDevicesListView = (ActionDevicesListView) ((BaseRequiredView) view).getChildLayout();
        actionDevicesListView.testAllCommands();
    }

    protected void updateButtonsDoneAndTestActionActiveState() {
        // Updates the bar button, which checks isRightActionBarButtonGreyedOut, then applies the
        // same rule to the list's test button and redraws the rows.
        updateRightActionBarButton();
        ActionDevicesListView actionDevicesListView = (ActionDevicesListView) ((BaseRequiredView) view).getChildLayout();
        actionDevicesListView.setButtonTestInactive(!CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsToDeviceIdsMap));
        actionDevicesListView.refreshList();
    }

    @Override
    protected boolean isRightActionBarButtonGreyedOut() {
        return !CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsToDeviceIdsMap);
    }

    protected abstract String getAnalyticsViewInfo();

    public abstract int getAnalyticsNavigationLevel();

    public abstract boolean isActive();

    public abstract boolean isWidgetOnOffVisible();

    public abstract Map<String, List<ICommand>> commandsList();

    public abstract String getTestButtonText();

    public abstract HomeViewType getTestButtonType();

    public abstract void onTestButtonClick();

    public abstract void onCheckChanged(boolean isChecked);

    /**
     * Does nothing here. A subclass may override it to add extras to a device action bundle.
     */
    public void addDeviceActionBundleAdditionalParams(Bundle bundle) {

    }

    public abstract Bundle getOnDeviceClickBundle();

    public abstract String getListTitle();
}
