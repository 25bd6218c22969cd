package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.SmartHome.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A device's settings, opened from its control screen: a new name, an icon from the icon picker, a
 * room added for it and its tile lock are saved to the engine and its tile shows them; then the
 * device is removed and its tile goes.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the whole seeded home, the Hall motion sensor's tile in sight
@Config(qualifiers = "h1600dp")
public class DeviceSettingsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aDevicesNameIconRoomAndLockAreSavedAndTheDeviceCanBeRemoved() throws Exception {
        String name = "Hallway sensor", room = "Office " + System.currentTimeMillis() % 10000;
        Activity screen = home.pairAndOpenHome("Hall motion sensor");
        Activity settings = openSettings(screen, "Hall motion sensor");
        Device sensor = IBAppHolder.getHAEngineController().getAddedDevices().get("203-1");
        // the third icon of the picker
        String icon = AnimatedIconUtils.getAllIcons().get(2).getIconName();

        // typed into the name field, which takes the focus as a tap gives it
        EditText nameField = settings.findViewById(R.id.list_item_enter_text);
        // the finger lands on the field once it is laid out
        home.follow(s -> nameField.getHeight() > 0);
        SmartHome.tap(nameField);
        // the field has the focus, and the screen says so (Robolectric's getCurrentFocus only reports what it is told)
        shadowOf(settings).setCurrentFocus(settings.getWindow().getDecorView().findFocus());
        nameField.setText(name);
        // an icon picked in the icon picker, which its row opens
        row(settings, R.string.IconName).findViewById(R.id.icon_list).performClick();
        Activity icons = home.follow(s -> s instanceof SelectIconsActivity && ((RecyclerView) s.findViewById(R.id.icons_list)).getChildCount() > 2);
        ((RecyclerView) icons.findViewById(R.id.icons_list)).getChildAt(2).performClick();
        settings = home.follow(s -> s instanceof DeviceSettingsActivity);
        row(settings, R.string.TileLock).findViewById(R.id.toggle_switch).performClick();
        // a room of its own, added in the rooms list
        row(settings, R.string.Room).performClick();
        Activity rooms = home.follow(s -> s instanceof SelectRoomsActivity && row(s, R.string.DeviceSettingsAddNewRoom) != null);
        row(rooms, R.string.DeviceSettingsAddNewRoom).performClick();
        home.follow(s -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog nameDialog = ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.dialog_edit_text)).setText(room);
        SmartHome.find(nameDialog.getWindow().getDecorView(), rooms.getString(R.string.save)).performClick();
        // the new room is in the list, and the app has read it back from the engine
        home.follow(s -> IBAppHolder.getHAEngineController().getRooms().values().stream().anyMatch(r -> room.equals(r.getName())));
        home.back();
        settings = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), room) != null);
        assertTrue(SmartHome.find(settings.getWindow().getDecorView(), room) != null);
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();

        // the settings the engine now holds, read back by the app, on the Home tab
        home.follow(s -> s instanceof DeviceControlActivity);
        home.back();
        screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.tile(s, name) != null
                && room.equals(DeviceRoomUtils.getTranslatedName(sensor)) && sensor.isLocked() && icon.equals(sensor.getIcon())
                && SmartHome.tile(s, name).findViewById(R.id.view_home_grid_device_lock).getVisibility() == View.VISIBLE);
        View tile = SmartHome.tile(screen, name);
        assertEquals(View.VISIBLE, tile.findViewById(R.id.view_home_grid_device_lock).getVisibility());
        assertEquals(room, DeviceRoomUtils.getTranslatedName(sensor));
        assertEquals(icon, sensor.getIcon());

        settings = openSettings(screen, name);
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.RemoveDevice)).performClick();
        home.follow(s -> ShadowDialog.getLatestDialog() != null && SmartHome.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), s.getString(R.string.RemoveDevice)) != null);
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), settings.getString(R.string.RemoveDevice)).performClick();
        screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.tile(s, name) == null
                && IBAppHolder.getHAEngineController().getAddedDevices().get("203-1") == null);
        assertNull(SmartHome.tile(screen, name));
        assertNull(IBAppHolder.getHAEngineController().getAddedDevices().get("203-1"));
    }

    private Activity openSettings(Activity home, String device) throws Exception {
        Activity control = this.home.openDevice(home, device);
        this.home.follow(s -> s.findViewById(R.id.secondLayerSettingsButton) != null);
        control.findViewById(R.id.secondLayerSettingsButton).performClick();
        return this.home.follow(s -> s instanceof DeviceSettingsActivity && row(s, R.string.TileLock) != null);
    }

    /** The button (a view taking clicks) that shows this text. */
    private static View button(View view, String text) {
        if (view.isClickable() && view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View button = button(((ViewGroup) view).getChildAt(i), text);
            if (button != null) {
                return button;
            }
        }
        return null;
    }
}
