/*
 * Takes one contact through the box's address book: pair via Taps, open the Phone tab's contacts
 * page, add, view, edit and delete it. Each change of screen is awaited with screens.follow. A
 * finished screen does not bring back the one below by itself, so Taps.back stops and restarts the
 * saved controller, mainScreen or viewScreen.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dorvovex.internetbox.R;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The box's address book from the Phone tab, on the box stand-in (stubs/box/up.sh): a contact is
 * added (not without a name), edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class StargateContactEditActivityTest {

    private final Screens screens = new Screens();
    /**
     * Six characters of a random UUID make the last name differ per run, so shows() finds this
     * contact and not one left from an earlier run.
     */
    private final String name = "Muster" + UUID.randomUUID().toString().substring(0, 6);

    @Test
    public void aContactIsAddedEditedAndDeletedAndNeedsANameAndNumber() throws Exception {
        Activity main = Taps.pair(screens);
        ActivityController<? extends Activity> mainScreen = screens.current;
        Taps.phonePage(screens, main, 1);
        screens.follow(s -> shows(s, main.getString(R.string.AddContact)));
        tap(main, main.getString(R.string.AddContact));
        Activity edit = screens.follow(s -> s instanceof StargateContactEditActivity);

        ((EditText) edit.findViewById(R.id.contact_number)).setText("0791112233");
        // A number alone must be refused: saving brings up the requirements message, which is
        // dismissed with OK before the names are filled in.
        shadowOf(edit).clickMenuItem(R.id.item_right);
        screens.follow(s -> shows(s, s.getString(R.string.ContactRequirements)));
        tap(edit, edit.getString(R.string.OK));
        ((EditText) edit.findViewById(R.id.contact_first_name)).setText("Anna");
        ((EditText) edit.findViewById(R.id.contact_last_name)).setText(name);
        shadowOf(edit).clickMenuItem(R.id.item_right);
        // Saving finishes the edit screen; the list below it is then brought back by hand.
        screens.follow(Activity::isFinishing);
        Taps.back(screens, mainScreen);
        screens.follow(s -> shows(s, "Anna " + name));

        tap(main, "Anna " + name);
        Activity view = screens.follow(s -> s instanceof StargateContactViewActivity && shows(s, "Anna " + name));
        ActivityController<? extends Activity> viewScreen = screens.current;
        shadowOf(view).clickMenuItem(R.id.item_right);
        // The edit screen is taken only once the loaded contact has filled its first-name field.
        edit = screens.follow(s -> s instanceof StargateContactEditActivity && ((EditText) s.findViewById(R.id.contact_first_name)).length() > 0);
        ((EditText) edit.findViewById(R.id.contact_first_name)).setText("Anne");
        shadowOf(edit).clickMenuItem(R.id.item_right);
        screens.follow(Activity::isFinishing);
        Taps.back(screens, viewScreen);
        screens.follow(s -> shows(s, "Anne " + name));
        assertTrue(shows(view, "Anne " + name));

        tap(view, view.getString(R.string.DeleteContact));
        screens.follow(s -> shows(s, s.getString(R.string.DoYouReallyWantToDeleteContact)));
        // The same label is tapped twice: first the screen's delete button, then the confirming
        // one in the dialog, which Taps.find searches before the screen.
        tap(view, view.getString(R.string.DeleteContact));
        screens.follow(Activity::isFinishing);
        Taps.back(screens, mainScreen);
        screens.follow(s -> !shows(s, "Anne " + name));

        assertFalse(shows(main, "Anne " + name));
    }
}
