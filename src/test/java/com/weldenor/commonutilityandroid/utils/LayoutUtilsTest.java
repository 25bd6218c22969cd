/*
 * Checks that LayoutUtils.forceMeasure gives a view its measured size from fixed pixel layout
 * params.
 */
package com.weldenor.commonutilityandroid.utils;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutUtilsTest {

    @Test
    public void aLayoutOfAPixelSizeIsMeasuredToThatSize() {
        FrameLayout layout = new FrameLayout(RuntimeEnvironment.getApplication());
        layout.setLayoutParams(new ViewGroup.LayoutParams(200, 300));
        LayoutUtils.forceMeasure(layout);
        // Comparing one string reports both sizes on failure; 200 and 300 are pixels, not dp.
        assertEquals("200 x 300", layout.getMeasuredWidth() + " x " + layout.getMeasuredHeight());
    }
}
