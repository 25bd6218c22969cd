/*
 * Wraps a JSON object as a switch device. The protected constructor lets subclasses pass their own
 * device type instead.
 */
package com.dorvovex.internetbox.model;

import org.json.JSONObject;

public class MyStromSwitch extends ConnectedDevice {
	public MyStromSwitch(JSONObject data) {
		super(ConnectedHomeDeviceType.SWITCH, data);
	}

	protected MyStromSwitch(ConnectedHomeDeviceType connectedHomeDeviceType, JSONObject data) {
		super(connectedHomeDeviceType, data);
	}
}
