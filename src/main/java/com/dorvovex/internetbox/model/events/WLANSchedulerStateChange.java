/*
 * Ties the shared WLAN state logic to the SCHEDULER event type, so update reads whether the WLAN
 * scheduler is on.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.WLANEventType;

/**
 * On/off state of the WLAN scheduler.
 */
public class WLANSchedulerStateChange extends BaseWLANStateChange {

    public WLANSchedulerStateChange(Handler settingsHandler) {
        super(settingsHandler, WLANEventType.SCHEDULER);
    }
}
