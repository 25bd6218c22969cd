/*
 * Provides the scene-specific hooks for the shared device-selection step. Through these hooks a
 * scene is fetched by index, deleted, or updated with the chosen devices, and the per-device
 * action screen is opened next. The base class calls these hooks from its action bar handler.
 */
package com.dorvovex.internetbox.activities.home;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScenesAddRemoveDevicesActivity extends ScenesRulesAddRemoveDevicesActivity {

    @Override
    protected Scene getObjectFromHAEngine(int position) {
        // Unlike the rule version, this looks the scene up in the controller by index.
        return IBAppHolder.getHAEngineController().getScene(position);
    }

    @Override
    protected String getSerializableObjectName() {
        return automationConfig.getAutomationInterface().getName();
    }

    @Override
    protected void openNextActivity(Bundle bundle) {
        NavigationUtils.changeActivity(SceneDevicesWithDefinedActionsActivity.class, bundle);
    }

    @Override
    protected void removeData() {
        IBAppHolder.getHAEngineController().removeScene((Scene) automationConfig.getAutomationInterface());
    }

    @Override
    protected void updateCommands() {
        // The scene is changed in place with no copy, so the object inside automationConfig is
        // already updated before updateScene runs.
        Scene newScene = (Scene) automationConfig.getAutomationInterface();
        Map<String, List<ICommand>> allCommands = new HashMap<>();
        // An empty map is passed as the existing-commands argument, so only the stored commands of
        // the selected devices are requested.
        allCommands = CommandUtils.getAllCommandsForSelectedDevices(automationConfig.getAutomationInterface()
                .getCommandsMap(), allCommands, selectedDevicesIds);
        newScene.setCommandsMap(allCommands);
        IBAppHolder.getHAEngineController().updateScene(newScene);
        automationConfig.setAutomationInterface(newScene);
    }

    @Override
    protected int getGridTitleResId() {
        return R.string.SelectDevicesForThisScene;
    }

    @Override
    protected void setupTitle() {
        setTitle(R.string.NewScene);
    }

    @Override
    public int getEmptyViewIconResId() {
        return R.drawable.zeplin_icon_dorvovex_scenes_empty_state;
    }
}
