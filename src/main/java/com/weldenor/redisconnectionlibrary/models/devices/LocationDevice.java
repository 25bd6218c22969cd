/*
 * Models a virtual location device holding a city name, plus a temperature and an inherited icon
 * taken from a weather JSON string. The JSON is parsed at construction and again on each
 * "state:weather" event. "state:location_city" events replace the city, but only for channels the
 * base Device does not handle.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class LocationDevice extends Device {
	private String location;
	private double temperature;

	public LocationDevice(String id, String location, String weatherJson) {
		super(id);
		deviceType = DeviceType.LOCATION;
		this.location = location;
		parseDataFromJSON(weatherJson);
	}

	public LocationDevice(LocationDevice other) {
		super(other);
	}

	@Override
	protected void copyData(Device other) {
		super.copyData(other);

		// Throws ClassCastException unless other is a LocationDevice.
		LocationDevice otherDevice = (LocationDevice) other;

		location = otherDevice.location;
		temperature = otherDevice.temperature;
	}

	@Override
	public Device clone() {
		return new LocationDevice(this);
	}

	/**
	 * Null or malformed JSON yields NaN and an empty icon. With valid JSON, org.json gives NaN for
	 * a missing "temp" and "" for a missing "icon", so for example {"temp":21.5} sets 21.5 and an
	 * empty icon.
	 */
	private void parseDataFromJSON(String weatherJson) {
		if (weatherJson == null) {
			temperature = Double.NaN;
			icon = "";
			return;
		}

		try {
			JSONTokener tokener = new JSONTokener(weatherJson);
			JSONObject jsonObject = new JSONObject(tokener);

			temperature = jsonObject.optDouble("temp");
			icon = jsonObject.optString("icon");
		}
		catch (JSONException e) {
			temperature = Double.NaN;
			icon = "";
			Log.w(this, e);
		}
	}

	@Override
	protected boolean handleValueChange(String eventChannel, String value) {
		// Returns true when either the base class or one of the two channels here took the event,
		// and false for any other channel.
		if (!super.handleValueChange(eventChannel, value)) {
			switch (eventChannel) {
				case "state:location_city":
					location = value;
					break;
				case "state:weather":
					parseDataFromJSON(value);
					break;
				default:
					return false;
			}
		}

		return true;
	}

	@Override
	public boolean isVirtual() {
		return true;
	}
}
