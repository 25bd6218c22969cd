package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static com.dorvovex.internetbox.activities.Taps.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A sensor rule whose action is a scene (the hall motion sensor's movement runs Evening), chosen under the
 * Devices/Scenes choice: the engine keeps the scene's activation as the rule's action.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RuleSceneTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSensorRuleRunsASceneChosenUnderScenes() throws Exception {
        // at any time, on any day, at any brightness
        Activity screen = home.sensorRuleRunningEvening(R.string.Always);
        screen = choose(screen, screen.getString(R.string.Always), AutomationHourAndDayActivity.class);
        screen = choose(screen, null, AutomationBrightnessTriggerActivity.class);
        screen = home.follow(s -> s instanceof AutomationBrightnessTriggerActivity && shows(s, s.getString(R.string.AnyBrightness)));
        screen = choose(screen, screen.getString(R.string.AnyBrightness), AutomationSettingsActivity.class);
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, s.getString(R.string.Done)));
        // the row under the name's header takes the name
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        home.follow(s -> ShadowDialog.getLatestDialog().isShowing() && name() != null);
        name().setText("Evening on motion");
        tap(screen, screen.getString(R.string.save));
        home.follow(s -> shows(s, "Evening on motion"));
        // an icon, the first of the slider's
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        tap(screen, screen.getString(R.string.Done));

        Activity last = home.follow(s -> SmartHome.redis("GET", "device:203-1:ifttt").contains("Evening on motion"));
        String rule = SmartHome.redis("GET", "device:203-1:ifttt");
        assertTrue(last.getClass().getSimpleName() + ": " + rule, rule.contains("{\"target\":\"scene\",\"id\":\"1700000000000\",\"label\":\"Evening\",\"args\":{\"scene_id\":\"1700000000000\"},\"name\":\"activate\"}"));
    }

    /** The option taken (if one), and Next if the step does not move on by itself: the next step. */
    private Activity choose(Activity step, String option, Class<? extends Activity> next) throws Exception {
        if (option != null) {
            tap(step, option);
        }
        Activity screen = home.follow(s -> next.isInstance(s) || shows(s, s.getString(R.string.Next)));
        if (!next.isInstance(screen)) {
            tap(screen, screen.getString(R.string.Next));
        }
        return home.follow(next::isInstance);
    }

    private static EditText name() {
        return SmartHome.first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
    }
}
