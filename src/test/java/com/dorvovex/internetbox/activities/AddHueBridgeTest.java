package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Adding a Philips Hue bulb from the Home tab: the engine has discovered a Hue bridge and a bulb
 * (stubs/engine's seeded newdevice entries). The wizard adds the bridge, whose link button the engine
 * stand-in takes as pressed, then finds the bulb, whose settings' Done adds it; its control screen opens
 * with its palette.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddHueBridgeTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aHueBridgeIsAddedAndThenItsBulbWhoseControlScreenShowsItsPalette() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        // the found bridge shows among the Home tab's found devices under the app's name for it, not the engine's
        String bridge = screen.getString(R.string.RecognizedPhilipsHueBridgeTileName);
        screen = home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), bridge) != null || SmartHome.find(s.getWindow().getDecorView(), "Philips hue bridge") != null);
        assertNotNull(SmartHome.find(screen.getWindow().getDecorView(), bridge));
        Activity hue = openWizard(home, screen, "Coffee machine", R.string.PhilipsHue, PhilipsHueAddActivity.class);
        hue.findViewById(R.id.next_button).performClick();
        agree(home);
        Activity main = addFromSettings(home, "Hue color lamp");
        assertNotNull(IBAppHolder.getHAEngineController().findDeviceByAddress("001788FFFE0A0C13"));
        home.openDevice(main, "Hue color lamp");
        Activity control = home.follow(s -> s.findViewById(R.id.saved_colors_container) != null);
        assertNotEquals(0, ((ViewGroup) control.findViewById(R.id.saved_colors_container)).getChildCount());
    }

    /** The Home tab's add tile (its grid scrolled to the end, as a finger does), then this vendor's option. */
    static Activity openWizard(SmartHome home, Activity screen, String aTileShown, int option, Class<? extends Activity> wizard) throws Exception {
        SmartHome.scrollHomeGridToEnd(screen, aTileShown);
        screen = home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.AddNewDevice)) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.AddNewDevice)).performClick();
        Activity add = home.follow(s -> s instanceof AddNewDeviceActivity && find(s, RecyclerView.class) != null && find(s, RecyclerView.class).getChildCount() > 0);
        if (text(add, option) == null) {
            find(add, RecyclerView.class).scrollToPosition(find(add, RecyclerView.class).getAdapter().getItemCount() - 1);
            home.follow(s -> text(s, option) != null);
        }
        ((View) text(add, option).getParent()).performClick();
        return home.follow(s -> wizard.isInstance(s) && s.findViewById(R.id.next_button) != null);
    }

    /** The vendor's terms, agreed to. */
    static void agree(SmartHome home) throws Exception {
        Activity wizard = home.follow(s -> agreeButton(s) != null);
        agreeButton(wizard).performClick();
    }

    /** The found bulb's settings: Done adds it, and the app goes back to the Home tab, which shows its tile. */
    static Activity addFromSettings(SmartHome home, String bulb) throws Exception {
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && text(s, R.string.Done) != null);
        text(settings, R.string.Done).performClick();
        Activity main = home.follow(s -> s instanceof MainNavigationActivity && s.findViewById(R.id.action_home) != null
                && s.findViewById(R.id.action_home).hasOnClickListeners());
        main.findViewById(R.id.action_home).performClick();
        home.follow(s -> SmartHome.inSight(SmartHome.tile(s, bulb)));
        assertNotNull(SmartHome.tile(main, bulb));
        return main;
    }

    private static View agreeButton(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), screen.getString(R.string.Agree)) : null;
    }

    /** The first view of this type on the screen. */
    static <T extends View> T find(Activity screen, Class<T> type) {
        return find(screen.getWindow().getDecorView(), type);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View text(Activity screen, int text) {
        return SmartHome.find(screen.getWindow().getDecorView(), screen.getString(text));
    }
}
