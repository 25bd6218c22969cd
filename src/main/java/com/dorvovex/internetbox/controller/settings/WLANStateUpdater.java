/*
 * A singleton that keeps one BaseWLANStateChange per WLAN event type, each bound to the settings
 * Handler, and lets java.util.Observer instances register for a type. handleWLANMessage turns a
 * Handler Message's result code into an event type and calls update on the matching change object.
 * The guest getters cast the GUEST entry to GuestWLANStateChange to read its timer and remaining
 * time.
 */
package com.dorvovex.internetbox.controller.settings;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.OnOffState;
import com.dorvovex.internetbox.model.WLANEventType;
import com.dorvovex.internetbox.model.events.BaseWLANStateChange;
import com.dorvovex.internetbox.model.events.GuestWLANStateChange;
import com.dorvovex.internetbox.model.events.WLANSchedulerStateChange;
import com.dorvovex.internetbox.model.events.WLANStateChange;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public class WLANStateUpdater {

    private Map<SettingsLauncher.ResultCode, WLANEventType> msgToEvent;
    private Handler settingsHandler;
    private Map<WLANEventType, BaseWLANStateChange> events;
    /**
     * Built eagerly when the class loads, so NavigationController must already be able to supply
     * the settings handler at that point.
     */
    private static WLANStateUpdater instance = new WLANStateUpdater();

    private WLANStateUpdater() {
        settingsHandler = NavigationController.getInstance().getSettingsHandler();

        events = new HashMap<>();
        events.put(WLANEventType.WLAN, new WLANStateChange(settingsHandler));
        events.put(WLANEventType.GUEST, new GuestWLANStateChange(settingsHandler));
        events.put(WLANEventType.SCHEDULER, new WLANSchedulerStateChange(settingsHandler));

        msgToEvent = new HashMap<>();
        msgToEvent.put(SettingsLauncher.ResultCode.GUEST_WLAN_UPDATE, WLANEventType.GUEST);
        msgToEvent.put(SettingsLauncher.ResultCode.WLAN_UPDATE, WLANEventType.WLAN);
        msgToEvent.put(SettingsLauncher.ResultCode.WLAN_SCHEDULER_UPDATE, WLANEventType.SCHEDULER);
    }

    public static WLANStateUpdater getInstance() {
        return instance;
    }

    /**
     * Entries exist only for WLAN, GUEST and SCHEDULER. For any other type, get returns null and
     * the call throws NullPointerException.
     */
    public void addObserver(WLANEventType eventType, Observer listener) {
        events.get(eventType).addObserver(listener);
    }

    public void deleteObserver(WLANEventType eventType, Observer listener) {
        events.get(eventType).deleteObserver(listener);
    }

    public OnOffState isWLANOn(WLANEventType eventType) {
        return events.get(eventType).getOnOffState();
    }

    public String getGuestWLANTimerLabel() {
        return ((GuestWLANStateChange) events.get(WLANEventType.GUEST)).getTimer().getLocalisedString();
    }

    public int getGuestWLANTimerIndex() {
        return ((GuestWLANStateChange) events.get(WLANEventType.GUEST)).getTimerIndex();
    }

    public void setForceUpdateRemainingTime() {
        GuestWLANStateChange stateChange = (GuestWLANStateChange) events.get(WLANEventType.GUEST);
        stateChange.forceUpdateRemainingTime();
    }

    public long getGuestRemainingTime() {
        GuestWLANStateChange stateChange = (GuestWLANStateChange) events.get(WLANEventType.GUEST);
        return stateChange.getRemainingTime();
    }

    public void forceGuestWLANUpdate() {
        events.get(WLANEventType.GUEST).notifyObservers();
    }

    /**
     * Returns true when the message was handled, which means its code is GUEST_WLAN_UPDATE,
     * WLAN_UPDATE or WLAN_SCHEDULER_UPDATE. For any other code it returns false, so the caller can
     * handle the message itself.
     */
    public boolean handleWLANMessage(Message msg) {
        SettingsLauncher.ResultCode resultCode = SettingsLauncher.ResultCode.get(msg);
        WLANEventType event = msgToEvent.get(resultCode);
        if (event != null) {
            events.get(event).update();
            return true;
        }
        return false;
    }
}
