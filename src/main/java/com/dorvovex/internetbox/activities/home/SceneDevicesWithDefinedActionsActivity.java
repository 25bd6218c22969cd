/*
 * Builds and saves the per-device command lists for a scene, or hands them to the naming step of
 * the scene wizard. init fills the inherited commandsToDeviceIdsMap from the scene's stored map
 * for the selected devices. Each OK result from the action editor replaces one device's list, and
 * the button state is then refreshed. The right action bar button acts only when
 * CommandUtils.isAtLeastOneCommandDefinedForEachDevice accepts the map. An existing scene is then
 * updated and the app returns to the main navigation; a new scene has the map added to the extras
 * and moves on to naming.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.scenes.SceneCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDevicesWithDefinedActionsActivity extends DevicesWithDefinedActionsActivity {

    //region LifeCycle
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init uses inherited fields, so it runs after the base onCreate.
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is refreshed on every resume: a new-scene title while creating, the scene's
        // name while editing.
        setTitle(automationConfig.isNew() ? getString(R.string.NewScene) : automationConfig.getAutomationInterface().getName());
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // If the check fails, nothing is saved and no navigation happens.
        if (CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsToDeviceIdsMap)) {
            Bundle bundle = getIntent().getExtras();
            if (!automationConfig.isNew()) {
                TrackingHelper.trackAction(getString(R.string.analytics_Done));
                // The map is flattened into one command list before it is written to the existing
                // scene.
                AutomationUtils.updateScene((Scene) automationConfig.getAutomationInterface(), CommandUtils.convertCommandsMapToList(commandsToDeviceIdsMap));
                // After saving, the app returns to the main navigation screen, clearing the
                // activities above it.
                NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
            } else if (bundle != null) {
                TrackingHelper.trackAction(getString(R.string.analytics_Next));
                // The map joins the values already in the incoming extras. The cast only succeeds
                // when the map's runtime class implements Serializable.
                bundle.putSerializable("DEVICE_ACTION_COMMANDS_LIST_SERIALIZABLE", (Serializable) commandsToDeviceIdsMap);
                NavigationUtils.changeActivity(SceneCustomizeNameAndIconActivity.class, bundle);
            } else {
                Log.d(this, "Can't go to next step because bundle is null");
            }
        }
    }

    //endregion

    //region Activity Results
    @SuppressWarnings("unchecked")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SET_ACTION_COMMANDS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The action editor returns a device's commands under
                // "DEVICE_ACTION_COMMANDS_LIST" and its id under "DEVICE_INFO".
                List<ICommand> command = (ArrayList<ICommand>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST");
                String forDeviceId = data.getStringExtra("DEVICE_INFO");
                modifyCommandLists(command, forDeviceId);
            }
        }
        // The button state is refreshed after every result, including cancelled ones and other
        // request codes.
        updateButtonsDoneAndTestActionActiveState();
    }
    //endregion

    //region Abstract Methods Implementation
    @Override
    protected String getAnalyticsViewInfo() {
        return getString(R.string.analytics_SceneDevicesSummary);
    }

    @Override
    public int getAnalyticsNavigationLevel() {
        // Level 3 inside the creation wizard and 2 when editing.
        return automationConfig.isNew() ? 3 : 2;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        //  Not used for this list
    }

    @Override
    public boolean isWidgetOnOffVisible() {
        return false;
    }

    @Override
    public Map<String, List<ICommand>> commandsList() {
        // This returns the live map rather than a copy.
        return commandsToDeviceIdsMap;
    }

    @Override
    public String getTestButtonText() {
        return AppHolder.getString(R.string.TestThisScene);
    }

    @Override
    public HomeViewType getTestButtonType() {
        return HomeViewType.ButtonGrey;
    }

    @Override
    public void onTestButtonClick() {
        testAllCommands();
    }

    @Override
    public Bundle getOnDeviceClickBundle() {
        // Device clicks get an empty bundle, so no extra values are passed.
        return new Bundle();
    }

    @Override
    public String getListTitle() {
        return AppHolder.getString(R.string.AdjustDeviceSettingsScene);
    }

    @Override
    @Nullable
    protected String getRightActionBarButtonTitle() {
        // Next while creating and Done while editing, matching the two save paths of the action
        // bar handler.
        return getString(automationConfig.isNew() ? R.string.Next : R.string.Done);
    }

    //endregion

    //region Init Method
    private void init() {
        // The scene's stored per-device map is merged into the current map, limited to the
        // selected devices.
        commandsToDeviceIdsMap = CommandUtils.getAllCommandsForSelectedDevices(automationConfig.getAutomationInterface()
                .getCommandsMap(), commandsToDeviceIdsMap, selectedDevicesIdsList);
        updateButtonsDoneAndTestActionActiveState();
    }
    //endregion

    //region Methods
    private void modifyCommandLists(List<ICommand> commands, String forDeviceId) {
        // Replaces that device's list, or adds it if the device had none yet.
        commandsToDeviceIdsMap.put(forDeviceId, commands);
    }
    //endregion

    /***
     * Adds the name of the {@link com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface}
     * to the device action bundle under the key "RULE_NAME".
     */
    @Override
    public void addDeviceActionBundleAdditionalParams(Bundle bundle) {
        super.addDeviceActionBundleAdditionalParams(bundle);
        bundle.putString("RULE_NAME", automationConfig.getAutomationInterface().getName());
    }

}
