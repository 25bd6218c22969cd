/*
 * Builds the action objects for rules: each CommandAction is a name plus an ordered list of
 * key/value ActionArgument entries, and the static factories return ready-made lists for relays,
 * on/off devices, cameras, Sonos speakers, bulbs and Gigaset alarms. The first argument plays a
 * special role, because getActionKey, getActionValue and setActionValue all read or write index 0,
 * so every action built here starts with at least one argument. isCommandFavoriteCommand works the
 * other way round: it inspects an already built ICommand through ActionCommands to see whether its
 * JSON arguments carry a uri.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandAction {

    public static final String TAG = "CommandAction";
    /**
     * Semicolon-separated three-part default used as the hsv value of the color picker action.
     */
    public static final String DEFAULT_RULE_COLOR_VALUE = "0;0;0";


    public String getActionName() {
        return actionName;
    }

    private String  actionName;
    /**
     * Ordered list whose index 0 is the primary argument used by the key/value accessors; it is
     * package-private, so classes in this package can reach it directly.
     */
    List<ActionArgument> actionArguments = new ArrayList<>();



     /**
      * The single argument becomes the primary one; the Sonos factories pass a null key here, and
      * the value may also be null.
      */
     public CommandAction(String actionName,String key,Object value){
         this.actionName = actionName;
         ActionArgument argument = new ActionArgument(key,value);
         actionArguments.add(argument);
     }
    /**
     * Copies the given entries into this action's own list, so later changes to the caller's list
     * don't affect it, though the ActionArgument objects themselves are shared. An empty list
     * leaves no primary argument, and the index-0 accessors then throw IndexOutOfBoundsException.
     */
    public CommandAction(String actionName,List<ActionArgument> actionArgs){
        this.actionName = actionName;
        actionArguments.addAll(actionArgs);
    }

    public String getActionKey() {
        ActionArgument actionArgument = actionArguments.get(0);
        return actionArgument.getKey();
    }

    /**
     * Linear search that returns the value of the first argument whose key matches, or null when
     * none does.
     */
    public Object getArgument(String key) {
        for(ActionArgument item : actionArguments){
            if(item.getKey().equals(key))
                return item.getValue();
        }
        return null;
    }


    public void setActionValue(Object value) {
        ActionArgument actionArgument = actionArguments.get(0);
        actionArgument.setValue(value);
    }

    public Object getActionValue() {
        ActionArgument actionArgument = actionArguments.get(0);
        return actionArgument.getValue();
    }

    /**
     * Matches by key: the first existing entry with that key takes the new value in place and the
     * passed object is not stored; otherwise the passed object is appended. For example, adding
     * ("volume", "40") to an action already holding ("volume", "20") leaves one entry with "40".
     */
    public void addOrReplaceArgument(ActionArgument actionArgument){
        boolean argumentJustAdded = false;
        for(ActionArgument item : actionArguments){
            if(item.getKey().equals(actionArgument.getKey())){
                item.setValue(actionArgument.getValue());
                argumentJustAdded = true;
                break;
            }
        }
        if(!argumentJustAdded) actionArguments.add(actionArgument);
    }


    /**
     * Returns the live list, not a copy, so callers that add or remove entries change this action.
     */
    public List<ActionArgument> getActionArguments() {
        return actionArguments;
    }

    public static class ActionArgument{
        private String key;
        private Object value;

        public ActionArgument(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }


    // RELAY

    public static List<CommandAction> getActionRelayOn(){
        // Each relay factory wraps the list in a new ArrayList so the caller receives a mutable
        // list it can extend; the three variants differ only in the "state" value.
        return new ArrayList<>(Arrays.asList(new CommandAction("relay","state", "on")));
    }

    public static List<CommandAction> getActionRelayOff(){
        return new ArrayList<>(Arrays.asList(new CommandAction("relay","state", "off")));
    }

    public static List<CommandAction> getActionRelayToggle(){
        return new ArrayList<>(Arrays.asList(new CommandAction("relay","state", "toggle")));
    }

    // ON

    public static List<CommandAction> getActionOn(){
        return new ArrayList<>(Arrays.asList(new CommandAction("on","state", "on")));
    }

    public static List<CommandAction> getActionOff(){
        return new ArrayList<>(Arrays.asList(new CommandAction("on","state", "off")));
    }

    public static List<CommandAction> getActionToggle(){
        return new ArrayList<>(Arrays.asList(new CommandAction("on","state", "toggle")));
    }

    // QBEE CAMERA

    public static List<CommandAction> getActionMotionOn(){
        // Camera actions use the key "enable" rather than "state".
        return new ArrayList<>(Arrays.asList(new CommandAction("motion","enable", "on")));
    }

    public static List<CommandAction> getActionMotionOff(){
        return new ArrayList<>(Arrays.asList(new CommandAction("motion","enable", "off")));
    }

    public static List<CommandAction> getActionMotionToggle(){
        return new ArrayList<>(Arrays.asList(new CommandAction("motion","enable", "toggle")));
    }

    // SONOS

    public static List<CommandAction> getActionSonosPlay(){
        // Plain playback commands carry a null key and a null value, so only the action name
        // matters.
        return new ArrayList<>(Arrays.asList(new CommandAction("play", null, null)));
    }

    public static List<CommandAction> getActionSonosPause(){
        return new ArrayList<>(Arrays.asList(new CommandAction("pause", null, null)));
    }

    public static List<CommandAction> getActionSonosToggle(){
        // Unlike the other Sonos transport commands, toggle keeps the value "toggle" under its
        // null key.
        return new ArrayList<>(Arrays.asList(new CommandAction("toggle", null, "toggle")));
    }

    public static List<CommandAction> getActionSonosPrev(){
        return new ArrayList<>(Arrays.asList(new CommandAction("prev", null, null)));
    }

    public static List<CommandAction> getActionSonosNext(){
        return new ArrayList<>(Arrays.asList(new CommandAction("next", null, null)));
    }

    public static List<CommandAction> getActionForSonosVolume(int volumeValue){
        // The volume is stored as a String, not an int; CommandDescription reads it back with a
        // String cast.
        return new ArrayList<>(Arrays.asList(new CommandAction("set_volume", "volume", String.valueOf(volumeValue))));
    }

    public static List<CommandAction> getActionForSonosFavorite(){
        return new ArrayList<>(Arrays.asList(new CommandAction("play_fav", null, null)));
    }

    public static List<CommandAction> getActionSonosShuffle(){
        // Shuffle is expressed as a play-mode setting with the fixed mode "SHUFFLE_NOREPEAT".
        return new ArrayList<>(Arrays.asList(new CommandAction("set_mode", "mode", "SHUFFLE_NOREPEAT")));
    }

    // BULB

    public static List<CommandAction> getActionForFadeIn(int trasitionTime){
        List<ActionArgument> actionArguments = new ArrayList<>();
        ActionArgument argument1 = new ActionArgument("transition_time",trasitionTime);
        actionArguments.add(argument1);
        // Returns the fixed-size list from Arrays.asList directly, so, unlike the relay factories,
        // adding to it throws UnsupportedOperationException; the transition time stays a boxed
        // Integer.
        return Arrays.asList(new CommandAction("fadein",actionArguments));
    }

    public static List<CommandAction> getActionForFadeOut(int transitionTime){
        List<ActionArgument> actionArguments = new ArrayList<>();
        ActionArgument argument1 = new ActionArgument("transition_time",transitionTime);
        actionArguments.add(argument1);
        return Arrays.asList(new CommandAction("fadeout",actionArguments));
    }

    public static List<CommandAction> getActionForColorPicker(){
        // Three alternative color actions, each with zeroed defaults: "color" with the hsv string,
        // "mono" with temp 0, and "xyz" with "0;0;0".
        List<CommandAction> result = new ArrayList<>();

        result.add(new CommandAction("color","hsv",DEFAULT_RULE_COLOR_VALUE));

        result.add(new CommandAction("mono","temp",0));

        result.add(new CommandAction("xyz","xyz","0;0;0"));


        return result;

    }

    public static List<CommandAction> getActionForBrightness(double brightnessPercentageValue){
        // The percentage is converted by BulbColor before it is stored, so the argument holds that
        // converted int rather than the percentage.
        return new ArrayList<>(Arrays.asList(new CommandAction("bri","bri",BulbColor.convertPercentBrightnessToInt(brightnessPercentageValue))));
    }


    // GIGASET

    public static List<CommandAction> getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode intrusionMode) {
        // The enum constant's name() becomes the value, so HOME is sent as "HOME" and renaming a
        // constant changes what is sent.
        return new ArrayList<>(Arrays.asList(new CommandAction("configure_intrusion_mode","currentMode", intrusionMode.name())));
    }


    // SONOS GROUPING

    public static boolean isCommandFavoriteCommand(ICommand commandWithPlayName) {
        // A null command is reported as not a favorite.
        if(commandWithPlayName==null) return false;
        boolean isFavorite = false;
        JSONObject argsObject = ActionCommands.getJSONCommandArgsFromCommand(commandWithPlayName);
        Object uri = null;
        try {
            // JSONObject.get throws JSONException when the key is absent, so a missing uri is
            // logged and leaves uri null; any present value, whatever its type, makes the command
            // count as a favorite.
            uri = argsObject.get("uri");
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
        if (uri != null)
            isFavorite = true;
        return isFavorite;
    }

}
