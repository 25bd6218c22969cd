package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvovex.internetbox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's tabs are in a finger's reach: paired, a touch on the window at the Home tab's
 * centre (down and up, as a finger gives them) opens the Home tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MainTabsTouchTest {

    private final Screens screens = new Screens();

    @Test
    public void aTouchOnTheHomeTabOpensTheHomeTab() throws Exception {
        MainNavigationActivity main = (MainNavigationActivity) Taps.pair(screens);
        assertFalse("the Home tab open before the touch", main.isHomeTabSelected());

        SmartHome.tap(main.findViewById(R.id.action_home));

        long end = System.currentTimeMillis() + 10_000;
        screens.follow(s -> main.isHomeTabSelected() || System.currentTimeMillis() > end);
        assertTrue("the Home tab open after a touch at its centre", main.isHomeTabSelected());
    }
}
