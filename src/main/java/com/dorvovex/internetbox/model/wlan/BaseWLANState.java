/*
 * Holds the WLAN state shown on the settings screens. It keeps a result code passed in by the
 * subclass constructor, an on/off flag and optional Wi-Fi details. Subclasses and callers can
 * change all three through the setters.
 */
package com.dorvovex.internetbox.model.wlan;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WiFiDetails;

public abstract class BaseWLANState {

	private SettingsLauncher.ResultCode resultCode;
	/**
	 * Starts as NONE, so isOn returns false until setOn is first called. After that, setOn can
	 * only store ON or OFF.
	 */
	private OnOffState onOffState = OnOffState.NONE;
	private WiFiDetails details;

	public BaseWLANState(SettingsLauncher.ResultCode resultCode) {
		super();
		this.resultCode = resultCode;
	}

	/**
	 * @return the resultCode
	 */
	public SettingsLauncher.ResultCode getResultCode() {
		return resultCode;
	}

	public boolean isOn() {
		return OnOffState.ON.equals(onOffState);
	}

	public void setOn(boolean on) {
		this.onOffState = on ? OnOffState.ON : OnOffState.OFF;
	}

	public void setResultCode(SettingsLauncher.ResultCode resultCode) {
		this.resultCode = resultCode;
	}

	public WiFiDetails getDetails() {
		return details;
	}

	public void setDetails(WiFiDetails details) {
		this.details = details;
	}
}
