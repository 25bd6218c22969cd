/*
 * Builds a movement-sensor rule in the wizard, makes a scene from inside it and checks that this
 * new scene becomes the rule's chosen scene. Clearing the existing scene's commands in redis makes
 * the engine report that scene as broken, so the Scenes choice starts empty and offers to create
 * the first scene. The scene part switches the coffee machine off, names the scene and picks an
 * icon. When Done returns to the rule, the current coordinator must no longer be the scenes one,
 * and its selected scene id must resolve to the new name.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectDeviceTriggeringRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.dorvovex.internetbox.controller.automation.ScenesCoordinator;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sensor rule's scene made in the wizard from the Devices/Scenes choice's empty Scenes (the home's only scene,
 * Evening, has no commands, so it is not offered): the new scene comes back as the rule's chosen one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RuleNewSceneTest {

    /**
     * SmartHome carries out pairing, the waits and the tile taps for the whole test.
     */
    private final SmartHome home = new SmartHome();

    @Test
    public void aSceneMadeFromTheRulesEmptyScenesIsTheOneChosen() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        // An empty command list is written for that scene, and the test waits until the engine
        // controller reports the scene as broken before starting the wizard.
        SmartHome.redis("SET", "scene:1700000000000:commands", "[]");
        home.follow(s -> IBAppHolder.getHAEngineController().getSceneBySceneId("1700000000000").isBroken());
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        Taps.find(main, main.getString(R.string.CreateFirstRule)).performClick();
        Activity screen = home.follow(s -> s instanceof NewRuleActivity && Taps.shows(s, s.getString(R.string.SensorDetectsSomething)));
        // The tile's clickable view is what gets the tap, rather than its text.
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.SensorDetectsSomething))).performClick();
        screen = home.follow(s -> s instanceof SelectRuleSensorTypeActivity && Taps.shows(s, s.getString(R.string.Movement)));
        // tapTile is given the condition that shows the tap worked, here the device-choice screen
        // being on top.
        home.tapTile(screen.getString(R.string.Movement), s -> s instanceof SelectDeviceTriggeringRuleActivity);
        screen = home.follow(s -> s instanceof SelectDeviceTriggeringRuleActivity && Taps.shows(s, "Hall motion sensor"));
        // The sensor counts as chosen once the current coordinator's config holds device id 203-1,
        // and only then is Next tapped.
        home.tapTile("Hall motion sensor", s -> "203-1".equals(MainCoordinator.currentCoordinator().getConfig().getDeviceId()));
        Taps.tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && Taps.shows(s, "Coffee machine"));
        // Switching to Scenes must show the first-scene prompt, because the broken scene is not
        // offered there.
        Taps.find(screen, screen.getString(R.string.Scenes)).performClick();
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && Taps.shows(s, s.getString(R.string.CreateFirstScene)));
        Taps.tap(screen, screen.getString(R.string.CreateFirstScene));

        // the new scene: the coffee machine off, named, with the slider's first icon
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesActivity && Taps.shows(s, "Coffee machine"));
        // The coffee machine counts as picked once the coordinator's selected device ids include
        // 201-1.
        home.tapTile("Coffee machine", s -> MainCoordinator.currentCoordinator().getSelectedDevicesIds().contains("201-1"));
        Taps.tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && Taps.shows(s, "Coffee machine"));
        Taps.tap(screen, "Coffee machine");
        screen = home.follow(s -> s instanceof SelectedDeviceActionsActivity && Taps.shows(s, s.getString(R.string.ActionSwitchOff)));
        // Choosing Switch off is followed by Apply, which leads back to the test-actions screen,
        // now showing that action.
        Taps.tap(screen, screen.getString(R.string.ActionSwitchOff));
        home.follow(s -> Taps.shows(s, s.getString(R.string.RuleActionApply)));
        Taps.tap(screen, screen.getString(R.string.RuleActionApply));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && Taps.shows(s, s.getString(R.string.ActionSwitchOff)));
        Taps.tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && Taps.shows(s, s.getString(R.string.Done)));
        // the row under the name's header takes the name
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The naming dialog is the latest dialog. Its first EditText gets the name, and save
        // closes it.
        home.follow(s -> ShadowDialog.getLatestDialog().isShowing());
        SmartHome.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Coffee off");
        Taps.tap(screen, screen.getString(R.string.save));
        home.follow(s -> Taps.shows(s, "Coffee off"));
        // Done is tapped only after the name shows on the screen and the icon has been picked.
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        Taps.tap(screen, screen.getString(R.string.Done));

        // The return counts as done only when the devices-or-scenes screen is on top and the
        // current coordinator is no longer a ScenesCoordinator, meaning the rule's own coordinator
        // is back.
        home.follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && !(MainCoordinator.currentCoordinator() instanceof ScenesCoordinator));
        String chosen = MainCoordinator.currentCoordinator().getSelectedSceneId();
        // The id the rule selected must resolve, through the engine controller, to the scene named
        // Coffee off.
        assertEquals("Coffee off", IBAppHolder.getHAEngineController().getSceneBySceneId(chosen).getName());
    }
}
