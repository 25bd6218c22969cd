/*
 * Drives the phone's name setting through real screens. Pairing opens the main screen, and the
 * Support tab's list is scrolled to its last item to reach the name entry. The editor is tried
 * twice: an empty name must bring up the invalid-name message, then a random name must close the
 * editor once saved and show in the names list after going back. Each step waits with
 * screens.follow until the shown screen meets its condition.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The phone's name in the home (kept on the box's home engine, stubs/engine/up.sh), from the Support
 * tab's settings: an empty name is refused, a new one is saved and shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FriendlyNameActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void anEmptyNameIsRefusedAndANewOneSavedAndShown() throws Exception {
        Activity main = Taps.pair(screens);
        main.findViewById(R.id.action_support).performClick();
        screens.follow(s -> shows(s, s.getString(R.string.HomeAppSupport)));
        View list = Taps.find(main, main.getString(R.string.HomeAppSupport));
        // Climbs from the Support heading to its enclosing RecyclerView, which is then scrolled to
        // its last item so the name entry gets bound and can be tapped.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        screens.follow(s -> shows(s, s.getString(R.string.FriendlyNameTitle)));
        tap(main, main.getString(R.string.FriendlyNameTitle));
        Activity names = screens.follow(s -> s instanceof FriendlyNameActivity);
        // The names screen's controller is kept so Taps.back can return to that screen after the
        // editor finishes.
        ActivityController<? extends Activity> namesScreen = screens.current;
        names.findViewById(R.id.name_item).performClick();
        // Waits until the field holds the current name, so it is cleared only after that name has
        // been filled in.
        Activity edit = screens.follow(s -> s instanceof FriendlyNameEditActivity && ((EditText) s.findViewById(R.id.list_item_edit_text)).length() > 0);

        EditText name = edit.findViewById(R.id.list_item_edit_text);
        name.setText("");
        shadowOf(edit).clickMenuItem(R.id.item_right);
        screens.follow(s -> shows(s, s.getString(R.string.FriendlyNameInvalid)));
        tap(edit, edit.getString(R.string.OK));
        // A random suffix keeps the new name different from any name earlier runs left on the
        // engine.
        String renamed = "Lena " + UUID.randomUUID().toString().substring(0, 6);
        name.setText(renamed);
        shadowOf(edit).clickMenuItem(R.id.item_right);
        screens.follow(Activity::isFinishing);
        assertTrue("saved on the engine, the editor closes", edit.isFinishing());
        Taps.back(screens, namesScreen);
        screens.follow(s -> shows(s, renamed));

        assertTrue(shows(names, renamed));
    }
}
