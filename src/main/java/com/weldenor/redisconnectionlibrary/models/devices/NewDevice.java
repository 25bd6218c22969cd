/*
 * Models a device of type NEW_DEVICE that is read from a JSON entry and written back to one.
 * fromJSON fills the inherited fields (name, vendor, model, parent address, capabilities, master)
 * and the ones declared here. It then gives recognised bridges a name from string resources, and
 * for an IKEA bulb class it derives capabilities from the model words. toJSON writes back only the
 * non-null fields among a fixed subset. copyData copies the fields declared here after the base
 * class's own, and test forwards to the Redis interface returned by getRedis.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.R;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class NewDevice extends Device {

	private static final String TAG = "NewDevice";

	/**
	 * Used by fromJSON as the model when the JSON has no "model" key and the vendor equals the
	 * Logitech camera vendor, ignoring case.
	 */
	private static final String NEW_DEVICE_LOGITECH_DEFAULT_MODEL = "Circle";	
	
	private String className;
	private String domain;
	private String previewUrl;
	private String driver;
	private String message;
	private String ip;
	private String token;
	private String identifier;
	/**
	 * Read from "connected" in fromJSON, which gives true when the key is absent; compared in
	 * equals and folded into hashCode.
	 */
	private boolean connected;

	public NewDevice(String address) {
		super(address);
		deviceType = DeviceType.NEW_DEVICE;
	}

	public NewDevice(NewDevice object) {
		super(object);
	}

	@Override
	protected void copyData(Device source) {
		super.copyData(source);
		// The cast throws ClassCastException unless source is a NewDevice, so this copy only works
		// between NewDevice instances.
		NewDevice newDevice = (NewDevice) source;
		className = newDevice.className;
		domain = newDevice.domain;
		previewUrl = newDevice.previewUrl;
		driver = newDevice.driver;
		message = newDevice.message;
		ip = newDevice.ip;
		token = newDevice.token;
		identifier = newDevice.identifier;
		connected = newDevice.connected;
	}

	@Override
	public Device clone() {
		return new NewDevice(this);
	}

	public static NewDevice fromJSON(JSONObject jsonObject) {
		// optString with a null fallback leaves every absent key as null here, which is what lets
		// toJSON skip those fields.
		String address = jsonObject.optString("address", null);
		NewDevice newDevice = new NewDevice(address);
		newDevice.address = address;
		newDevice.name = jsonObject.optString("name", null);
		newDevice.className = jsonObject.optString("class", null);
		newDevice.vendor = jsonObject.optString("vendor", null);
		// Example: with no "model" key and "vendor" equal to the Logitech camera vendor in any
		// case, the model becomes "Circle". With no "vendor" key, equalsIgnoreCase(null) is false
		// and the model stays null.
		newDevice.model = jsonObject.optString("model", (DeviceType.LOGITECH_CAMERA.getDeviceVendor().equalsIgnoreCase(newDevice.vendor)) ? NEW_DEVICE_LOGITECH_DEFAULT_MODEL : null);
		newDevice.domain = jsonObject.optString("domain", null);
		newDevice.previewUrl = jsonObject.optString("preview_url", null);
		newDevice.driver = jsonObject.optString("driver", null);
		newDevice.message = jsonObject.optString("message", null);
		newDevice.parentAddress = jsonObject.optString("parentaddr", null);
		newDevice.ip = jsonObject.optString("ip", null);
		newDevice.token = jsonObject.optString("token", null);
		newDevice.capabilities = jsonObject.optString("capabilities", null);
		// master stays null when the key is absent; otherwise its text is read as on or off by
		// RedisUtils.parseOnOffString.
		newDevice.master = jsonObject.has("master") ? RedisUtils.parseOnOffString(jsonObject.optString("master")) ? true : false : null;
		newDevice.connected = jsonObject.optBoolean("connected", true);
		if (DeviceType.BRIDGE.getDeviceClass().equals(newDevice.getClassName()) && newDevice.getVendor() != null) {
			// The vendor is lower-cased; a bridge entry with no "vendor" key does not enter this
			// branch and keeps its JSON name.
			boolean isPhilips = Vendor.PHILIPS.getDeviceVendorName().toLowerCase().equals(newDevice.getVendor().toLowerCase());
			boolean isIkea = Vendor.IKEA.getDeviceVendorName().toLowerCase().equals(newDevice.getVendor().toLowerCase());
			// Philips is checked before IKEA, and a bridge from any other vendor keeps the name
			// read from JSON.
			if (isPhilips) {
				newDevice.name = AppHolder.getString(R.string.RecognizedPhilipsHueBridgeTileName);
			} else if (isIkea) {
				newDevice.name = AppHolder.getString(R.string.RecognizedIkeaGatewayTileName);
			}
		} else if (DeviceType.IKEA_BULB.getDeviceClass().equals(newDevice.getClassName())) {
			// Only a non-empty model is split, so a bulb without a model keeps the capabilities
			// read from JSON.
			if (!TextUtils.isEmpty(newDevice.model)) {
				String[] sub = newDevice.model.split(" ");
				for (String s : sub) {
					// Example: model "A B C" tries "A", then "B", then "C", stopping at the first
					// non-null result. If no word matches, capabilities ends up null, replacing
					// the JSON value.
					newDevice.capabilities = DeviceIkeaBulb.getCapabilitiesByType(s);
					if (newDevice.capabilities != null) {
						break;
					}
				}
			}
		}
		
		return newDevice;
	}

	/**
	 * Writes no name, capabilities or connected key, so feeding the result back to fromJSON gives
	 * a null name and connected true.
	 */
	public static JSONObject toJSON(NewDevice newDevice) {
		JSONObject jsonObject = new JSONObject();
		try {
			if (newDevice.address != null) {
				jsonObject.put("address", newDevice.address);
			}			
			if (newDevice.className != null) {
				jsonObject.put("class", newDevice.className);
			}
			if (newDevice.vendor != null) {
				jsonObject.put("vendor", newDevice.vendor);
			}
			if (newDevice.model != null) {
				jsonObject.put("model", newDevice.model);
			}
			if (newDevice.domain != null) {
				jsonObject.put("domain", newDevice.domain);
			}
			if (newDevice.previewUrl != null) {
				jsonObject.put("preview_url", newDevice.previewUrl);
			}
			if (newDevice.driver != null) {
				jsonObject.put("driver", newDevice.driver);
			}
			if (newDevice.message != null) {
				jsonObject.put("message", newDevice.message);
			}
			if (newDevice.parentAddress != null) {
				jsonObject.put("parentaddr", newDevice.parentAddress);
			}
			if (newDevice.ip != null) {
				jsonObject.put("ip", newDevice.ip);
			}
			if (newDevice.token != null) {
				jsonObject.put("token", newDevice.token);
			}
			if (newDevice.master != null) {
				jsonObject.put("master", newDevice.master);
			}
		} catch (JSONException e) {
			// On a JSONException the error is logged and the object is returned with the keys put
			// so far.
			Log.w(TAG, e);
		}
		return jsonObject;
	}

	public void test(boolean on) {
		// Without a Redis interface the call does nothing.
		RedisInterface redis = getRedis();
		if (redis != null) {
			redis.testDevice(this, on);
		}
	}

	@Override
	protected boolean handleValueChange(String key, String value) {
		// Reports no key as handled, whatever the key and value.
		return false;
	}

	@Override
	public boolean isNewDevice() {
		return true;
	}

	public boolean isConnected() {
		return true;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	@Override
	public String getDomain() {
		return domain;
	}

	@Override
	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses instanceof, so an instance of a subclass can compare equal when the base fields and
		// every field declared here match.
		if (!(o instanceof NewDevice)) return false;
		if (!super.equals(o)) return false;

		NewDevice newDevice = (NewDevice) o;

		if (connected != newDevice.connected) return false;
		if (!Objects.equals(className, newDevice.className)) return false;
		if (!Objects.equals(domain, newDevice.domain)) return false;
		if (!Objects.equals(previewUrl, newDevice.previewUrl)) return false;
		if (!Objects.equals(driver, newDevice.driver)) return false;
		if (!Objects.equals(message, newDevice.message)) return false;
		if (!Objects.equals(ip, newDevice.ip)) return false;
		if (!Objects.equals(token, newDevice.token)) return false;
		return Objects.equals(identifier, newDevice.identifier);
	}

	@Override
	public int hashCode() {
		// Each field is folded in as 31 * result + its hash, with null counting as 0 and connected
		// as 1 or 0, matching the fields equals compares.
		int result = super.hashCode();
		result = 31 * result + (className != null ? className.hashCode() : 0);
		result = 31 * result + (domain != null ? domain.hashCode() : 0);
		result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
		result = 31 * result + (driver != null ? driver.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (ip != null ? ip.hashCode() : 0);
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
		result = 31 * result + (connected ? 1 : 0);
		return result;
	}
}
