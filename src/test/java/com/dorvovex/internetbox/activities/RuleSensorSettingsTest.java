package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.shows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationMainTestActionsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSensorSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A kept sensor rule's threshold (the hall below 18 °C), opened from the rule's settings on the Home tab's
 * rules page and its value changed, stays a "below" one on the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RuleSensorSettingsTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aKeptBelowThresholdStaysBelowWhenItsValueIsChanged() throws Exception {
        Activity main = home.pairAndOpenHome("Coffee machine");
        // the engine keeps a rule, as the app writes it: the hall below 18 °C switches the coffee machine on, always
        SmartHome.redis("SET", "device:203-1:ifttt", "[{\"uid\":\"1797581915099\",\"enabled\":true,"
                + "\"if\":{\"state\":\"temperature\",\"comp\":\"NumLower\",\"valueA\":18,\"hysteresis\":0.5},"
                + "\"then\":[{\"args\":{\"expression\":{\"or\":[{\"schedule\":{\"time\":null,\"days\":null}}]}},\"name\":\"condition\"},"
                + "{\"target\":\"device\",\"id\":\"201-1\",\"args\":{\"state\":\"on\"},\"name\":\"relay\"}],"
                + "\"name\":\"Cold hall\",\"icon\":\"off\",\"ruleType\":\"sensorRule\",\"requiredParserVersion\":\"10\"}]");
        home.homePage(main, main.getString(R.string.HomeRules), "Cold hall");
        SmartHome.clickable(SmartHome.tile(main, "Cold hall")).performClick();
        Activity screen = home.follow(s -> s instanceof AutomationMainTestActionsActivity && shows(s, s.getString(R.string.Settings)));
        Taps.find(screen, screen.getString(R.string.Settings)).performClick();
        screen = home.follow(s -> s instanceof AutomationSettingsActivity && shows(s, "Hall motion sensor"));
        SmartHome.clickable(SmartHome.tile(screen, "Hall motion sensor")).performClick();
        screen = home.follow(s -> s instanceof AutomationSensorSettingsActivity);
        // the value's wheel turned one down, to 17 °C, and let go, as a finger does
        NumberPicker wheel = screen.findViewById(R.id.valuesNumberPicker);
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal", ClassParameter.from(int.class, wheel.getValue() - 1), ClassParameter.from(boolean.class, true));
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE));
        // back writes the changed rule to the engine
        home.back();
        home.follow(s -> SmartHome.redis("GET", "device:203-1:ifttt").contains("\"valueA\":17"));
        String rule = SmartHome.redis("GET", "device:203-1:ifttt");
        assertTrue(rule, rule.contains("\"comp\":\"NumLower\",\"valueA\":17"));
    }
}
