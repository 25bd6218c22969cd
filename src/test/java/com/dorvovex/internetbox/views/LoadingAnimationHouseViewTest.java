package com.dorvovex.internetbox.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The loading screen shown while a screen's data loads (the Home and Live tabs'): shown, faded out once loaded,
 * and shown again when the data loads anew, also before its fade-out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingAnimationHouseViewTest {

    @Test
    public void theLoadingScreenShownAgainAfterItFadedOutIsSeen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingAnimationHouseView loading = new LoadingAnimationHouseView(screen);
        loading.setVisibility(View.GONE);
        screen.setContentView(loading);

        loading.updateVisibility(true, View.GONE);
        loading.updateVisibility(false, View.GONE);
        // its least time shown, then its fade-out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, loading.getVisibility());

        loading.updateVisibility(true, View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(1f, loading.getAlpha(), 0f);
    }

    @Test
    public void theLoadingScreenShownAgainBeforeItsFadeOutStaysSeen() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingAnimationHouseView loading = new LoadingAnimationHouseView(screen);
        loading.setVisibility(View.GONE);
        screen.setContentView(loading);

        loading.updateVisibility(true, View.GONE);
        loading.updateVisibility(false, View.GONE);
        // the data loads anew within the least time shown, while the fade-out waits
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        loading.updateVisibility(true, View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("the loading screen shown again before its fade-out", View.VISIBLE, loading.getVisibility());
        assertEquals(1f, loading.getAlpha(), 0f);
    }
}
