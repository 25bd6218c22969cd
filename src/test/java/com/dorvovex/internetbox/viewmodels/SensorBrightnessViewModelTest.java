/*
 * Checks the brightness picker's labels: one for each whole percent, each number followed by a
 * space and a percent sign.
 */
package com.dorvovex.internetbox.viewmodels;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SensorBrightnessViewModelTest {

    @Test
    public void brightnessPickerOffersEveryPercentFromZeroToHundred() {
        String[] values = new SensorBrightnessViewModel().getDisplayedValues();

        // 0 to 100 inclusive makes 101 labels, and index n holds "n %".
        assertEquals(101, values.length);
        assertEquals("0 %", values[0]);
        assertEquals("100 %", values[100]);
    }
}
