/*
 * Static helpers for automation rules and their screens. They map gesture and sensor condition
 * names to string resources and icon names to drawables, format schedule times and repeat days,
 * and build, find, filter and compare rules on a Device. The push helpers work together:
 * getPushRuleFromDevice looks for an existing rule, createDevicePushRule builds one holding a
 * PushAction, and isEqual decides which device rules count as the same. Both rule filters leave
 * out rules flagged broken and log their raw JSON.
 */
package com.dorvovex.internetbox.utils;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.automation.BaseAutomationCoordinator;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationInterface;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ChosenDays;
import com.weldenor.redisconnectionlibrary.models.rules.Condition;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.PushRuleType;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.rules.WeekDay;
import com.weldenor.redisconnectionlibrary.models.rules.actions.PushAction;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RulesUtils {

    private static final String TAG = "RulesUtils";

    /**
     * Insertion-ordered map from icon name to drawable id, filled once in the static block.
     * getIcons returns this same instance, in the order of the puts below.
     */
    private static LinkedHashMap<String, Integer> icons = new LinkedHashMap<>();

    static {
        // Every key is lowercase, matching the lowercasing done in getIconResId.
        icons.put("wake_up"         , R.drawable.ic_home_wake_up);
        icons.put("leaving_home"    , R.drawable.ic_home_leaving_home);
        icons.put("coming_home"     , R.drawable.ic_home_coming_home);
        icons.put("home"            , R.drawable.ic_home_home);
        icons.put("off"             , R.drawable.ic_home_off);
        icons.put("light"           , R.drawable.ic_home_light);
        icons.put("brightness"      , R.drawable.ic_home_sunny_day);
        icons.put("good_morning"    , R.drawable.ic_home_good_morning);
        icons.put("cloudy"          , R.drawable.ic_home_cloudy);
        icons.put("good_night"      , R.drawable.ic_home_good_night);
        icons.put("night"           , R.drawable.ic_home_night);
        icons.put("air"             , R.drawable.ic_home_air);
        icons.put("hand"            , R.drawable.ic_home_hand);
        icons.put("sport"           , R.drawable.ic_home_sport);
        icons.put("cleaning"        , R.drawable.ic_home_cleaning);
        icons.put("bed"             , R.drawable.ic_home_bed);
        icons.put("relax"           , R.drawable.ic_home_relax);
        icons.put("tv"              , R.drawable.ic_home_tv);
        icons.put("popcorn"         , R.drawable.ic_home_popcorn);
        icons.put("gaming"          , R.drawable.ic_home_gaming);
        icons.put("romantic_dinner" , R.drawable.ic_home_romantic_dinner);
        icons.put("party"           , R.drawable.ic_home_party);
        icons.put("fork_knife"      , R.drawable.ic_home_fork_knife);
        icons.put("welcome"         , R.drawable.ic_home_welcome);
        icons.put("coffee"          , R.drawable.ic_home_coffee);
        icons.put("christmas_tree"  , R.drawable.ic_home_christmas_tree);
        icons.put("light_chain"     , R.drawable.ic_home_light_chain);
        icons.put("confetti"        , R.drawable.ic_home_confetti);
        icons.put("music"           , R.drawable.ic_home_music);
        icons.put("watch"           , R.drawable.ic_home_watch);
        icons.put("glasses"         , R.drawable.ic_home_glasses);
        icons.put("office"          , R.drawable.ic_home_office);
        icons.put("book"            , R.drawable.ic_home_book);
        icons.put("palmtree"        , R.drawable.ic_home_palmtree);
        icons.put("plane"           , R.drawable.ic_home_plane);
        icons.put("burglar"         , R.drawable.ic_home_burglar);
        icons.put("lock"            , R.drawable.ic_home_lock);
        icons.put("star"            , R.drawable.ic_home_star);
        icons.put("heart"           , R.drawable.ic_home_heart);
        icons.put("lighting"        , R.drawable.ic_home_lightning);

    }


    /**
     * Returns -1 for any event name other than the four gesture names. The condition and its event
     * name must be non-null, because a switch on a null String throws NullPointerException.
     */
    public static int mapConditionToButtonActionDevicesStringResId(Condition condition) {
        int stringResId = -1;

        switch (condition.getEventName()) {
            case "action_single":
                stringResId = R.string.SelectDevicesForTapGesture;
                break;
            case "action_double":
                stringResId = R.string.SelectDevicesForDoubleTapGesture;
                break;
            case "action_long":
                stringResId = R.string.SelectDevicesForHoldGesture;
                break;
            case "action_touch":
                stringResId = R.string.SelectDevicesForTouchGesture;
                break;
        }

        return  stringResId;
    }

    /**
     * Covers the same four gesture events as above, mapped to action names, and returns -1 for any
     * other event.
     */
    public static int mapConditionToStringResId(Condition condition) {
        int stringResId = -1;

        switch (condition.getEventName()) {
            case "action_single":
                stringResId = R.string.ActionNameTap;
                break;
            case "action_double":
                stringResId = R.string.ActionNameDoubleTap;
                break;
            case "action_long":
                stringResId = R.string.ActionNameHold;
                break;
            case "action_touch":
                stringResId = R.string.ActionNameTouch;
                break;
        }

        return  stringResId;
    }

    public static LinkedHashMap<String, Integer> getIcons() {
        return icons;
    }

    /**
     * Reverse lookup by linear scan, in insertion order, so the first name with that id wins. An
     * unknown id yields "laptop", which is not a key of the map.
     */
    public static String getIconName(int iconID) {

        for(Map.Entry<String, Integer> entry : icons.entrySet()) {
            if(entry.getValue() == iconID) {
                return entry.getKey();
            }
        }
        return "laptop";
    }

    /**
     * Null gives 0. Other names are lowercased first, so "Coffee" finds "coffee", and a name still
     * not found falls back to the exclamation-mark drawable.
     */
    public static int getIconResId(String name) {
        if(name == null) {
            return  0;
        }
        Integer resId = icons.get(name.toLowerCase());

        if(resId == null) {
            resId = R.drawable.icon_home_exclamation_mark;
        }

        return resId;
    }

    public static String prepareTime(Calendar calendar) {
        // Defaults to keeping leading zeros.
        return prepareTime(calendar, true);
    }

    public static String prepareTime(Calendar calendar,boolean withZeros) {

        final Date myDate = calendar.getTime();
        // Formatting uses the app context's locale, and the result is upper-cased.
        return DateUtils.timeBaseOnLocaleFormat(myDate, withZeros, AppHolder.getContext()).toUpperCase();
    }
    
    /**
     * Starts from the current time. If the scheduler's 24-hour string cannot be parsed, the error
     * is logged and the current time is returned unchanged.
     */
    public static Calendar getSelectedTime(Scheduler scheduler){

        Calendar selectedTime = Calendar.getInstance();
        Date date = null;


        try {
            date = DateUtils.dateTimeFrom24HFormat(scheduler.getWhen());
            selectedTime.setTime(date);
        } catch (ParseException e) {

            Log.e(TAG, e);
        }

        return selectedTime;
    }


    /**
     * The days on which a time based rule repeats.
     */
    public static ChosenDays getRepeatDays(List<WeekDay> weekDays) {
        // The list is copied before it is handed to ChosenDays, so later changes to weekDays do
        // not reach it. A null list throws here.
        return new ChosenDays(RuleType.TIME_BASED, new ArrayList<>(weekDays));
    }

    public static List<WeekDay> getSelectedDays(Scheduler scheduler) {
        // The scheduler and its chosen days must be non-null.
        return scheduler.getChosenDays().getSelectedWeekDays();
    }

    public static String prepareRepeatDaysSubtitle(List<WeekDay> weekDays) {
        return getRepeatDays(weekDays).prepareRepeatDaysSubtitle();
    }

    /**
     * Builds an active scheduler set to "00:00", with the full week from ChosenDays.createFullWeek
     * for a time-based rule.
     */
    public static Scheduler getFakeScheduler() {

        Scheduler fakeScheduler = new Scheduler();
        fakeScheduler.setActive(true);

        fakeScheduler.setWhen("00:00");
        ChosenDays fullWeek = ChosenDays.createFullWeek(RuleType.TIME_BASED);
        fakeScheduler.setChosenDays(fullWeek);

        return fakeScheduler;
    }


    // Returns null if no push action can be created for the given type
    public static Rule createDevicePushRule(PushRuleType pushRuleType ) {
        // The rule is built and activated before the PushAction is requested, so a null action
        // discards the rule. A new uid is still drawn from BaseAutomationCoordinator on every
        // call.
        Rule currentRule = Rule.createNewRule(Condition.createWithName(pushRuleType.getConditionName()), RuleType.PUSH, BaseAutomationCoordinator.getNewUid());
        currentRule.setActive(true);

        ICommand cmd = PushAction.createPushAction(pushRuleType);
        if(cmd == null) {
            return null;
        }

        // The PushAction is appended to the new rule's command list.
        currentRule.getCommands().add(cmd);

        return currentRule;
    }

    /**
     * Returns the first rule in device order that AutomationValidationManager accepts as a push
     * rule of this type. It returns null when the device is null, has no rules, or no rule
     * qualifies.
     */
    public static Rule getPushRuleFromDevice(Device device, PushRuleType pushRuleType) {

        if (device == null || CollectionUtils.isEmpty(device.getRules())) {
            return null;
        }

        for (Rule rule : device.getRules()) {
             if (AutomationValidationManager.isValidIftttPushNotificationRule(rule, pushRuleType)){
                 return rule;

             }
        }

        return null;
    }

    /**
     * Never returns null: a device with no rules gives an empty list. The device itself must not
     * be null.
     */
    public static List<AutomationInterface> getUnbrokenDeviceRulesByType(Device device, RuleType ruleType) {
        List<AutomationInterface> deviceRulesByType = new ArrayList<>();

        final List<Rule> rules = device.getRules();
        if(CollectionUtils.isEmpty(rules)) {
            return deviceRulesByType;
        }

        for(Rule rule : rules) {
            if (rule.isBroken()) {
                Log.w("Broken Rule", "IFTTT", rule.getRawJSON());
            }

            // Broken rules are left out even when their type matches. All others are kept when
            // their type equals ruleType.
            if (rule.getRuleType().equals(ruleType) && !rule.isBroken()) {
                deviceRulesByType.add(rule);
            }
        }

        return deviceRulesByType;
    }


    /**
     * Uses the same filter as above, keyed on the condition's event name. Rules with no condition
     * are skipped, and eventName must not be null because equals is called on it.
     */
    public static List<AutomationInterface> getUnbrokenDeviceRulesByConditionEventName(Device device, String eventName) {
        List<AutomationInterface> deviceRulesByTypeSensor = new ArrayList<>();

        final List<Rule> rules = device.getRules();
        if(CollectionUtils.isEmpty(rules)) {
            return deviceRulesByTypeSensor;
        }

        for(Rule rule : rules) {

            if (rule.isBroken()) {
                Log.w("Broken Rule", "IFTTT", rule.getRawJSON());
            }

            if (rule.getCondition() != null && eventName.equals(rule.getCondition().getEventName()) && !rule.isBroken()){
                deviceRulesByTypeSensor.add(rule);
            }
        }

        return deviceRulesByTypeSensor;
    }


    public static boolean isPushNotificationRule(Rule rule){
        // The rule and its type must be non-null, since equals is called on the type.
        return rule.getRuleType().equals(RuleType.PUSH);
    }

    /**
     * Equality depends on the kind of rule. Two sensor rules, or two geofencing rules, match only
     * by equal non-null uid, and any two intrusion-mode rules always match. Every other pair,
     * mixed kinds included, falls through to the event-name and rule-type check, so two push rules
     * with the same event are equal even with different uids.
     */
    public static boolean isEqual(Rule rule1, Rule rule2) {
        if(rule1 == null || rule2 == null) {
            return false;
        }

        if(AutomationValidationManager.isIftttSensorRule(rule1) && AutomationValidationManager.isIftttSensorRule(rule2)) {
            // The null check keeps two rules without a uid from matching, since
            // TextUtils.equals(null, null) is true.
            return rule1.getUid() != null && TextUtils.equals(rule1.getUid() , rule2.getUid());
        }
        else if(AutomationValidationManager.isIftttGigasetIntrusionMode(rule1) && AutomationValidationManager.isIftttGigasetIntrusionMode(rule2)) {
            return true;
        }
        else if(AutomationValidationManager.isIftttGeofencingRule(rule1) && AutomationValidationManager.isIftttGeofencingRule(rule2)){
            return rule1.getUid() != null && TextUtils.equals(rule1.getUid() , rule2.getUid());
        }

        // Both rules must have non-null conditions here. Event names are compared null-safely, and
        // rule types by reference.
        return TextUtils.equals(rule1.getCondition().getEventName(), rule2.getCondition().getEventName()) &&
                rule1.getRuleType() == rule2.getRuleType();

    }


    public static String getSensorRuleDescriptionFromCondition(Condition condition) {

        // Switches on the state or event name. "illumination" and "light" share the brightness
        // label, and any unknown name yields an empty string.
        switch (condition.getStateOrEventName()) {
            case "temperature":
                return AppHolder.getString(R.string.Temperature);
            case "humidity":
                return AppHolder.getString(R.string.Humidity);
            case "co2":
                return AppHolder.getString(R.string.CO2);
            case "pressure":
                return AppHolder.getString(R.string.Airpressure);
            case "illumination": case "light":
                return AppHolder.getString(R.string.Brightness);
            case "motiondetected":
                return AppHolder.getString(R.string.Movement);
            default:
                return "";
        }
    }
}
