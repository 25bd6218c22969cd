/*
 * Walks the rules wizard from the Home tab and then switches the resulting rule off. Each screen
 * is reached through follow with a predicate, then driven by taps, and the resulting state is read
 * back with SmartHome.redis. The test has two phases: the rule is created and its keys are
 * checked, then the rule is reopened from the rules page and set inactive. Both phases share one
 * SmartHome, so the steps must run in the order written.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationMainTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Holiday mode (presence simulation) set on the Home tab's rules page for the sofa lamp: the app writes the
 * holiday app's keys for the bulbs and switches and marks the lamp as one of its devices; the mode, back as
 * the page's row, is switched off there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HolidayModeTest {

    /**
     * Each follow waits on its predicate before the next step reads the screen that follow
     * returns.
     */
    private final SmartHome home = new SmartHome();

    @Test
    public void holidayModeIsSetForALampAndSwitchedOff() throws Exception {
        Activity main = home.pairAndOpenHome("Sofa lamp");
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        Taps.find(main, main.getString(R.string.CreateFirstRule)).performClick();
        // Matching needs both the class and the holiday text, so the tile is not looked for before
        // the wizard has drawn it.
        Activity screen = home.follow(s -> s instanceof NewRuleActivity && shows(s, s.getString(R.string.DuringMyHolidays)));
        SmartHome.clickable(SmartHome.tile(screen, screen.getString(R.string.DuringMyHolidays))).performClick();
        screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesActivity && shows(s, "Sofa lamp"));
        // The tap only counts once the coordinator's selection holds "202-1", the same id as in
        // the device:202-1:app key checked below.
        home.tapTile("Sofa lamp", s -> MainCoordinator.currentCoordinator().getSelectedDevicesIds().contains("202-1"));
        tap(screen, screen.getString(R.string.Next));
        // its name and icon as offered
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.Done)));
        tap(screen, screen.getString(R.string.Done));

        // Waiting on the main screen alone would race the writes, so the predicate also needs the
        // lamp's app key to be "1" and the switch attributes to contain "true" before the asserts
        // read them.
        main = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.HomeRules)) != null
                && "1".equals(SmartHome.redis("GET", "device:202-1:app"))
                && SmartHome.redis("GET", "app:switch:1:attributes").contains("true"));
        assertEquals("1", SmartHome.redis("GET", "device:202-1:app"));
        assertEquals("{\"active\":true}", SmartHome.redis("GET", "app:bulb:1:attributes"));
        // Done was tapped without edits, so the description holds the name and icon the settings
        // screen offered.
        assertEquals("{\"icon\":\"palmtree\",\"name\":\"Holiday mode\"}", SmartHome.redis("GET", "app:bulb:1:desc"));

        // The rules page now shows the HolidayMode row where the CreateFirstRule prompt was
        // before.
        home.homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.HolidayMode));
        SmartHome.clickable(SmartHome.tile(main, main.getString(R.string.HolidayMode))).performClick();
        screen = home.follow(s -> s instanceof AutomationMainTestActionsActivity && shows(s, s.getString(R.string.Active)));
        // The first CompoundButton inside the Active tile is its toggle; clicking it turns the
        // rule off.
        SmartHome.first(SmartHome.tile(screen, screen.getString(R.string.Active)), CompoundButton.class).performClick();
        // The wait is only on the switch key; the bulb key is asserted directly afterwards.
        home.follow(s -> SmartHome.redis("GET", "app:switch:1:attributes").contains("false"));
        assertEquals("{\"active\":false}", SmartHome.redis("GET", "app:bulb:1:attributes"));
        assertEquals("{\"active\":false}", SmartHome.redis("GET", "app:switch:1:attributes"));
    }
}
