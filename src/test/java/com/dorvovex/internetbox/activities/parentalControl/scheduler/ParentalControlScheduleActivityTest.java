/*
 * Plans a device's internet time on the parental control schedule screen. It pairs, adds a device
 * to the box under a random name and MAC, opens it from the parental control list, switches
 * control on and picks the weekday plan. It then opens the daily limit screen, turns the limit on
 * and backs out. The schedule screen's controller is kept so it can be brought back after the
 * limit screen closes. The limit result is delivered to it by hand, and the test waits for the
 * limit row to stop reading off.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.activities.parentalControl.list.ParentalControlListActivity;
import com.dorvovex.internetbox.activities.parentalControl.timelimit.ParentalControlTimeLimitActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Parental control of a device on the box stand-in's network (stubs/box/up.sh): its internet time
 * planned day by day, with a daily surf time limit.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalControlScheduleActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void aDevicesInternetTimeIsPlannedByWeekdayWithADailyLimit() throws Exception {
        Taps.pair(screens);
        // A random suffix means the list tap matches only this run's device, not one left on the
        // box earlier.
        String device = "Tablet " + UUID.randomUUID().toString().substring(0, 6);
        // "02" plus ten hex digits makes twelve; upper-cased, the regex puts a colon after each
        // pair except the last, e.g. 02ab12cd34ef becomes 02:AB:12:CD:34:EF.
        String mac = ("02" + UUID.randomUUID().toString().replace("-", "").substring(0, 10)).toUpperCase().replaceAll("(..)(?!$)", "$1:");
        Screens.stand("http://internetbox.home/stub/device", "{\"PhysAddress\":\"" + mac + "\",\"Name\":\"" + device + "\"}");

        NavigationController.getInstance().handleClick(NavigationID.PARENTAL_CONTROL);
        Activity list = screens.follow(s -> s instanceof ParentalControlListActivity && shows(s, device));
        tap(list, device);
        Activity schedule = screens.follow(s -> s instanceof ParentalControlScheduleActivity && s.findViewById(R.id.toggle_switch) != null);
        // Kept now, because screens.current moves on to the limit screen once that opens.
        ActivityController<? extends Activity> scheduleScreen = screens.current;
        settle();
        // The toggle is looked up inside the parental control row, so it is that row's switch that
        // is clicked.
        schedule.findViewById(R.id.parental_control_switch).findViewById(R.id.toggle_switch).performClick();
        screens.follow(s -> s.findViewById(R.id.visibility_group).getVisibility() == View.VISIBLE);
        tap(schedule, schedule.getString(R.string.ParentalControlWeekday));
        // Waits out the reload after the weekday tap before checking the radio button.
        settle();
        assertTrue(((RadioButton) schedule.findViewById(R.id.radio_weekday)).isChecked());

        tap(schedule, schedule.getString(R.string.DailySurfTimeLimit));
        Activity limit = screens.follow(s -> s instanceof ParentalControlTimeLimitActivity);
        limit.findViewById(R.id.toggle_time_limit_switch).findViewById(R.id.toggle_switch).performClick();
        screens.follow(s -> s.findViewById(R.id.time_picker).getVisibility() == View.VISIBLE);
        // Backing out of the limit screen; the wait on isFinishing makes sure it is closing before
        // the schedule screen is brought back.
        limit.onBackPressed();
        screens.follow(Activity::isFinishing);
        Taps.back(screens, scheduleScreen);
        // Robolectric's receiveResult calls the schedule activity's onActivityResult with
        // RESULT_OK, as if the limit screen had returned it.
        shadowOf(schedule).receiveResult(new Intent(schedule, ParentalControlTimeLimitActivity.class), Activity.RESULT_OK, null);
        TextView limitState = schedule.findViewById(R.id.daily_surf_time_limit).findViewById(R.id.list_item_state);
        // The state text is read from the row's own list_item_state view; any text other than off
        // passes.
        screens.follow(s -> !limitState.getText().toString().equals(s.getString(R.string.off)));

        assertNotEquals(schedule.getString(R.string.off), limitState.getText().toString());
    }

    /** The screen's loading done (its "please wait" gone once the box has answered), as a user's next tap comes. */
    private void settle() throws Exception {
        // The 2 s floor keeps settle from passing before "please wait" has even appeared; after
        // that, it also waits for that text to be gone.
        long settled = System.currentTimeMillis() + 2000;
        screens.follow(s -> System.currentTimeMillis() > settled && !shows(s, s.getString(R.string.PleaseWait)));
    }
}
