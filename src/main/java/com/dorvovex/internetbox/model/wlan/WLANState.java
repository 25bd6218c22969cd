/*
 * Main WLAN state, reported with WLAN_UPDATE, that tracks separate 2 GHz and 5 GHz flags plus a
 * combined flag.
 */
package com.dorvovex.internetbox.model.wlan;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;

public class WLANState extends BaseWLANState {

	private boolean on2Ghz;
	private boolean on5Ghz;
	private boolean isCombined;

	public WLANState() {
		super(SettingsLauncher.ResultCode.WLAN_UPDATE);
	}

	@Override
	public boolean isOn() {
		// True when either band flag is set, so setOn5Ghz(true) alone makes this true.
		return this.on2Ghz || this.on5Ghz;
	}

	@Override
	public void setOn(boolean on) {
		// Only the 2 GHz flag follows, so setOn(false) leaves a set 5 GHz flag in place.
		super.setOn(on);
		this.on2Ghz = on;
	}

	public void	setOn2Ghz(boolean on2Ghz) {
		this.on2Ghz = on2Ghz;
	}

	public void	setOn5Ghz(boolean on5Ghz) {
		this.on5Ghz = on5Ghz;
	}

	public boolean isCombined() {
		return isCombined;
	}

	public void setCombined(boolean combined) {
		isCombined = combined;
	}

}
