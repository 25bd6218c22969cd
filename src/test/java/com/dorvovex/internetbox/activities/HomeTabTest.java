package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.custom_views.LiveSimpleRowItemView;
import com.dorvovex.internetbox.views.liveview.LiveViewItemId;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Home tab against the seeded home (stubs/engine/home.redis): each device under its room, and a
 * switch tapped on its tile switches as the device reports back through the engine; the Live tab's
 * home card then names it among the devices turned on, or no longer does.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the whole seeded home, each tile under its room
@Config(qualifiers = "h1600dp")
public class HomeTabTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theHomeTabListsTheDevicesByRoomAndASwitchSwitchesAsTheDeviceReports() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        HAEngineController engine = IBAppHolder.getHAEngineController();
        Set<String> roomNames = new HashSet<>();
        for (Room room : engine.getRooms().values()) {
            roomNames.add(DeviceRoomUtils.getTranslatedName(room));
        }
        RecyclerView grid = (RecyclerView) SmartHome.tile(screen, "Coffee machine").getParent();
        int shown = 0;
        for (Device device : engine.getAddedDevices().values()) {
            if (DeviceUtils.isDeviceVisible(device)) {
                assertEquals(device.getName(), DeviceRoomUtils.getTranslatedName(device), roomAbove(grid, device.getName(), roomNames));
                shown++;
            }
        }
        // the seeded switch, bulb, sensor, Sonos and camera
        assertTrue(shown >= 4);

        Device coffeeMachine = engine.getAddedDevices().get("201-1");
        boolean wasOn = coffeeMachine.isOn();
        // the tile is tapped once laid out and at rest; a tap that a tile rebound under the finger missed (the device
        // not toggled: it toggles as the engine reports back) is tapped again, as a user would
        home.tapTile("Coffee machine", s -> coffeeMachine.isOn() != wasOn);
        String reported = wasOn ? "off" : "on";
        home.follow(s -> reported.equals(home.reports.get("device:201-1:state:relay")));
        assertEquals("the device's report (the tile's device on: " + coffeeMachine.isOn() + ")", reported, home.reports.get("device:201-1:state:relay"));
        assertEquals(!wasOn, coffeeMachine.isOn());

        screen.findViewById(R.id.action_favorite).performClick();
        home.follow(s -> turnedOnCard(s) != null && turnedOnCard(s).contains("Coffee machine") == !wasOn);
        assertEquals(!wasOn, turnedOnCard(screen).contains("Coffee machine"));
    }

    /** The name of the room whose header is the nearest above the tile showing this name. */
    private static String roomAbove(RecyclerView grid, String name, Set<String> roomNames) {
        String room = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (SmartHome.find(row, name) != null) {
                return room;
            }
            if (row instanceof ViewGroup && firstText(row) != null && roomNames.contains(firstText(row))) {
                room = firstText(row);
            }
        }
        return null;
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The texts of the Live tab's card of the devices turned on, when it is in sight. */
    private static String turnedOnCard(Activity screen) {
        View card = card(screen.getWindow().getDecorView());
        return card != null && SmartHome.inSight(card) ? texts(card, new StringBuilder()).toString() : null;
    }

    private static View card(View view) {
        if (view instanceof LiveSimpleRowItemView && ((LiveSimpleRowItemView) view).getItemId() == LiveViewItemId.DEVICES_TURNED_ON) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = card(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }
}
