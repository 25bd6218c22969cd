/*
 * Builds a scene through the wizard: the coffee machine is picked and Switch off applied, then the
 * settings screen is used. There, Done is tried with no name, a name is typed in a dialog and an
 * icon picked before Done again. Back on the main screen, the scenes page is opened again and the
 * new tile is tapped. The relay report of 201-1 decides the result. field digs the dialog's text
 * box out of its view tree.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectedDeviceActionsActivity;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A scene made on the Home tab's scenes page (the coffee machine switched off; an empty name refused),
 * then activated from its tile: the engine stand-in runs its device command and the device reports back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SceneTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSceneMadeInTheWizardRunsFromItsTile() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        home.homePage(main, main.getString(R.string.HomeScenes), main.getString(R.string.CreateNewScene));
        // the row's button
        Taps.find(main, main.getString(R.string.CreateNewScene)).performClick();
        // Unlike the rule wizard, a new scene starts straight at the device picker, with no rule
        // type to choose.
        Activity screen = home.follow(s -> s instanceof AutomationAddRemoveDevicesActivity && shows(s, "Coffee machine"));
        home.tapTile("Coffee machine", s -> MainCoordinator.currentCoordinator().getSelectedDevicesIds().contains("201-1"));
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, "Coffee machine"));
        tap(screen, "Coffee machine");
        screen = home.follow(s -> s instanceof SelectedDeviceActionsActivity && shows(s, s.getString(R.string.ActionSwitchOff)));
        tap(screen, screen.getString(R.string.ActionSwitchOff));
        home.follow(s -> shows(s, s.getString(R.string.RuleActionApply)));
        tap(screen, screen.getString(R.string.RuleActionApply));
        // After Apply, the condition waits for the test-actions screen to list the chosen action,
        // Switch off, before Next is tapped.
        screen = home.follow(s -> s instanceof AutomationTestActionsActivity && shows(s, s.getString(R.string.ActionSwitchOff)));
        tap(screen, screen.getString(R.string.Next));
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.Done)));

        // Done is tapped before any name is set, so the Empty_name notice must show; OK dismisses
        // it and screen stays the settings activity used below.
        tap(screen, screen.getString(R.string.Done));
        home.follow(s -> shows(s, s.getString(R.string.Empty_name)));
        assertTrue("an empty name is refused", shows(screen, screen.getString(R.string.Empty_name)));
        tap(screen, screen.getString(R.string.OK));
        // the row under the name's header takes the name
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The wait needs both a showing dialog and an EditText in it, since field returns null
        // until the dialog's tree holds one.
        home.follow(s -> ShadowDialog.getLatestDialog().isShowing() && field(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText("Coffee off");
        tap(screen, screen.getString(R.string.save));
        // The typed name appearing on the settings screen shows that save has taken it.
        home.follow(s -> shows(s, "Coffee off"));
        // an icon, the first of the slider's
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        tap(screen, screen.getString(R.string.Done));

        // The main screen found here replaces the one opened at the start for the rest of the
        // test, as the earlier one may be gone.
        main = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.HomeScenes)) != null);
        home.homePage(main, main.getString(R.string.HomeScenes), "Coffee off");
        // a tap away from the options corner (top right), which opens the scene instead
        home.tapTile("Coffee off", 0.2f, s -> "off".equals(home.reports.get("device:201-1:state:relay")));
        assertEquals("off", home.reports.get("device:201-1:state:relay"));
    }

    /**
     * Searches depth-first, children before the view itself: the first EditText met in child order
     * wins. A view that is itself an EditText is returned only when no child yields one, and null
     * means none in the tree.
     */
    private static EditText field(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof EditText ? (EditText) view : null;
    }
}
