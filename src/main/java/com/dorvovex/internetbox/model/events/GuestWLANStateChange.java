package com.dorvovex.internetbox.model.events;

import android.os.Handler;

import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.WLANEventType;

/**
 * On/off state of the guest WLAN with its timer choice and the seconds left before it turns off.
 */
public class GuestWLANStateChange extends BaseWLANStateChange {

    private int timerIndex = GuestWLANTimer.DISABLED.ordinal();
    private long remainingTime;

    public GuestWLANStateChange(Handler settingsHandler) {
        super(settingsHandler, WLANEventType.GUEST);
    }

    @Override
    public void update() {
        timerIndex = getWlanController().getGuestWLANTimer();
        remainingTime = getWlanController().getGuestRemainingTime();
        super.update();
    }

    /**
     * Reads the remaining time again without waiting for the next update.
     */
    public void forceUpdateRemainingTime() {
        remainingTime = getWlanController().getGuestRemainingTime();
    }

    public GuestWLANTimer getTimer() {
        return GuestWLANTimer.getGuestWLANTimerByIndex(timerIndex);
    }

    public int getTimerIndex() {
        return timerIndex;
    }

    public long getRemainingTime() {
        return remainingTime;
    }
}
