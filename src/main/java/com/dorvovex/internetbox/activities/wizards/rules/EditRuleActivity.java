/*
 * Lets the user edit an existing automation held in automationConfig. The automation is a
 * holiday-mode RedisApp, a Scheduler or an IFTTT Rule tied to a device, and
 * automationConfig.getMode() picks which. prepareItems builds the list from an Active switch, the
 * device rows and an add/remove and settings button pair. Each edit, whether a switch toggle or a
 * command change, works on a copy of the automation. The copy is saved through the HA engine
 * controller or AutomationUtils and then stored back into automationConfig, so later reads see the
 * saved object. The mode-specific hooks return null for modes where they have no meaning.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.RulesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.home.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeWizardSwitchItem;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditRuleActivity extends EditSceneRuleActivity {
    /**
     * Created by prepareItems and read by updateSerializableObject, so prepareItems must run
     * before any toggle is handled.
     */
    private HomeWizardSwitchItem switchItem;

    @Override
    protected AutomationInterface getObjectFromHAEngine(int deviceId) {
        // Ignores deviceId and returns the automation already carried by automationConfig.
        return automationConfig.getAutomationInterface();
    }

    @Override
    protected void setupTitle() {
        setTitle(automationConfig.getAutomationInterface().getName());
    }

    @Override
    protected String getNavigationAnalytics() {
        // Holiday mode and every other mode report under different screen labels.
        return getString(automationConfig.isHolidayMode() ? R.string.analytics_ExistingHolidayMode : R.string.analytics_ExistingTimeBasedRule);
    }

    @Override
    protected void updateSerializableObject() {
        AutomationInterface serializableObject = automationConfig.getAutomationInterface().copy();

        serializableObject.setActive(switchItem.isOn());
        HAEngineController ha = IBAppHolder.getHAEngineController();
        switch (automationConfig.getMode()) {
            case HOLIDAY_MODE:
                // The cast relies on holiday mode always carrying a RedisApp; the scheduler and
                // IFTTT branches likewise rely on a Scheduler and a Rule.
                ha.updateRedisApp((RedisApp)serializableObject);
                break;
            case SCHEDULER:
                IBAppHolder.getHAEngineController().replaceScheduler((Scheduler) serializableObject, automationConfig.getSchedulerPosition());
                break;
            case IFTTT:
                // IFTTT rules are stored on their owning device, so the device is looked up by the
                // config's device id and the updated rule is saved through it.
                Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                AutomationUtils.updateAndSaveIfttt(device, (Rule)serializableObject);
                break;
        }

        automationConfig.setAutomationInterface(serializableObject);
    }

    @Override
    protected void prepareItems() {
        items.clear();
        // With no automation interface the switch starts off instead of failing.
        switchItem = new HomeWizardSwitchItem(getString(R.string.Active), automationConfig.getAutomationInterface() != null && automationConfig.getAutomationInterface().isActive(), new OnActiveChangeListener());
        addItem(switchItem);

        addDevices();

        // A spacer separates the device rows from the button group.
        addItem(new HomeEmptySpaceItem(true));
        addItem(new HomeButtonGroupItem(getString(R.string.AddOrRemoveDevices), getString(R.string.Settings),
                new OnSelectDeviceButtonListener(), new OnSettingsButtonListener()));
        // The whole list was cleared and refilled, so the adapter is told that all of it changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<AbstractRecyclerItem> deviceItemsInRoom(List<Device> devicesInRoom) {
        // Holiday mode lists only the devices assigned to the holiday-mode app, with no commands
        // attached (null). The scheduler and IFTTT modes use the base listing, and any other mode
        // gives null.
        switch (automationConfig.getMode()) {
            case HOLIDAY_MODE:
                ArrayList<AbstractRecyclerItem> items = new ArrayList<>();
                for (Device device : devicesInRoom) {
                    if (RedisApp.HOLIDAY_MODE_ID.equals(device.getRedisAppId())) {
                        items.add(actionDeviceFrom(null, device));
                    }
                }
                return items;
            case SCHEDULER:
            case IFTTT:
                return super.deviceItemsInRoom(devicesInRoom);
            default:
                return null;
        }
    }

    /**
     * Reacts to the Active switch by saving at once. It reads the state through switchItem.isOn()
     * and not through isChecked.
     */
    private class OnActiveChangeListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            updateSerializableObject();
            AnalyticsAction.build(R.string.analytics_Active, switchItem.isOn() ? R.string.analytics_On : R.string.analytics_Off).send();
        }
    }

    /**
     * For a scheduler, the device's list replaces any earlier entry under deviceId in the copied
     * commands map. For IFTTT the list is appended or updated on the copied rule, which is saved
     * on its device. Holiday mode saves nothing here.
     */
    @Override
    protected void modifyCommandLists(List<ICommand> commandList, String deviceId) {
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                Scheduler newObject = (Scheduler)automationConfig.getAutomationInterface().copy();
                Map<String, List<ICommand>> commandsMap = newObject.getCommandsMap();
                commandsMap.put(deviceId, commandList);
                newObject.setCommandsMap(commandsMap);
                IBAppHolder.getHAEngineController().replaceScheduler(newObject, automationConfig.getSchedulerPosition());

                // Only after replaceScheduler has been called does the copy become the config's
                // current automation.
                automationConfig.setAutomationInterface(newObject);
                break;
            case IFTTT:
                AutomationInterface clonedAutomation = automationConfig.getAutomationInterface().copy();
                AutomationUtils.appendOrUpdateCommand(clonedAutomation, commandList, deviceId);
                automationConfig.setAutomationInterface(clonedAutomation);

                Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                AutomationUtils.updateAndSaveIfttt(device, (Rule)clonedAutomation);
                break;
        }

        // Rebuilds the list so the rows show the new commands.
        prepareItems();
    }

    @Override
    protected List<ICommand> getCommandsForDevice(Device device) {
        switch (automationConfig.getMode()) {
            case HOLIDAY_MODE:
                return null;
            case SCHEDULER:
                // A scheduler keeps one list per device id and gives null for a device without
                // one. An IFTTT rule has a single list and returns it for any device.
                return automationConfig.getAutomationInterface().getCommandsMap().get(device.getId());
            case IFTTT:
                return automationConfig.getAutomationInterface().getCommands();
            default:
                return null;
        }
    }

    @Override
    public void onDeviceClicked(Device device) {
        // In holiday mode, clicking a device does nothing.
        if (!automationConfig.isHolidayMode()) super.onDeviceClicked(device);
    }

    @Override
    protected void openDeviceActions(Bundle bundle) {
        // The receiving screen gets the rule name and the whole config under these keys.
        bundle.putString("RULE_NAME", automationConfig.getAutomationInterface().getName());
        bundle.putSerializable("AutomationConfig", automationConfig);

        NavigationUtils.changeActivityForResults(SelectedDeviceActionsActivity.class, bundle, 513);
    }

    @Override
    protected Map<String, List<ICommand>> getAllCommands() {
        switch (automationConfig.getMode()) {
            case HOLIDAY_MODE:
                return null;
            case SCHEDULER:
                // Only a scheduler has a per-device commands map, so the other modes return null.
                return automationConfig.getAutomationInterface().getCommandsMap();
            default:
                return null;
        }
    }

    @Override
    protected ArrayList<String> getSelectedDevicesIdsList() {
        switch (automationConfig.getMode()) {
            case HOLIDAY_MODE:
                // In holiday mode the selection is every added device whose redis app id is the
                // holiday-mode id.
                Map<String, Device> addedDevices = IBAppHolder.getHAEngineController().getAddedDevices();
                ArrayList<String> ids = new ArrayList<>();
                for (Device device : addedDevices.values()) {
                    if (RedisApp.HOLIDAY_MODE_ID.equals(device.getRedisAppId())) ids.add(device.getId());
                }

                return ids;
            case SCHEDULER:
                return super.getSelectedDevicesIdsList();
            case IFTTT:
                Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                // For IFTTT, the selection is derived from a Condition built from the config's
                // condition name together with the owning device.
                return AutomationUtils.getSelectedDevicesIdsList(Condition.createWithName(automationConfig.getAutomationCondition()), device);
            default:
                return null;
        }
    }

    @Override
    protected void openAddRemoveDevices(Bundle bundle) {
        // The mode travels as its enum name so the next screen can tell which kind of automation
        // it edits; openSettings does the same.
        bundle.putString("automateInterfaceMode", automationConfig.getMode().name());
        NavigationUtils.changeActivityForResults(RulesAddRemoveDevicesActivity.class, bundle, DEVICES_REQUEST_CODE);
    }

    @Override
    protected void openSettings(Bundle bundle) {
        bundle.putString("automateInterfaceMode", automationConfig.getMode().name());
        NavigationUtils.changeActivityForResults(SettingsRuleActivity.class, bundle, SETTINGS_REQUEST_CODE);
    }
}
