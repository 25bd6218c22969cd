/*
 * Shows and edits the commands that one button action condition sends to each target device. The
 * superclass onCreate calls retrieveData, which loads the config, the button device and any
 * selected targets, before init fills commandsToDeviceIdsMap from the device's existing rules.
 * Results from the command editor and the add/remove screen change the map or the selection and
 * save the rule through saveOrUpdateRule. In test automation mode, Done saves and returns to
 * DeviceControlActivity. In the other mode, the test button opens device selection and edits are
 * saved as they are made.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.ActionCondition;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ButtonActionDevicesActivity extends DevicesWithDefinedActionsActivity {

    /**
     * The device that owns the rules. It is looked up in retrieveData and is used to find, add and
     * update the rule for the current condition.
     */
    private Device device;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected boolean isRightActionBarButtonVisible() {
        return automationConfig.isTestAutomationMode();
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // Done does nothing until every device in the map has at least one command, which matches
        // the greyed-out rule in the superclass.
        if (CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsToDeviceIdsMap)) {
            TrackingHelper.trackAction(getString(R.string.analytics_Done));
            saveCommands();
        }
    }

    @Override
    public void onBackPressed() {
        TrackingHelper.trackAction(getString(R.string.analytics_Cancel));
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == SET_ACTION_COMMANDS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The returned list replaces that device's whole entry. An existing rule is saved
                // at once, while a new rule waits for Done.
                List<ICommand> commands = (ArrayList<ICommand>) intent.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST");
                String deviceId = intent.getStringExtra("DEVICE_INFO");
                modifyCommandLists(commands, deviceId);

                if (!automationConfig.isNew()) {
                    saveOrUpdateRule();
                }
            }
        } else if (requestCode == ADD_REMOVE_DEVICES_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The new selection replaces the old one, then the map is reconciled with it, so
                // devices that were deselected lose their commands before the save.
                selectedDevicesIdsList = intent.getStringArrayListExtra("SELECTED_DEVICE_RESULT_KEY");
                commandsToDeviceIdsMap = CommandUtils.modifyCommandsMapAccordingToSelectedTargets(selectedDevicesIdsList, commandsToDeviceIdsMap);

                saveOrUpdateRule();
            }
        }
        // Runs for every result, including cancelled ones, so the Done and test buttons always
        // reflect the current map.
        updateButtonsDoneAndTestActionActiveState();
    }

    @Override
    protected String getAnalyticsViewInfo(){
        if(automationConfig.isNew()){
            return getString(R.string.analytics_NewButtonRule) + "/" + getString(R.string.analytics_RuleSummary);
        }
        return getString(R.string.analytics_ExistingButtonRule);
    }

    @Override
    public int getAnalyticsNavigationLevel() {
        return 2;
    }

    @Override
    public boolean isActive() {
        // Reports inactive when the device has no rule yet for this condition.
        AutomationInterface currentRule = AutomationUtils.getAutomationFromRulesList(device, automationConfig.getAutomationCondition());
        return currentRule != null && currentRule.isActive();
    }

    @Override
    public boolean isWidgetOnOffVisible() {
        return !automationConfig.isTestAutomationMode();
    }

    @Override
    public Map<String, List<ICommand>> commandsList() {
        return commandsToDeviceIdsMap;
    }

    @Override
    public String getTestButtonText() {
        return getString(automationConfig.isTestAutomationMode() ? R.string.TestDevices : R.string.AddOrRemoveDevices);
    }

    @Override
    public HomeViewType getTestButtonType() {
        return automationConfig.isTestAutomationMode() ? HomeViewType.ButtonGrey : HomeViewType.Button;
    }

    @Override
    public void onTestButtonClick() {
        if (automationConfig.isTestAutomationMode()) {
            testAllCommands();
        } else {
            openAddRemoveDevices();
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // A toggle before any rule exists is ignored. Otherwise the flag is set on the config's
        // rule object, which saveOrUpdateRule then writes.
        AutomationInterface currentRule = AutomationUtils.getAutomationFromRulesList(device, automationConfig.getAutomationCondition());

        if (currentRule != null) {
            automationConfig.getAutomationInterface().setActive(isChecked);
            saveOrUpdateRule();
        }
    }

    @Override
    public Bundle getOnDeviceClickBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("ACTION_CONDITION", automationConfig.getAutomationCondition());
        return bundle;
    }

    @Override
    public String getListTitle() {
        return automationConfig.isTestAutomationMode() ? getString(R.string.AdjustDeviceSettingsRule) : null;
    }

    /**
     * Order matters: the map is filled from the device's existing rules first, then the map and
     * the selection are made to agree in one direction or the other.
     */
    private void init() {
        setupTitle();
        CommandUtils.fillUpAllButtonCommandsForDevices(device, automationConfig.getAutomationCondition(), commandsToDeviceIdsMap);

        if (automationConfig.isTestAutomationMode()) {
            // In test mode the selection that came with the intent wins and the map is trimmed or
            // extended to match it.
            commandsToDeviceIdsMap = CommandUtils.modifyCommandsMapAccordingToSelectedTargets(selectedDevicesIdsList, commandsToDeviceIdsMap);
        } else {
            // Outside test mode the map wins and the selection becomes its keys.
            prepareSelectedDevicesInitialListAccordingToDeviceRules();
        }

        updateButtonsDoneAndTestActionActiveState();
    }

    private void setupTitle() {
        int actionTitleResId = ActionCondition.mapConditionToStringResId(automationConfig.getAutomationCondition());
        String actionTitle = getString(actionTitleResId);

        setTitle(actionTitle);
    }

    @Override
    protected void retrieveData() {
        super.retrieveData();

        Bundle bundle = this.getIntent().getExtras();

        // The intent must carry extras, because the superclass has already read from this bundle.
        device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
        if (bundle.containsKey("SELECTED_DEVICE_RESULT_KEY")) {
            selectedDevicesIdsList = bundle.getStringArrayList("SELECTED_DEVICE_RESULT_KEY");
            // This runs before init fills the map, so it reconciles the selection against the
            // empty initial map.
            commandsToDeviceIdsMap = CommandUtils.modifyCommandsMapAccordingToSelectedTargets(selectedDevicesIdsList, commandsToDeviceIdsMap);
        }
    }

    /**
     * Saves first, then clears the back stack down to DeviceControlActivity for the button device,
     * so the selection screens are not returned to.
     */
    private void saveCommands() {
        saveOrUpdateRule();

        Bundle bundle = new Bundle();
        bundle.putString("DEVICE_INFO", automationConfig.getDeviceId());
        NavigationUtils.changeActivity(DeviceControlActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
    }

    /**
     * The map is flattened into one command list on the rule. The automation interface must be a
     * Rule, or the cast throws ClassCastException.
     */
    public void saveOrUpdateRule() {
        AutomationInterface rule = automationConfig.getAutomationInterface();
        rule.setCommands(CommandUtils.convertCommandsMapToList(commandsToDeviceIdsMap));

        if (automationConfig.isNew()) {
            AutomationUtils.addAndSaveIfttt(device, (Rule) rule);
        } else {
            AutomationUtils.updateAndSaveIfttt(device, (Rule) rule);
        }
    }

    private void prepareSelectedDevicesInitialListAccordingToDeviceRules() {
        // The list is cleared in place and then refilled from the map keys. The order follows
        // HashMap iteration and is not fixed.
        selectedDevicesIdsList.clear();

        for (Map.Entry<String, List<ICommand>> item : commandsToDeviceIdsMap.entrySet()) {
            String deviceId = item.getKey();
            selectedDevicesIdsList.add(deviceId);
        }
    }

    private void modifyCommandLists(List<ICommand> commands, String deviceId) {
        commandsToDeviceIdsMap.put(deviceId, commands);
    }

    private void openAddRemoveDevices() {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddOrRemoveDevices));

        Bundle bundle = new Bundle();
        // The cast needs an ArrayList, which holds when the list came from a bundle's string array
        // list.
        bundle.putStringArrayList("SELECTED_DEVICE_RESULT_KEY", (ArrayList<String>) selectedDevicesIdsList);
        bundle.putString("DEVICE_INFO", device.getId());
        bundle.putSerializable("AutomationConfig", automationConfig);
        NavigationUtils.changeActivityForResults(ButtonAddRemoveDevicesActivity.class, bundle, ADD_REMOVE_DEVICES_REQUEST_CODE);

        setCustomEnterSlideTransition(false);
    }

    @Override
    protected void setupExitTransition() {
        // Always slides in the same direction, while the base class picks the direction from
        // whether the rule is new.
        setupCustomExitSlideTransition(true);
    }
}
