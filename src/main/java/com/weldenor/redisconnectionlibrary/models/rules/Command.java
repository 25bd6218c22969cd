/*
 * Represents one automation command aimed at a device, a scene or a global action, chosen by
 * target and target id. It is built from a JSON entry, from a device and command name, or from a
 * scene, and toJSONObject writes it back. args and params are kept as JSON text and reparsed on
 * every write. When building from JSON, devices and scenes are looked up through the app object,
 * which must implement CommandClientInterface. Global actions instead get a new action object.
 * copy duplicates every field, so the copy shares the same device and scene objects.
 */
package com.weldenor.redisconnectionlibrary.models.rules;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.rules.command.ActionType;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Command implements ICommand {

    public static final String SCENE_TARGET = "scene";
    public static final String DEVICE_TARGET = "device";
    public static final String GLOBALACTION = "globalaction";
    public static final String CONDITION = "condition";

    private String label;

    private String name;

    /**
     * Read from "original_name" and written back only for non-scene targets; equals and hashCode
     * leave it out.
     */
    private String originalName;

    /**
     * Text of the "args" JSON object, or null when there was none.
     */
    private String args;

    private String target;

    /**
     * Text of the "params" JSON array, or null when there was none.
     */
    private String params;

    private Device device;
    private Scene scene;

    private String luaCommand;
    private String targetId;
    private ActionType actionType;
    

    public Command() {

    }

    public Command(JSONObject json) {
        // optString without a fallback gives an empty string for a missing key, so target, id,
        // label, name and command are never null here. Only original_name can be null.
        this.target = json.optString("target");
        this.targetId = json.optString("id");
        this.label = json.optString("label");
        this.name = json.optString("name");
        this.originalName = json.optString("original_name", null);
        this.actionType = ActionType.createFromString(json.optString("actionType"));
        this.luaCommand = json.optString("command");

        // optJSONObject and optJSONArray give null for a missing key or a value of another JSON
        // type, leaving the field null.
        final JSONObject args = json.optJSONObject("args");
        if (args != null) this.args = args.toString();
        final JSONArray params = json.optJSONArray("params");
        if (params != null) this.params = params.toString();
        // The device target matches in any case, while scene and globalaction must match exactly.
        if (this.target.equalsIgnoreCase(DEVICE_TARGET)) {
            // The cast throws ClassCastException unless AppHolder.getApp() implements
            // CommandClientInterface.
            CommandClientInterface app = (CommandClientInterface) AppHolder.getApp();
            device = app.findDeviceByID(targetId);
        } else if (this.target.equals(SCENE_TARGET)) {
            CommandClientInterface app = (CommandClientInterface) AppHolder.getApp();
            this.scene = app.findSceneByID(targetId);
        } else if (this.target.equals(GLOBALACTION)) {
            // Example: name "send_push" contains "push" and becomes a push notification carrying
            // the args token. Only an exact "email" becomes an email action, and any other name,
            // empty included, becomes a delay.
            if (this.name.contains("push")) {
                // A push action with no "args" object gets an empty token.
                String to = args != null ? args.optString("token") : "";
                device = new GlobalActionPushNotification("", to);
            } else if (this.name.equals("email")) {
                device = new GlobalActionEmail("");
            } else {
                device = new GlobalActionDelay("");
            }
            // The action object takes the command's name, e.g. "send_push".
            device.setName(this.name);
        }
    }

    /**
     * A command named name aimed at the device, with args as its arguments.
     */
    public Command(Device device, String name, JSONObject args) {
        // label, luaCommand, params and actionType stay null, and device must be non-null since
        // its id is read.
        this.target = DEVICE_TARGET;
        this.targetId = device.getId();
        this.device = device;
        this.name = name;
        if (args != null) this.args = args.toString();
    }

    public Command(Scene scene) {
        // name and args stay null; toJSONObject supplies both for scene targets, so they are not
        // needed.
        this.target = SCENE_TARGET;
        this.targetId = scene.getId();
        this.scene = scene;
        this.label = scene.getName();
    }

    @Override
    public JSONObject toJSONObject() {
        JSONObject jsonObject = new JSONObject();

        try {
            // Empty or null target, id, label and command are left out, while params, args, name
            // and original_name are left out only when null.
            if (!TextUtils.isEmpty(this.target)) {
                jsonObject.put("target", this.target);
            }
            if (!TextUtils.isEmpty(targetId)) {
                jsonObject.put("id", targetId);
            }
            if (!TextUtils.isEmpty(this.label)) {
                jsonObject.put("label", this.label);
            }

            if (!TextUtils.isEmpty(this.luaCommand)) {
                jsonObject.put("command", luaCommand);
            }
            if (this.params != null) {
                // Text that is not a valid JSON array throws JSONException. The catch below then
                // keeps only the keys already put.
                jsonObject.put("params", new JSONArray(new JSONTokener(this.params)));
            }
            if (actionType != null && !TextUtils.isEmpty(actionType.getActionName())) {
                jsonObject.put("actionType", actionType.getActionName());
            }
            // Example: targetId "s1" writes "args" as {"scene_id":"s1"} and "name" as "activate";
            // any stored args, name or originalName are not written for scenes.
            if (SCENE_TARGET.equals(this.target)) {
                JSONObject obj = new JSONObject();
                obj.put("scene_id", targetId);
                jsonObject.put("args", obj);
                jsonObject.put("name", "activate");
            } else {
                if (this.args != null) {
                    jsonObject.put("args", new JSONObject(new JSONTokener(this.args)));
                }
                if (this.name != null) {
                    jsonObject.put("name", this.name);
                }

                if (this.originalName != null) {
                    jsonObject.put("original_name", this.originalName);
                }
            }
        } catch (JSONException e) {
            // The error is logged and the partly filled object is returned.
            Log.w(this, e);
        }

        return jsonObject;
    }

    public Command copy() {
        // The device and scene references are shared with this command, not duplicated.
        Command clone = new Command();
        clone.args = this.args;
        clone.label = this.label;
        clone.name = this.name;
        clone.originalName = this.originalName;
        clone.params = this.params;
        clone.target = this.target;
        clone.targetId = this.targetId;
        clone.device = this.device;
        clone.scene = this.scene;
        clone.luaCommand = this.luaCommand;
        clone.actionType = this.actionType;
        return clone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public String getName() {
        return name;
    }

    public String getArgs() {
        return args;
    }

    public String getTarget() {
        return target;
    }

    public Scene getScene() {
        return this.scene;
    }

    public String getLuaCommand() {
        return luaCommand;
    }

    public String getTargetId() {
        return targetId;
    }

    @Override
    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Device getDevice() {
        return device;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public void setLuaCommand(String luaCommand) {
        this.luaCommand = luaCommand;
    }

    @Override
    public ActionType getActionType() {
        return actionType;
    }

    @Override
    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a subclass instance never equals a Command. Commands differing
        // only in originalName are equal.
        if (o == null || getClass() != o.getClass()) return false;
        Command command = (Command) o;
        return  Objects.equals(label, command.label) &&
                Objects.equals(name, command.name) &&
                Objects.equals(args, command.args) &&
                Objects.equals(target, command.target) &&
                Objects.equals(targetId, command.targetId) &&
                Objects.equals(params, command.params) &&
                Objects.equals(device, command.device) &&
                Objects.equals(scene, command.scene) &&
                Objects.equals(luaCommand, command.luaCommand) &&
                actionType == command.actionType;

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals, each as 31 * result + its hash with null as 0, so
        // equal commands hash alike.
        int result = label != null ? label.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (args != null ? args.hashCode() : 0);
        result = 31 * result + (target != null ? target.hashCode() : 0);
        result = 31 * result + (targetId != null ? targetId.hashCode() : 0);
        result = 31 * result + (params != null ? params.hashCode() : 0);
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (scene != null ? scene.hashCode() : 0);
        result = 31 * result + (luaCommand != null ? luaCommand.hashCode() : 0);
        result = 31 * result + (actionType != null ? actionType.hashCode() : 0);
        return result;
    }

    /**
     * Must be implemented by the object AppHolder.getApp() returns, since the JSON constructor
     * uses it to resolve device and scene ids.
     */
    public interface CommandClientInterface {
        Device findDeviceByID(String id);

        Scene findSceneByID(String id);
    }
}
