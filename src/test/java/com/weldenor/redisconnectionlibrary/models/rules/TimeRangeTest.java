/*
 * Checks that a sensor rule's time range starts out covering the whole day and becomes a bounded
 * range once its start and end are set.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeRangeTest {

    @Test
    public void sensorRuleTimeIsWholeDayUntilARangeIsSet() {
        TimeRange range = TimeRange.createWholeDaySensorRuleTime();
        assertTrue(range.isWholeDay());

        range.setTimeFromAsString("08:30");
        range.setTimeToAsString("17:05");

        assertFalse(range.isWholeDay());
        // Both ends come back as they were set, joined by a spaced dash.
        assertEquals("08:30 - 17:05", range.toRangeString());
    }
}
