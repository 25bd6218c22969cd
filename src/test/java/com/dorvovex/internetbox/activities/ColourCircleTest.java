package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.converter.ColorSetUtils;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The colour circles on a found Hue bulb's settings (AddHueBridgeTest's wizard): the circle tapped (through its
 * click listener, as the start tool clicks) shows another ground than the others, and the settings' tile preview
 * shows that colour's two bands (the tile's back and front colours), each time another one is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ColourCircleTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theTappedColourCircleIsToldApartAndThePreviewShowsItsBands() throws Exception {
        Activity hue = AddHueBridgeTest.openWizard(home, home.pairAndOpenHome("Coffee machine"), "Coffee machine", R.string.PhilipsHue, PhilipsHueAddActivity.class);
        hue.findViewById(R.id.next_button).performClick();
        AddHueBridgeTest.agree(home);
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && circles(s) != null && circles(s).getChildCount() > 2);
        for (int tapped : new int[]{1, 2}) {
            circles(settings).getChildAt(tapped).performClick();
            ViewGroup circles = circles(settings);
            for (int i = 0; i < circles.getChildCount(); i++) {
                if (i != tapped) {
                    assertNotEquals("circle " + i + " beside the tapped " + tapped, ground(circles.getChildAt(tapped)), ground(circles.getChildAt(i)));
                }
            }
            int colourSet = ColorSetUtils.getColorSetIndexFromColorName((String) circles.getChildAt(tapped).getTag());
            List<Integer> bands = List.of(AppHolder.getColor(ColorSetUtils.colorForBack(colourSet)), AppHolder.getColor(ColorSetUtils.colorForFront(colourSet)));
            // the preview is bound again (a new row view as the list animates the change), then shows the bands
            settings = home.follow(s -> s.findViewById(R.id.view_home_grid_device_background) != null
                    && bands.equals(bands(s.findViewById(R.id.view_home_grid_device_background))));
            View background = settings.findViewById(R.id.view_home_grid_device_background);
            assertTrue(background.isShown() && background.getHeight() > 0);
            assertEquals(bands, bands(background));
        }
    }

    /** The colours of the bands a view draws that have a size (onDraw's rectangles), top first. */
    private static List<Integer> bands(View view) {
        List<Integer> colours = new ArrayList<>();
        view.draw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (right > left && bottom > top) {
                    colours.add(paint.getColor());
                }
            }
        });
        return colours;
    }

    private static ViewGroup circles(Activity screen) {
        return SmartHome.first(screen.getWindow().getDecorView(), WidgetDeviceColorsSelector.class);
    }

    /** The colour of the circle's background as it draws now. */
    private static int ground(View circle) {
        return ((GradientDrawable) circle.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
