package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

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

        View home = main.findViewById(R.id.action_home);
        int[] at = new int[2];
        home.getLocationInWindow(at);
        float x = at[0] + home.getWidth() / 2f;
        float y = at[1] + home.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));

        long end = System.currentTimeMillis() + 10_000;
        screens.follow(s -> main.isHomeTabSelected() || System.currentTimeMillis() > end);
        assertTrue("the Home tab open after a touch at its centre, " + x + "," + y, main.isHomeTabSelected());
    }
}
