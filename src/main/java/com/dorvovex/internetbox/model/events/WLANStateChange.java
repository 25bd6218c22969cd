/*
 * Ties the shared WLAN state logic to the WLAN event type and adds nothing else.
 */
package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.WLANEventType;

/**
 * On/off state of the home WLAN.
 */
public class WLANStateChange extends BaseWLANStateChange {

    public WLANStateChange(Handler settingsHandler) {
        super(settingsHandler, WLANEventType.WLAN);
    }
}
