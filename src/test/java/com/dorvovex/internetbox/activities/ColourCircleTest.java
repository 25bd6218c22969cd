package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.PhilipsHueAddActivity;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The colour circles on a found Hue bulb's settings (AddHueBridgeTest's wizard): the circle tapped (through its
 * click listener, as the start tool clicks) shows another ground than the others, each time another one is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ColourCircleTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theTappedColourCircleIsToldApartFromTheOthers() throws Exception {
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
        }
    }

    private static ViewGroup circles(Activity screen) {
        return SmartHome.first(screen.getWindow().getDecorView(), WidgetDeviceColorsSelector.class);
    }

    /** The colour of the circle's background as it draws now. */
    private static int ground(View circle) {
        return ((GradientDrawable) circle.getBackground().getCurrent()).getColor().getDefaultColor();
    }
}
