package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHourAndDayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
        screen = home.choose(screen, screen.getString(R.string.Always), AutomationHourAndDayActivity.class);
        home.choose(screen, null, AutomationBrightnessTriggerActivity.class);
        String rule = home.saveRuleAtAnyBrightness("Evening on motion");
        assertTrue(rule, rule.contains("{\"target\":\"scene\",\"id\":\"1700000000000\",\"label\":\"Evening\",\"args\":{\"scene_id\":\"1700000000000\"},\"name\":\"activate\"}"));
    }
}
