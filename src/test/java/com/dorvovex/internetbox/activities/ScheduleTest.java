/*
 * Drives the time-based branch of the rule wizard to a saved schedule. At each stage it checks the
 * engine's schedule value, read with a redis GET. After saving, the named entry is active with a
 * relay action and no trigger. After the Active switch is clicked, active is false, and after
 * removal the value is an empty array. The time step visits Sunset and goes back, so SpecificTime
 * is chosen last; the days and duration steps are passed with Next as offered.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationMainTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.TimeDurationActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A schedule (a time-based rule: the coffee machine switched off at the next whole hour, chosen after Sunset, every day) made on
 * the Home tab's rules page goes into the engine's schedule key, comes back as the page's row, is switched
 * off there and removed from its settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ScheduleTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aScheduleIsMadeSwitchedOffAndRemoved() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        Taps.find(main, main.getString(R.string.CreateFirstRule)).performClick();
        // The scheduler type skips the trigger steps: the next screen expected is the device
        // picker.
        Activity screen = home.follow(s -> s instanceof NewRuleActivity && shows(s, s.getString(R.string.TimeBasedRuleSchedulerType)));
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.TimeBasedRuleSchedulerType))).performClick();
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && shows(s, "Coffee machine"));
        home.tapTile("Coffee machine", s -> MainCoordinator.currentCoordinator().getSelectedDevicesIds().contains("201-1"));
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, "Coffee machine"));
        tap(screen, "Coffee machine");
        screen = home.follow(s -> s instanceof SelectedDeviceActionsActivity && shows(s, s.getString(R.string.ActionSwitchOff)));
        tap(screen, screen.getString(R.string.ActionSwitchOff));
        home.follow(s -> shows(s, s.getString(R.string.RuleActionApply)));
        tap(screen, screen.getString(R.string.RuleActionApply));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, s.getString(R.string.ActionSwitchOff)));
        tap(screen, screen.getString(R.string.Next));
        // Sunset, then back: the hour as offered (the next whole one), every day, no duration
        screen = home.follow(s -> s instanceof AutomationHourAndDayActivity && shows(s, s.getString(R.string.TimeBasedRuleTimeQuestion))
                && shows(s, s.getString(R.string.Next)));
        // Sunset and Next serve only to reach the days step; going back from there must return to
        // the time question.
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.Sunset))).performClick();
        tap(screen, screen.getString(R.string.Next));
        home.follow(s -> shows(s, s.getString(R.string.TimeBasedRuleDaysQuestion)) && shows(s, s.getString(R.string.Next)));
        home.back();
        // The wait on SpecificTime as well as the question confirms the back step re-showed the
        // time choices, not a leftover days screen.
        screen = home.follow(s -> shows(s, s.getString(R.string.TimeBasedRuleTimeQuestion)) && shows(s, s.getString(R.string.SpecificTime)));
        // SpecificTime replaces Sunset, so the saved schedule keeps the offered hour.
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.SpecificTime))).performClick();
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationHourAndDayActivity && shows(s, s.getString(R.string.TimeBasedRuleDaysQuestion))
                && shows(s, s.getString(R.string.Next)));
        // The days are left as offered.
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof TimeDurationActivity && shows(s, s.getString(R.string.Next)));
        // No duration is set; Next on TimeDurationActivity moves on to settings.
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.Done)));
        // the row under the name's header takes the name
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // getLatestDialog is null-checked first, as no dialog may have been shown yet when the
        // condition first runs.
        home.follow(s -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && SmartHome.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class) != null);
        SmartHome.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("Morning coffee");
        tap(screen, screen.getString(R.string.save));
        home.follow(s -> shows(s, "Morning coffee"));
        // an icon, the first of the slider's (a new rule has none)
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        tap(screen, screen.getString(R.string.Done));

        // The wait holds for both the main screen and a stored schedule naming Morning coffee, so
        // the asserts below read a value already written.
        main = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.HomeRules)) != null
                && SmartHome.redis("GET", "schedule").contains("\"Morning coffee\""));
        // matches needs the whole string to fit, so the pattern opens and closes with .*; between
        // them the name, active true and a relay key must appear in that order.
        assertTrue(SmartHome.redis("GET", "schedule").matches(".*\"name\":\"Morning coffee\".*\"active\":true.*\"relay\".*"));
        // The stored value must hold no trigger key; on failure the assert message is that value
        // itself.
        assertFalse(SmartHome.redis("GET", "schedule"), SmartHome.redis("GET", "schedule").contains("\"trigger\""));
        home.homePage(main, main.getString(R.string.HomeRules), "Morning coffee");
        SmartHome.clickable(SmartHome.tile(main, "Morning coffee")).performClick();
        screen = home.follow(s -> s instanceof AutomationMainTestActionsActivity && shows(s, s.getString(R.string.Active)));
        // The Active row's CompoundButton is found inside its tile and clicked, toggling a
        // schedule that is active.
        SmartHome.first(SmartHome.tile(screen, screen.getString(R.string.Active)), CompoundButton.class).performClick();
        // The wait ends only once the stored schedule reads active false, so the click has reached
        // the engine before the assert.
        home.follow(s -> SmartHome.redis("GET", "schedule").contains("\"active\":false"));
        assertTrue(SmartHome.redis("GET", "schedule").contains("\"active\":false"));

        // Settings is opened from the rule screen still held in screen.
        Taps.find(screen, screen.getString(R.string.Settings)).performClick();
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.RemoveRule)));
        // the row's button, then the confirmation's
        Taps.find(screen, screen.getString(R.string.RemoveRule)).performClick();
        // Cancel is waited for because RemoveRule's text is already in sight on the row, while
        // Cancel belongs to the confirmation.
        home.follow(s -> shows(s, s.getString(R.string.Cancel)));
        tap(screen, screen.getString(R.string.RemoveRule));
        // Removal must both bring the main screen back and leave the stored schedule as exactly
        // "[]".
        home.follow(s -> s instanceof MainNavigationActivity && "[]".equals(SmartHome.redis("GET", "schedule")));
        assertEquals("[]", SmartHome.redis("GET", "schedule"));
    }
}
