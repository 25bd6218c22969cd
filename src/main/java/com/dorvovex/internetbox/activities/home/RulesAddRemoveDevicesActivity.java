/*
 * Provides the rule-specific hooks for the shared device-selection step. These hooks cover
 * scheduler, holiday-mode and IFTTT rules held in automationConfig. The base class calls them from
 * its action bar handler to delete the rule, store the chosen devices, or open the next screen.
 * Every hook that acts on the rule branches on automationConfig's mode.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import androidx.annotation.StringRes;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.RuleCustomizeNameAndIconActivity;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RulesAddRemoveDevicesActivity extends ScenesRulesAddRemoveDevicesActivity {

    @Override
    protected AutomationInterface getObjectFromHAEngine(int position) {
        // position is ignored; the object already held in the config is returned.
        return automationConfig.getAutomationInterface();
    }

    @Override
    protected String getSerializableObjectName() {
        return automationConfig.getAutomationInterface().getName();
    }

    @Override
    protected void openNextActivity(Bundle bundle) {
        // Holiday-mode rules skip the per-device action step and go straight to naming.
        NavigationUtils.changeActivity(automationConfig.isHolidayMode()
                ? RuleCustomizeNameAndIconActivity.class
                : RuleDevicesWithDefinedActionsActivity.class, bundle);
    }

    @Override
    protected void removeData() {
        // The base class calls this when an existing rule is left with no devices. Schedulers are
        // removed through the config, a holiday-mode app is removed from the controller, and IFTTT
        // entries are removed through the device found by the config's device id. Any other mode
        // removes nothing.
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                AutomationUtils.removeScheduleUsingConfig(automationConfig);
                break;
            case HOLIDAY_MODE:
                IBAppHolder.getHAEngineController().removeRedisApp((RedisApp) automationConfig.getAutomationInterface());
                break;
            case IFTTT:
                AutomationUtils.removeAllIftttFromDevice(IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId()));
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean shouldShowGigasetBaseStation() {
        // The config is reassigned from the intent extras here, replacing any config already held.
        // The result therefore does not depend on retrieveData having run first.
        automationConfig = AutomationUtils.getConfigFromBundle(getIntent().getExtras());
        // The base station entry is shown only for scheduler and scene modes.
        return automationConfig.getMode() == AutomationInterface.Mode.SCHEDULER
                || automationConfig.getMode() == AutomationInterface.Mode.SCENE;
    }

    @Override
    protected void updateCommands() {
        switch (automationConfig.getMode()) {
            case SCHEDULER:
                Scheduler newScheduler = (Scheduler) automationConfig.getAutomationInterface().copy();
                // An empty map is passed as the existing-commands argument. The actions screen
                // passes its current map instead.
                Map<String, List<ICommand>> commandsToDeviceIdsMap = new HashMap<>();
                commandsToDeviceIdsMap = CommandUtils.getAllCommandsForSelectedDevices(automationConfig.getAutomationInterface()
                        .getCommandsMap(), commandsToDeviceIdsMap, selectedDevicesIds);
                newScheduler.setCommandsMap(commandsToDeviceIdsMap);
                // The updated copy replaces the stored scheduler at the inherited position. It
                // then becomes the config's automation interface.
                IBAppHolder.getHAEngineController().replaceScheduler(newScheduler, position);
                automationConfig.setAutomationInterface(newScheduler);
                break;
            case HOLIDAY_MODE:
                // A holiday-mode rule stores only the device list, with no per-device commands.
                IBAppHolder.getHAEngineController().updateDevicesForRedisApp((RedisApp) automationConfig.getAutomationInterface(),
                        selectedDevicesIds);
                break;
            case IFTTT:
                Device device = IBAppHolder.getHAEngineController().getDeviceByID(automationConfig.getDeviceId());
                // The IFTTT rule keeps only the commands of the selected devices. It is changed in
                // place and then saved against its device.
                List<ICommand> commandsFromSelectedDevicesOnly = AutomationUtils
                        .getCommandsFromSelectedDevicesOnly(automationConfig.getAutomationInterface(), selectedDevicesIds);
                automationConfig.getAutomationInterface().setCommands(commandsFromSelectedDevicesOnly);
                AutomationUtils.updateAndSaveIfttt(device, (Rule) automationConfig.getAutomationInterface());
                break;
            default:
                break;
        }
    }

    @Override
    @StringRes
    protected int getGridTitleResId() {
        // Holiday-mode rules get their own grid title.
        return isHolidayMode() ? R.string.SelectDevicesForThisHolidayModeRule : R.string.SelectDevicesForThisRule;
    }

    @Override
    public int getEmptyViewIconResId() {
        return R.drawable.zeplin_icon_dorvovex_rules_empty_state;
    }

    @Override
    protected void setupTitle() {
        setTitle(R.string.NewRuleTitle);
    }

    @Override
    public boolean isHolidayMode() {
        return automationConfig.isHolidayMode();
    }
}
