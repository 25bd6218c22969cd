package com.dorvovex.internetbox.views.bottomnavigation;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A bottom tab's news dot, as the Live tab asks it before marking its news seen: a tab whose dot no news has set
 * yet shows none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BottomNavigationItemViewTest {

    @Test
    public void aTabWhoseDotNoNewsSetShowsNone() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(new BottomNavigationItemView(screen).isBlueDotBadgeShown());
    }
}
