/*
 * Pairs with the box, places the scenes widget and waits until its grid shows an Evening row. The
 * first widget view's settings button then opens the favourites screen, where the Evening tile is
 * picked and Done tapped. The kept choice is read back from AppDataManager under
 * SCENES_WIDGET_FAVOURITES.
 */
package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.appdata.PrefsKey;
import com.dorvovex.internetbox.widget.WidgetSelectFavoriteScenesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The scenes widget's settings button opens the favourite scenes screen, and the scene picked there is
 * kept as the widget's favourite once Done is pressed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {HomeScreen.class, HomeScreen.OwnUpdates.class, HomeScreen.SharedBitmaps.class})
public class ScenesWidgetFavouritesTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void thePickedSceneIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        home.pairAndOpenHome("Coffee machine");
        HomeScreen.place(app, "ScenesWidgetProvider");
        // The settings button is clicked only after the grid holds Evening, so the favourites
        // screen has that scene to offer.
        home.follow(s -> HomeScreen.row(app, R.id.widget_grid, "Evening") != null);

        HomeScreen.widgets(app, 2000).get(0).findViewById(R.id.settings_button).performClick();
        Activity favourites = home.follow(s -> s instanceof WidgetSelectFavoriteScenesActivity && SmartHome.tile(s, "Evening") != null);
        SmartHome.tile(favourites, "Evening").performClick();
        Taps.tap(favourites, favourites.getString(R.string.Done));
        // The list must equal a one-element list of that scene id exactly, so a missing, extra or
        // reordered favourite fails.
        assertEquals(List.of("1700000000000"), AppDataManager.getInstance().getWidgetFavourites(PrefsKey.SCENES_WIDGET_FAVOURITES));
    }
}
