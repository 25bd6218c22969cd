/*
 * Builds and saves the per-device command lists for a rule in scheduler or IFTTT mode, or hands
 * them to the next wizard step. init fills the inherited commandsToDeviceIdsMap from the
 * automation held in automationConfig, limited to selectedDevicesIdsList. Each OK result from the
 * action editor replaces one device's list, and the button state is then refreshed. The right
 * action bar button acts only when CommandUtils.isAtLeastOneCommandDefinedForEachDevice accepts
 * the map. An existing rule is then written back and the app returns to the main navigation; a new
 * rule gets the map added to the incoming extras and moves on to a screen chosen by mode.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.wizards.rules.RuleCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.activities.wizards.rules.RuleTriggerTimeActivity;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RuleDevicesWithDefinedActionsActivity extends DevicesWithDefinedActionsActivity {

    //region LifeCycle
    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init reads the inherited automationConfig, commandsToDeviceIdsMap and
        // selectedDevicesIdsList, so it runs after the base onCreate.
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume: a generic new-rule title while creating, the
        // rule's own name while editing.
        setTitle(automationConfig.isNew()
                ? getString(R.string.NewRuleTitle)
                : automationConfig.getAutomationInterface().getName());
    }

    @Override
    protected void onRightActionBarButtonClick() {
        // If the check fails, the method returns without navigating or saving.
        if (CommandUtils.isAtLeastOneCommandDefinedForEachDevice(commandsToDeviceIdsMap)) {
            // The extras that started this screen are reused and extended, so values from earlier
            // wizard steps travel on to the next screen.
            Bundle bundle = getIntent().getExtras();
            if (!automationConfig.isNew()) {
                TrackingHelper.trackAction(getString(R.string.analytics_Done));
                switch (automationConfig.getMode()) {
                    case SCHEDULER:
                        // The scheduler is changed on a copy. The copy replaces the stored
                        // scheduler at the config's scheduler position and then becomes the
                        // config's automation interface, so both point at the same new object.
                        Scheduler newScheduler = (Scheduler) automationConfig.getAutomationInterface().copy();
                        newScheduler.setCommandsMap(commandsToDeviceIdsMap);
                        IBAppHolder.getHAEngineController().replaceScheduler(newScheduler, automationConfig.getSchedulerPosition());
                        automationConfig.setAutomationInterface(newScheduler);
                        break;
                    case IFTTT:
                        // For IFTTT the map is flattened into one list and set on the rule in
                        // place. The rule is then saved against the device looked up by the
                        // config's device id.
                        Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                        List<ICommand> allCommands = CommandUtils.convertCommandsMapToList(commandsToDeviceIdsMap);
                        automationConfig.getAutomationInterface().setCommands(allCommands);
                        AutomationUtils.updateAndSaveIfttt(device, (Rule) automationConfig.getAutomationInterface());
                        break;
                    default:
                        break;
                }
                // After any save, the app returns to the main navigation screen, clearing the
                // activities above it.
                NavigationUtils.changeActivityClearTop(MainNavigationActivity.class);
            } else if (bundle != null) {
                TrackingHelper.trackAction(getString(R.string.analytics_Next));
                // The cast only succeeds when the map's runtime class implements Serializable.
                bundle.putSerializable("DEVICE_ACTION_COMMANDS_LIST_SERIALIZABLE", (Serializable) commandsToDeviceIdsMap);
                // A scheduler rule continues to the trigger-time step, and an IFTTT rule continues
                // to the name-and-icon step. Other modes leave the user on this screen.
                switch (automationConfig.getMode()) {
                    case SCHEDULER:
                        NavigationUtils.changeActivity(RuleTriggerTimeActivity.class, bundle);
                        break;
                    case IFTTT:
                        NavigationUtils.changeActivity(RuleCustomizeNameAndIconActivity.class, bundle);
                        break;
                    default:
                        break;
                }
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
        // The editor returns the device's new commands under "DEVICE_ACTION_COMMANDS_LIST" and the
        // device id under "DEVICE_INFO".
        if (requestCode == SET_ACTION_COMMANDS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                List<ICommand> command = (ArrayList<ICommand>) data.getSerializableExtra("DEVICE_ACTION_COMMANDS_LIST");
                String forDeviceId = data.getStringExtra("DEVICE_INFO");
                modifyCommandLists(command, forDeviceId);
            }
        }
        // This runs for every result, including cancelled ones and other request codes, so the
        // button state always matches the current map.
        updateButtonsDoneAndTestActionActiveState();
    }
    //endregion

    //region Abstract Methods Implementation
    @Override
    @Nullable
    protected String getRightActionBarButtonTitle() {
        // The label matches the two branches of onRightActionBarButtonClick: Next while creating,
        // Done while editing.
        return getString(automationConfig.isNew() ? R.string.Next : R.string.Done);
    }

    @Override
    protected String getAnalyticsViewInfo() {
        return getString(R.string.analytics_RuleDevicesSummary);
    }

    @Override
    public int getAnalyticsNavigationLevel() {
        // Level 3 inside the creation wizard and 2 when editing an existing rule.
        return automationConfig.isNew() ? 3 : 2;
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        // stub method
    }

    @Override
    public boolean isWidgetOnOffVisible() {
        return false;
    }

    @Override
    public Map<String, List<ICommand>> commandsList() {
        // This returns the live map, so callers see later edits.
        return commandsToDeviceIdsMap;
    }

    @Override
    public String getTestButtonText() {
        return AppHolder.getString(R.string.TestThisRule);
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
        return new Bundle();
    }

    @Override
    public String getListTitle() {
        return AppHolder.getString(R.string.AdjustDeviceSettingsRule);
    }
    //endregion

    //region Init Method
    private void init() {
        // Scheduler mode merges the stored per-device map into the current one for the selected
        // devices. IFTTT mode regroups the rule's flat command list into a map keyed by the
        // selected device ids. Other modes leave the map as it is.
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                commandsToDeviceIdsMap = CommandUtils.getAllCommandsForSelectedDevices(automationConfig.getAutomationInterface()
                        .getCommandsMap(), commandsToDeviceIdsMap, selectedDevicesIdsList);
                break;
            case IFTTT:
                List<ICommand> commands = automationConfig.getAutomationInterface().getCommands();
                commandsToDeviceIdsMap = AutomationUtils.createCommandsMapForSelectedDevices(commands, selectedDevicesIdsList);
                break;
            default:
                break;
        }
        updateButtonsDoneAndTestActionActiveState();
    }
    //endregion

    //region Methods
    private void modifyCommandLists(List<ICommand> commands, String forDeviceId) {
        // put overwrites any earlier list for the same device id and adds an entry when the id is
        // new.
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
