/*
 * Walks the sensor branch of the rule wizard screen by screen. Each tap is followed by a wait on
 * the next screen's class and a text it shows, so the next tap lands on a screen already up. Taps
 * that register a choice are checked on MainCoordinator's current coordinator: first the trigger
 * device, then the action's device. The result is read from home.reports under the relay state key
 * of 201-1, after the rule's test button is clicked.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectDeviceTriggeringRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A sensor rule begun on the Home tab's rules page (the hall motion sensor's movement switches the coffee
 * machine off): its actions, tested, go to the device through the engine stand-in, which reports back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RuleTest {

    /**
     * JUnit builds a new test instance for each test method, so this SmartHome and its fields
     * never carry over between tests.
     */
    private final SmartHome home = new SmartHome();

    @Test
    public void aNewSensorRulesActionsAreTestedOnTheDevice() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        Taps.find(main, main.getString(R.string.CreateFirstRule)).performClick();
        // The condition needs the tile's text as well as the class, so the click below finds the
        // tile in sight.
        Activity screen = home.follow(s -> s instanceof NewRuleActivity && shows(s, s.getString(R.string.SensorDetectsSomething)));
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.SensorDetectsSomething))).performClick();
        screen = home.follow(s -> s instanceof SelectRuleSensorTypeActivity && shows(s, s.getString(R.string.Movement)));
        // tapTile takes the tile's text and a condition on the screen after the tap; here that
        // condition is that the device picker has opened.
        home.tapTile(screen.getString(R.string.Movement), s -> s instanceof SelectDeviceTriggeringRuleActivity);
        screen = home.follow(s -> s instanceof SelectDeviceTriggeringRuleActivity && shows(s, "Hall motion sensor"));
        // The tap counts only once the coordinator's config holds the sensor's id 203-1, so Next
        // is not pressed before the trigger is set.
        home.tapTile("Hall motion sensor", s -> "203-1".equals(MainCoordinator.currentCoordinator().getConfig().getDeviceId()));
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && shows(s, "Coffee machine"));
        // The action's device must be in the coordinator's selected ids before Next, or the
        // test-actions screen would list nothing to tap.
        home.tapTile("Coffee machine", s -> MainCoordinator.currentCoordinator().getSelectedDevicesIds().contains("201-1"));
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, "Coffee machine"));
        tap(screen, "Coffee machine");
        screen = home.follow(s -> s instanceof SelectedDeviceActionsActivity && shows(s, s.getString(R.string.ActionSwitchOff)));
        tap(screen, screen.getString(R.string.ActionSwitchOff));
        home.follow(s -> shows(s, s.getString(R.string.RuleActionApply)));
        // The wait's result is not reassigned, so Apply is tapped on the actions screen held from
        // the earlier follow.
        tap(screen, screen.getString(R.string.RuleActionApply));
        // After Apply the test-actions screen is expected back, now offering TestThisRule.
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, s.getString(R.string.TestThisRule)));

        // the seeded coffee machine is on
        // the row's button
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.TestThisRule))).performClick();
        // Success is judged by the device's report, not by the screen: the relay key of 201-1 in
        // home.reports must read off after the click.
        home.follow(s -> "off".equals(home.reports.get("device:201-1:state:relay")));
        assertEquals("off", home.reports.get("device:201-1:state:relay"));
    }
}
