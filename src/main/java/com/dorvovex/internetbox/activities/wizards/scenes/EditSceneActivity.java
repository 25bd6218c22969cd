/*
 * Edits an existing scene by supplying the scene-specific hooks of EditSceneRuleActivity: the
 * command lists per device, the screens it opens and how changes are stored. All data comes from
 * the automation interface inside automationConfig, whose commands map is keyed by device id. Each
 * edit to a device's commands is written back into that map and pushed to the HA engine controller
 * at once with updateScene. The item list is then rebuilt so the screen shows the stored state.
 */
package com.dorvovex.internetbox.activities.wizards.scenes;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.ScenesAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.home.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.activities.wizards.EditSceneRuleActivity;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.List;
import java.util.Map;

public class EditSceneActivity extends EditSceneRuleActivity {

    @BindView(R.id.nav_bar_name)
    protected TextView titleView;

    @Override
    protected AutomationInterface getObjectFromHAEngine(int position) {
        // Looks the scene up by its position in the HA engine controller.
        return IBAppHolder.getHAEngineController().getScene(position);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_edit_scene;
    }

    @OnClick(R.id.nav_bar_close)
    void closeClicked() {
        finish();
    }

    @Override
    protected void setupTitle() {
        // With no automation interface in the config, the title text is left as the layout sets
        // it.
        if (automationConfig.getAutomationInterface() != null) {
            titleView.setText(automationConfig.getAutomationInterface().getName());
        }
    }

    @Override
    protected String getNavigationAnalytics() {
        return getString(R.string.analytics_ExistingScene);
    }

    @Override
    protected void updateSerializableObject() {
        // Casts to Scene, so the config must hold a Scene here or the cast throws.
        IBAppHolder.getHAEngineController().updateScene((Scene) automationConfig.getAutomationInterface());
    }

    @Override
    protected void prepareItems() {
        // Clearing first makes every call a full rebuild, since modifyCommandLists calls this
        // again after each change. Order on screen: devices, a spacer, then the two-button group.
        items.clear();
        addDevices();
        addItem(new HomeEmptySpaceItem(true));
        addItem(new HomeButtonGroupItem(getString(R.string.AddOrRemoveDevices), getString(R.string.Settings),
                new OnSelectDeviceButtonListener(), new OnSettingsButtonListener()));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void modifyCommandLists(List<ICommand> commands, String idDevice) {
        // Map.put replaces any earlier list for this device id, so the given list becomes the
        // device's full command set.
        Map<String, List<ICommand>> commandsMap = automationConfig.getAutomationInterface().getCommandsMap();
        commandsMap.put(idDevice, commands);
        automationConfig.getAutomationInterface().setCommandsMap(commandsMap);
        // Persisted immediately rather than on close, then the list is rebuilt so it shows the new
        // commands.
        IBAppHolder.getHAEngineController().updateScene((Scene) automationConfig.getAutomationInterface());
        prepareItems();
    }

    @Override
    protected List<ICommand> getCommandsForDevice(Device device) {
        // Map.get gives null when the device has no entry in the commands map.
        return automationConfig.getAutomationInterface().getCommandsMap().get(device.getId());
    }

    @Override
    protected void openDeviceActions(Bundle bundle) {
        // The config travels with the bundle so the actions screen works on this same scene; its
        // result returns under request code 513.
        bundle.putSerializable("AutomationConfig", automationConfig);
        NavigationUtils.changeActivityForResults(SelectedDeviceActionsActivity.class, bundle, 513);
    }

    @Override
    protected Map<String, List<ICommand>> getAllCommands() {
        return automationConfig.getAutomationInterface().getCommandsMap();
    }

    @Override
    protected void openAddRemoveDevices(Bundle bundle) {
        // The result comes back to this activity under DEVICES_REQUEST_CODE.
        NavigationUtils.changeActivityForResults(ScenesAddRemoveDevicesActivity.class, bundle, DEVICES_REQUEST_CODE);
    }

    @Override
    protected void openSettings(Bundle bundle) {
        // The settings result comes back under SETTINGS_REQUEST_CODE.
        NavigationUtils.changeActivityForResults(SettingsSceneActivity.class, bundle, SETTINGS_REQUEST_CODE);
    }

    @Override
    public void setCustomEnterTransition() {
        setCustomEnterFadeTransition();
    }

    @Override
    protected void setCustomExitTransition() {
        setupCustomExitFadeTransition();
    }

}
