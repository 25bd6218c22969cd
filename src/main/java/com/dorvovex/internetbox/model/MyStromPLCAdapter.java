/*
 * A PLC adapter device whose master flag, fixed at construction, makes isBlockSwitchOff report
 * true whatever the inherited blockSwitchOff holds.
 */
package com.dorvovex.internetbox.model;

import org.json.JSONObject;

public class MyStromPLCAdapter extends MyStromSwitch {

	private boolean isMaster;

	public MyStromPLCAdapter(JSONObject data, boolean isMaster) {
		super(ConnectedHomeDeviceType.PLC_ADAPTER, data);
		this.isMaster = isMaster;
	}

	@Override
	public boolean isBlockSwitchOff() {
		return blockSwitchOff || isMaster;
	}

	public boolean isMaster() {
		return isMaster;
	}
}
