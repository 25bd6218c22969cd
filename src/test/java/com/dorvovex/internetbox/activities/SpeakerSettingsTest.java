/*
 * Renames the seeded speaker end to end: open its control screen, then its settings, accept the
 * terms dialog, type the name and press Done, then wait until the engine controller's device 204-1
 * holds that name. Each step waits through home.follow for the view or screen it needs next,
 * because screens arrive asynchronously.
 */
package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.SmartHome.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seeded Sonos speaker's settings, opened from its control screen: a new name is saved to the
 * engine, as any device's is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SpeakerSettingsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSpeakersNewNameCanBeSaved() throws Exception {
        String name = "Kitchen speaker";
        Activity control = home.openDevice(home.pairAndOpenHome("Living room speaker"), "Living room speaker");
        home.follow(s -> s.findViewById(R.id.secondLayerSettingsButton) != null);
        control.findViewById(R.id.secondLayerSettingsButton).performClick();
        // Waiting for the lock row as well as the activity class makes sure the settings list is
        // filled before the dialog and the field are used.
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && row(s, R.string.TileLock) != null);
        // the speaker's terms, which its settings ask for first
        home.follow(s -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Agree is searched in the dialog's own decor view, because the dialog draws in a window
        // apart from the activity's.
        SmartHome.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.Agree)).performClick();

        EditText nameField = settings.findViewById(R.id.list_item_enter_text);
        home.follow(s -> nameField.getHeight() > 0);
        SmartHome.tap(nameField);
        // Sets the activity's current focus to whatever view the tap left focused.
        shadowOf(settings).setCurrentFocus(settings.getWindow().getDecorView().findFocus());
        nameField.setText(name);

        // Done is looked up again, since it shows only once the name is edited, and the activity
        // is taken afresh from follow.
        settings = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.Done)) != null);
        TextView done = SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done));
        assertNotNull("no Done for the new name", done);
        done.performClick();
        Device speaker = IBAppHolder.getHAEngineController().getAddedDevices().get("204-1");
        home.follow(s -> name.equals(speaker.getName()));
        assertEquals(name, speaker.getName());
    }
}
