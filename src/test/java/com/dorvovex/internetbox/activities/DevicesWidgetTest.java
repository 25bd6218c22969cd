package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.AbsListView;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The devices widget placed on the home screen once paired: its settings button opens the favourites
 * screen, the device picked there leads the widget's tiles, and a tap on its tile switches it (the
 * engine stand-in runs the command and the device reports back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {HomeScreen.class, HomeScreen.OwnUpdates.class, HomeScreen.SharedBitmaps.class})
public class DevicesWidgetTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aFavouriteLeadsTheWidgetAndItsTileSwitchesTheDevice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.pairAndOpenHome("Coffee machine");
        HomeScreen.place(app, "CustomAppWidgetProvider");
        home.follow(s -> HomeScreen.row(app, R.id.widget_grid, "Coffee machine") != null);
        assertNotEquals("the tiles come by room", 0, position(app, "Coffee machine"));

        HomeScreen.widgets(app, 2000).get(0).findViewById(R.id.settings_button).performClick();
        Activity favourites = home.follow(s -> s instanceof WidgetFavouritesAddRemoveDevicesActivity
                && SmartHome.tile(s, "Coffee machine") != null && SmartHome.tile(s, "Coffee machine").getHeight() > 0);
        // a tap that the grid's rebinding missed is tapped again, as a user would
        for (int taps = 0; taps < 3 && !picked(favourites); taps++) {
            SmartHome.tap(SmartHome.tile(favourites, "Coffee machine"));
            long end = System.currentTimeMillis() + 5_000;
            home.follow(s -> picked(favourites) || System.currentTimeMillis() > end);
        }
        Taps.tap(favourites, favourites.getString(R.string.Done));
        home.follow(s -> position(app, "Coffee machine") == 0);
        assertEquals(0, position(app, "Coffee machine"));

        HomeScreen.tap(HomeScreen.row(app, R.id.widget_grid, "Coffee machine"));
        home.follow(s -> "off".equals(home.reports.get("device:201-1:state:relay")));
        assertEquals("off", home.reports.get("device:201-1:state:relay"));
    }

    private static boolean picked(Activity favourites) {
        return ReflectionHelpers.<List<String>>getField(favourites, "selectedDevicesIds").contains("201-1");
    }

    private static int position(Application app, String name) {
        View row = HomeScreen.row(app, R.id.widget_grid, name);
        return row == null ? -1 : ((AbsListView) row.getParent()).getPositionForView(row);
    }
}
