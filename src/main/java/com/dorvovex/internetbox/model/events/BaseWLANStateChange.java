package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.controller.settings.WLANController;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;

/**
 * Tells its observers the on/off state of one kind of WLAN, read from the settings' WLAN controller
 * each time the settings report an update for it; NONE until the first update.
 */
public abstract class BaseWLANStateChange extends Event {

    private final Handler settingsHandler;
    private final WLANEventType eventType;
    private OnOffState onOffState = OnOffState.NONE;

    protected BaseWLANStateChange(Handler settingsHandler, WLANEventType eventType) {
        this.settingsHandler = settingsHandler;
        this.eventType = eventType;
    }

    protected WLANController getWlanController() {
        return SettingsLauncher.getInstance(settingsHandler).getWlanController();
    }

    public void update() {
        onOffState = getWlanController().isOn(eventType) ? OnOffState.ON : OnOffState.OFF;
        notifyObservers();
    }

    public OnOffState getOnOffState() {
        return onOffState;
    }

    public boolean isOn() {
        return onOffState == OnOffState.ON;
    }
}
