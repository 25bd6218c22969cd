/*
 * WLAN scheduler state that adds nothing to the base except the WLAN_SCHEDULER_UPDATE result code.
 */
package com.dorvovex.internetbox.model.wlan;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;

public class SchedulerWLANState extends BaseWLANState {

	public SchedulerWLANState() {
		super(SettingsLauncher.ResultCode.WLAN_SCHEDULER_UPDATE);
	}

}
