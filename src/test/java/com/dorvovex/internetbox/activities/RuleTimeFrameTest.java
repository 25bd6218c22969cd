package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
        next(AutomationHourAndDayActivity.class);
        next(AutomationBrightnessTriggerActivity.class);
        screen = home.follow(s -> s instanceof AutomationBrightnessTriggerActivity && shows(s, s.getString(R.string.AnyBrightness)));
        tap(screen, screen.getString(R.string.AnyBrightness));
        next(AutomationSettingsActivity.class);
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.Done)));
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        home.follow(s -> ShadowDialog.getLatestDialog().isShowing() && name() != null);
        name().setText("Evening on motion");
        tap(screen, screen.getString(R.string.save));
        home.follow(s -> shows(s, "Evening on motion"));
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        tap(screen, screen.getString(R.string.Done));

        home.follow(s -> SmartHome.redis("GET", "device:203-1:ifttt").contains("Evening on motion"));
        String rule = SmartHome.redis("GET", "device:203-1:ifttt");
        assertTrue(rule, rule.contains("{\"schedule\":{\"time\":[\"18:30\",\"23:15\"],\"days\":null}}"));
    }

    /** Next, if the step does not move on by itself: the next step. */
    private void next(Class<? extends Activity> next) throws Exception {
        Activity screen = home.follow(s -> next.isInstance(s) || shows(s, s.getString(R.string.Next)));
        if (!next.isInstance(screen)) {
            tap(screen, screen.getString(R.string.Next));
        }
        home.follow(next::isInstance);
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

    private static EditText name() {
        return SmartHome.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
    }
}
