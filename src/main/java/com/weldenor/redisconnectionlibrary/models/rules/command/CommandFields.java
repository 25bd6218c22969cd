/*
 * Holds the string keys and values used in rule command and condition JSON, grouped by role into
 * nested interfaces whose fields are implicitly public static final constants. Main names
 * top-level command fields, Value literal field values, Name command or action names, and Key
 * field keys inside command objects. Several strings appear in more than one group, such as
 * "delay", "bri", "mono", "xyz" and "id", so a raw string alone cannot tell which group it came
 * from.
 */
package com.weldenor.redisconnectionlibrary.models.rules.command;

public class CommandFields {
    public interface Main {
        String NAME = "name";
        String ORIGINAL_NAME = "original_name";
        String TARGET = "target";
        String COMMAND = "command";
        String TARGET_ID = "id";
        String LABEL = "label";

        String ACTION_TYPE = "actionType";
        String ARGS = "args";
        String PARAMS = "params";
    }

    /**
     * Case varies: MOTION here is upper-case "MOTION" while Name.MOTION is "motion", so equals
     * comparisons between them fail unless case is ignored.
     */
    public interface Value {
        String ACTIVATE = "activate";
        String ACTION_ON = "on";
        String ACTION_OFF = "off";
        String ACTION_TOGGLE = "toggle";
        String ACTION_SHUFFLE = "SHUFFLE_NOREPEAT";

        String STR_EQUAL = "StrEqual";

        String GIGASET = "GIGASET";
        String MMS = "MMS";
        String EMAIL = "email";
        String PUSH = "push";
        String PUSH_NOTIFICATION = "push_notification";

        String DISABLED_ACTION = "disabled_action";
        String COMING_HOME = "comingHome";
        String LEAVING_HOME = "leavingHome";
        String MOTION = "MOTION";
        String INTRUDER = "INTRUDER";
        String GEOFENCING = "GEOFENCING";
        String BIN_FULL = "BIN_FULL";
        String STUCK = "STUCK";
        String IROBOT = "IROBOT";

        String GROUPING_PLACEHOLDER = "grouping_placeholder";

        String TRIGGERED = "TRIGGERED";
        String FINISHED = "FINISHED";
    }

    /**
     * Name.ON and Value.ACTION_ON share "on", and TOGGLE matches Value.ACTION_TOGGLE.
     */
    public interface Name {
        String DO_STANDALONE = "do_standalone";
        String DO_IN_GROUP = "do_in_group";
        String DELAY = "delay";
        String TOGGLE = "toggle";
        String ON = "on";
        String MONO = "mono";

        String COLOR = "color";

        String BRI = "bri";
        String FADE_IN = "fadein";
        String FADE_OUT = "fadeout";

        String PAUSE = "pause";
        String PLAY = "play";

        String RELAY = "relay";
        String VOLUME = "set_volume";
        String NEXT = "next";
        String PREV = "prev";

        String START = "start";
        String DOCK = "dock";

        String XYZ = "xyz";
        String MOTION = "motion";

        String CONFIGURE_INTRUSION_MODE = "configure_intrusion_mode";
        String SET_MODE = "set_mode";
        String ALL = "all";
        String RESUME = "resume";

        String FAVORITE = "play_fav";

        String LUA_COMMAND = "lua-command";
    }

    /**
     * Condition reads and writes its nested state form with STATE, COMP and VALUE_A.
     */
    public interface Key {
        String ENABLE = "enable";
        String HSV = "hsv";
        String SET = "set";

        String CURRENT_MODE = "currentMode";
        String OR = "or";
        String RULE_NAME = "rule_name";
        String DESIRED_VALUE = "desired_value";
        String URI = "uri";
        String SCENE_ID = "scene_id";
        String DAYS = "days";
        String TIME = "time";
        String DELAY = "delay";
        String TRANSITION_TIME = "transition_time";
        String AND = "and";
        String MAP_ID = "pmap_id";
        String TYPE = "type";
        String ADDITIONAL_DESCRIPTION = "additionalDescription";
        String TOKEN = "token";
        String MODE = "mode";
        String GROUP = "group";
        String META = "meta";
        String RECIPIENTS = "recipients";
        String EVENT = "event";
        String ID = "id";
        String KEY = "key";
        String SCHEDULE = "schedule";
        String EXPRESSION = "expression";
        String STATE = "state";
        String COMP = "comp";
        String VALUE_A = "valueA";
        String VALUE = "value";
        String REGIONS = "regions";
        String COND = "cond";

        String NUM = "num";

        String BRI = "bri";
        String TEMP = "temp";
        String MONO = "mono";
        String XYZ = "xyz";

        String VOLUME = "volume";
        String RULE_TYPE = "rule_type";

        String ACTIONS = "actions";
    }
}
