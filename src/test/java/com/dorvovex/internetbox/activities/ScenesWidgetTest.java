package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scenes widget placed on the home screen once paired shows the home's scene, and a tap on its tile
 * activates it: the engine stand-in runs the scene's device commands and the devices report back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {HomeScreen.class, HomeScreen.OwnUpdates.class, HomeScreen.SharedBitmaps.class})
public class ScenesWidgetTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSceneTileOfTheWidgetRunsTheScene() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.pairAndOpenHome("Coffee machine");
        HomeScreen.place(app, "ScenesWidgetProvider");
        home.follow(s -> HomeScreen.row(app, R.id.widget_grid, "Evening") != null);

        HomeScreen.tap(HomeScreen.row(app, R.id.widget_grid, "Evening"));
        home.follow(s -> "on".equals(home.reports.get("device:202-1:state:on")) && "off".equals(home.reports.get("device:201-1:state:relay")));
        assertEquals("on", home.reports.get("device:202-1:state:on"));
        assertEquals("off", home.reports.get("device:201-1:state:relay"));
    }
}
