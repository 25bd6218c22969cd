/*
 * Guest WLAN state reported with the GUEST_WLAN_UPDATE result code. It adds a timer index and a
 * remaining time, both zero until set.
 */
package com.dorvovex.internetbox.model.wlan;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;

public class GuestWLANState extends BaseWLANState {

	int index;
	long remainingTime;
	public GuestWLANState() {
		super(SettingsLauncher.ResultCode.GUEST_WLAN_UPDATE);
	}

	public void setTimer(boolean on, int index) {
		setOn(on);
		this.index = index;
	}
	/**
	 * Unlike the two-argument overload, this leaves the inherited on/off state untouched.
	 */
	public void setTimer(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public long getRemainingTime() {
		return remainingTime;
	}

	public void setRemainingTime(long remainingTime) {
  	this.remainingTime = remainingTime;
	}
}
