/*
 * Static helpers that move values between CommandAction data, JSON objects and the JSON text an
 * ICommand keeps as its args. The setters follow one read-modify-write path: parse the command's
 * args with getJSONCommandArgsFromCommand, put the key, then write the whole object back with
 * setArgs. JSON errors are logged and swallowed, so callers get an empty or partial result rather
 * than an exception.
 */
package com.dorvovex.internetbox.model.actions;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionCommands {

    private static final String TAG = "ActionCommands";


    /**
     * With a null value org.json leaves the key out, so the result is then an empty object.
     */
    public static JSONObject getJsonArgsFromKeyAndValue(String actionKey, Object actionValue) {
        JSONObject args = new JSONObject();
        try {
            args.put(actionKey, actionValue);
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
        return args;
    }

    /**
     * A repeated key overwrites the earlier argument; an exception ends the loop and the entries
     * put so far are returned.
     */
    public static JSONObject getJsonArgsFromActionArgs(List<CommandAction.ActionArgument> actionArguments){
        JSONObject args = new JSONObject();
        try {
            for (CommandAction.ActionArgument actionArgument : actionArguments) {
                args.put(actionArgument.getKey(), actionArgument.getValue());
            }
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
        return args;
    }

    /**
     * A missing key makes JSONObject.get throw; that is logged and null is returned, the same as
     * for a command with no args or unparsable args.
     */
    public static Object getValueByKeyFromJsonCommand(ICommand command, String actionKey) {
        JSONObject jsonObject = getJSONCommandArgsFromCommand(command);
        Object valueFromCommand = null;
        if (jsonObject != null) {
            try {
                valueFromCommand = jsonObject.get(actionKey);
            } catch (JSONException e) {
                Log.w(TAG, e);
            }
        }
        return valueFromCommand;
    }

    /**
     * Returns null for a null command or null args, and also when the args text does not parse as
     * a JSON object.
     */
    public static JSONObject getJSONCommandArgsFromCommand(ICommand command) {
        JSONObject jsonObject = null;
        if (command == null || command.getArgs() == null) {
            return null;
        }

        try {
            jsonObject = new JSONObject(command.getArgs());
        } catch (JSONException e) {
            Log.d(TAG, e);
        }
        return jsonObject;
    }

    /**
     * Dispatches only String and Integer values to the typed overloads; any other type, or null,
     * leaves the command unchanged, and setObjectValueToArgsCommandUsingKey covers the other
     * types.
     */
    public static void setValueToArgsCommandUsingKey(ICommand command, String actionKey, Object actionValue) {
		if(actionValue instanceof String){
			setValueToArgsCommandUsingKey(command, actionKey, (String)actionValue);
		}
		if(actionValue instanceof Integer){
			setValueToArgsCommandUsingKey(command, actionKey, (Integer)actionValue);
		}
    }

	/**
	 * Existing keys are kept; when the args are missing or unparsable a fresh object is used, so
	 * unparsable args end up replaced by this one entry.
	 */
	public static void setValueToArgsCommandUsingKey(ICommand command, String actionKey, String actionValue) {
		JSONObject jsonObject = getJSONCommandArgsFromCommand(command);

		if(jsonObject == null){
			jsonObject = new JSONObject();
		}

		try {
			jsonObject.put(actionKey, actionValue);
		} catch (JSONException e) {
			Log.e(TAG, e);
		}

		command.setArgs(jsonObject.toString());
	}

	/**
	 * Same flow as the String overload, with an Integer value.
	 */
	public static void setValueToArgsCommandUsingKey(ICommand command, String actionKey, Integer actionValue) {
		JSONObject jsonObject = getJSONCommandArgsFromCommand(command);

		if(jsonObject == null){
			jsonObject = new JSONObject();
		}

		try {
			jsonObject.put(actionKey, actionValue);
		} catch (JSONException e) {
			Log.e(TAG, e);
		}

		command.setArgs(jsonObject.toString());
	}

	/**
	 * Same read-modify-write as the typed overloads, but it accepts any value, for example a
	 * JSONObject nested under the key.
	 */
	public static void setObjectValueToArgsCommandUsingKey(ICommand command, String actionKey, Object actionValue) {
		JSONObject jsonObject = getJSONCommandArgsFromCommand(command);

		if(jsonObject == null){
			jsonObject = new JSONObject();
		}

		try {
			jsonObject.put(actionKey, actionValue);
		} catch (JSONException e) {
			Log.e(TAG, e);
		}

		command.setArgs(jsonObject.toString());
	}

    public static void setValueToJSON(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            Log.e(TAG, e);
        }
    }
}
