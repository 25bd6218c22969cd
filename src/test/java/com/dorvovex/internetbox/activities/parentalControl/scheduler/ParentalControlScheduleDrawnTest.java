package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertArrayEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.views.BaseScheduleView;

import java.util.Arrays;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * A device's internet time drawn on the schedule ring twice in a row (the night, then the half-hour at noon), on the
 * box stand-in's network (stubs/box/up.sh): both stay on the ring and the box holds both.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlScheduleDrawnTest {

    private final Screens screens = new Screens();

    @Test
    public void twoDrawnTimesStayOnTheRingAndOnTheBox() throws Exception {
        Taps.pair(screens);
        String device = "Laptop " + UUID.randomUUID().toString().substring(0, 6);
        String mac = ("02" + UUID.randomUUID().toString().replace("-", "").substring(0, 10)).toUpperCase().replaceAll("(..)(?!$)", "$1:");
        Screens.stand("http://internetbox.home/stub/device", "{\"PhysAddress\":\"" + mac + "\",\"Name\":\"" + device + "\"}");
        NavigationController.getInstance().handleClick(NavigationID.PARENTAL_CONTROL);
        tap(screens.follow(s -> s instanceof ParentalControlListActivity && shows(s, device)), device);
        Activity schedule = screens.follow(s -> s instanceof ParentalControlScheduleActivity && s.findViewById(R.id.toggle_switch) != null);
        settle();
        schedule.findViewById(R.id.parental_control_switch).findViewById(R.id.toggle_switch).performClick();
        screens.follow(s -> s.findViewById(R.id.visibility_group).getVisibility() == View.VISIBLE);
        settle();
        String key = schedule.getIntent().getStringExtra("DEVICE_ID");
        BaseScheduleView ring = schedule.findViewById(R.id.schedule_scheduler);
        boolean[] drawn = ring.getSelectedSchedule();

        // 20:00 to 7:00 (half-hours 40 to 13), saved, then 12:00 (half-hour 24)
        drag(ring, 40, 13);
        for (int block = 40; block != 14; block = (block + 1) % 48) {
            drawn[block] = !drawn[block];
        }
        screens.follow(s -> Arrays.equals(drawn, boxDay(key)));
        settle();
        drag(ring, 24, 24);
        drawn[24] = !drawn[24];
        screens.follow(s -> Arrays.equals(drawn, boxDay(key)));

        assertArrayEquals(drawn, ring.getSelectedSchedule());
        assertArrayEquals(drawn, boxDay(key));
    }

    /** What the box holds for the device on Monday (the week tab sets every day alike). */
    private static boolean[] boxDay(String key) {
        return Taps.await(NPClientRetrofitAPIHelper.getParentalControlSchedule()).toWLANScheduleStates().get(key).getScheduleForDay(ScheduleDay.MONDAY);
    }

    /** A finger drawn along the ring from one half-hour to another, clockwise from the top, 7.5 degrees each. */
    private static void drag(BaseScheduleView ring, int from, int to) {
        float centerX = ReflectionHelpers.getField(ring, "circleCenterX");
        float centerY = ReflectionHelpers.getField(ring, "circleCenterY");
        float radius = (float) ReflectionHelpers.getField(ring, "diameter") / 2;
        long down = SystemClock.uptimeMillis();
        for (int block = from, action = MotionEvent.ACTION_DOWN; ; block = (block + 1) % 48, action = MotionEvent.ACTION_MOVE) {
            double angle = Math.toRadians((block + 0.5) * 7.5 - 90);
            float x = (float) (centerX + radius * Math.cos(angle));
            float y = (float) (centerY + radius * Math.sin(angle));
            ring.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
            if (block == to) {
                ring.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
    }

    /** The screen's loading done (its "please wait" gone once the box has answered), as a user's next tap comes. */
    private void settle() throws Exception {
        long settled = System.currentTimeMillis() + 2000;
        screens.follow(s -> System.currentTimeMillis() > settled && !shows(s, s.getString(R.string.PleaseWait)));
    }
}
