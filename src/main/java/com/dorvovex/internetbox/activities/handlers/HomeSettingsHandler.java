/*
 * Adds a guest WLAN tile callback to the settings client interface and otherwise handles messages
 * as SettingsHandler does; its own step only logs and returns.
 */
package com.dorvovex.internetbox.activities.handlers;

import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

public class HomeSettingsHandler extends SettingsHandler {

    public HomeSettingsHandler(HomeSettingsHandlerActivityInterface reference){
        super(reference);
    }

    public interface HomeSettingsHandlerActivityInterface extends SettingsHandlerClientInterface {

        public void updateGuestWlanTile(boolean on);

    }

    @Override
    public void handleMessage(Message msg) {
        // Runs the base dispatch first, so every shared result code is handled before this
        // subclass's step.
        super.handleMessage(msg);
        Log.d(this, "handleMessage: " + msg);

        // The cast holds because the constructor accepts only the home interface.
        HomeSettingsHandlerActivityInterface activity = (HomeSettingsHandlerActivityInterface) reference.get();
        if (activity == null) {
            return;
        }
    }


}
