package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.RearrangeDeviceActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Rooms on the arrange screen opened from the Home tab: one renamed and one moved up, saved with Done;
 * the Home tab then shows the rooms in the new order under the new name, as the engine holds them.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the whole seeded home, its rooms in sight after the arrange tile
@Config(qualifiers = "h1600dp")
public class RoomsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aRoomRenamedAndOneMovedUpAreSavedAndShownSo() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        // the arrange tile comes last, below the devices' tiles: the grid is scrolled to it as a finger does
        SmartHome.scrollHomeGridToEnd(screen, "Coffee machine");
        screen = home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.ArrangeDevicesAndRooms)) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.ArrangeDevicesAndRooms)).performClick();
        Activity arrange = home.follow(s -> s instanceof RearrangeDeviceActivity && headers(s).size() >= 2);
        List<EditText> headers = headers(arrange);
        List<String> expected = new ArrayList<>();
        for (EditText header : headers) {
            expected.add(header.getText().toString());
        }

        String renamed = "Lounge " + System.currentTimeMillis() % 10000;
        headers.get(0).setText(renamed);
        expected.set(0, renamed);
        View lastHeader = (View) headers.get(headers.size() - 1).getParent();
        lastHeader.findViewById(R.id.arrow_up).performClick();
        Collections.swap(expected, expected.size() - 2, expected.size() - 1);
        SmartHome.find(arrange.getWindow().getDecorView(), arrange.getString(R.string.Done)).performClick();

        screen = home.follow(s -> s instanceof MainNavigationActivity && roomsShown(s, expected).equals(expected));
        assertEquals(expected, roomsShown(screen, expected));
    }

    /** The room name fields of the arrange screen, top to bottom. */
    private static List<EditText> headers(Activity screen) {
        List<EditText> headers = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), headers);
        return headers;
    }

    private static void collect(View view, List<EditText> headers) {
        if (view instanceof EditText && view.getId() == R.id.view_home_grid_header_title) {
            headers.add((EditText) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), headers);
        }
    }

    /** The Home tab's room headers that carry one of these names, top to bottom. */
    private static List<String> roomsShown(Activity screen, List<String> names) {
        List<String> shown = new ArrayList<>();
        View tile = SmartHome.tile(screen, "Coffee machine");
        RecyclerView grid = tile == null ? null : (RecyclerView) tile.getParent();
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            for (String name : names) {
                TextView header = SmartHome.find(grid.getChildAt(i), name);
                if (header != null) {
                    shown.add(name);
                }
            }
        }
        return shown;
    }
}
