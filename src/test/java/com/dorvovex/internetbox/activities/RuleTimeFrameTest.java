package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A sensor rule's custom time frame (the hall motion sensor's movement runs Evening from 18:30 to 23:15): the
 * upper picker's time is its start, the lower's its end, and the engine keeps them so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RuleTimeFrameTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aCustomTimeFrameIsSavedAsTyped() throws Exception {
        Activity screen = home.sensorRuleRunningEvening(R.string.CustomTimeFrame);
        tap(screen, screen.getString(R.string.CustomTimeFrame));
        // once the list has rebound the row to the custom frame's first times
        home.follow(s -> pickers(s).size() == 2 && !SmartHome.first(s.getWindow().getDecorView(), RecyclerView.class).hasPendingAdapterUpdates());
        // the upper picker 18:30, the lower 23:15
        pickers(screen).get(0).setHour(18);
        pickers(screen).get(0).setMinute(30);
        pickers(screen).get(1).setHour(23);
        pickers(screen).get(1).setMinute(15);
        // on any day, at any brightness
        home.choose(screen, null, AutomationHourAndDayActivity.class);
        home.choose(screen, null, AutomationBrightnessTriggerActivity.class);
        String rule = home.saveRuleAtAnyBrightness("Evening on motion");
        assertTrue(rule, rule.contains("{\"schedule\":{\"time\":[\"18:30\",\"23:15\"],\"days\":null}}"));
    }

    /** The time pickers shown, from the top down. */
    private static List<TimePicker> pickers(Activity screen) {
        List<TimePicker> pickers = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), pickers);
        pickers.sort(Comparator.comparingInt(picker -> {
            int[] at = new int[2];
            picker.getLocationInWindow(at);
            return at[1];
        }));
        return pickers;
    }

    private static void collect(View view, List<TimePicker> pickers) {
        if (view.isShown() && view instanceof TimePicker) {
            pickers.add((TimePicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), pickers);
        }
    }
}
