package com.weldenor.redisconnectionlibrary.models.data;

import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;

public class SunriseSunsetTimeTest {

    @Test
    public void aSunriseWhoseOffsetMomentHasPassedGivesTomorrowsOne() {
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now noon, so today's and tomorrow's 09:00 are both on their own day
        int hourNow = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - hourNow)));
        try {
            SunriseSunsetTime times = new SunriseSunsetTime();
            times.parseResponse("gateway:datetime:today:sunrise", "09:00");
            times.parseResponse("gateway:datetime:tomorrow:sunrise", "09:00");

            // two hours after sunrise: today's 11:00 has passed, tomorrow's is next
            Calendar next = times.getNextSunrise(7200, SunriseSunsetTime.NextSunriseSunsetAvailableTime.BOTH);

            assertTrue(next.after(Calendar.getInstance()));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
