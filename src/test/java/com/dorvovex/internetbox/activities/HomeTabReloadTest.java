package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Home tab's devices filled anew (as on every device event): the list the grid shows changes only on the main
 * thread, where the grid reads it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomeTabReloadTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theHomeTabsListChangesOnlyOnTheMainThreadWhileItIsFilledAnew() throws Exception {
        Activity screen = home.pairAndOpenHome("Coffee machine");
        RecyclerView grid = (RecyclerView) SmartHome.tile(screen, "Coffee machine").getParent();
        View devices = grid;
        while (!(devices instanceof HomeDevicesGridView)) {
            devices = (View) devices.getParent();
        }
        ((HomeDevicesGridView) devices).reloadItems();
        int notified = grid.getAdapter().getItemCount();
        // the main thread busy for a while, as with a frame's layout
        Thread.sleep(2000);
        assertEquals("the list the grid shows, while the main thread did not run", notified, grid.getAdapter().getItemCount());
    }
}
