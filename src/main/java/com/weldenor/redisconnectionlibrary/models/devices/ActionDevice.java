/*
 * Base class for devices that accept commands. A command name plus one parameter becomes a JSON
 * params object for the inherited sendCommand(String, JSONObject). Scripts run through getRedis(),
 * and nothing happens when it returns null. setKey and deleteKey fill a format template with the
 * device id before running it, and the toggle and status helpers treat the string "on" as the on
 * state.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionDevice extends Device {

  public ActionDevice(String id) {
    super(id);
  }

  public ActionDevice(ActionDevice device) {
    super(device);
  }

  @Override
  public boolean isToggleEnabled() {
    return true;
  }

  /**
   * Wraps the flag as {"enable": value}; sendCommand("x", true) sends params {"enable":true}.
   */
  protected void sendCommand(String commandName, boolean value) {
    sendCommand(commandName, "enable", value);
  }

  public void sendCommand(String commandName, String paramName, Object value) {
    JSONObject params = new JSONObject();
    try {
      params.put(paramName, value);
      sendCommand(commandName, params);
    } catch (JSONException e) {
      Log.w(this, e);
    }
  }

  public void executeScript(String script){
    RedisInterface redisInterface = getRedis();
    if (redisInterface != null) {
      redisInterface.executeScript(script);
    }
  }

  public void setKey(String key, String value) {
    RedisInterface redisInterface = getRedis();
    if (redisInterface != null) {
      // key is a template: id fills the first %s and value the second, so
      // "SET/device:%s:state:activity/%s" with id "c1" and value "1" becomes
      // "SET/device:c1:state:activity/1".
      String script = String.format(key, id, value);
      redisInterface.executeScript(script);
    }
  }

  public void deleteKey(String key) {
    RedisInterface redisInterface = getRedis();
    if (redisInterface != null) {
      // Only one %s is filled here, with the device id.
      String script = String.format(key, id);
      redisInterface.executeScript(script);
    }
  }

  protected String getToggleCommandName() {
    return "on";
  }

  /**
   * Returns the state a toggle should move to, which is the opposite of isOn().
   */
  protected String getToggleCommandState() {
    return RedisUtils.getOnOffString(!isOn());
  }

  protected String getStatusCommandValueOn() {
    return "on";
  }

  @Override
  public void parseStatus(String value) {
    // Any string other than getStatusCommandValueOn() marks the device off.
    setOn(value.equals(getStatusCommandValueOn()));
  }

}
