/*
 * Maps settings result messages to a weakly held VoIP setup listener. A successful login sets up
 * VoIP, cancel or failure refreshes the phone switch, and a change-password code goes to the
 * application object. Other messages are ignored, and so is every message once the listener has
 * been collected.
 */
package com.dorvovex.internetbox.activities.handlers;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.voip.VoipDataLoader;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class VoipSettingsHandler extends Handler {

    /**
     * Package-private weak reference, so a pending message cannot keep the listener alive.
     */
    WeakReference<VoipDataLoader.VoipSetupListener> reference;

    public VoipSettingsHandler(VoipDataLoader.VoipSetupListener reference) {
        this.reference = new WeakReference<>(reference);
    }

    @Override
    public void handleMessage(Message msg) {
        VoipDataLoader.VoipSetupListener client = this.reference.get();
        if (client == null) {
            return;
        }

        Log.d(this, "SettingsHandler " + msg);

        if (SettingsLauncher.ResultCode.LOGIN_SUCCESS.equalsMessage(msg)) {
            client.setupVoip(true);
        } else if (SettingsLauncher.ResultCode.ACTION_CANCEL.equalsMessage(msg) || SettingsLauncher.ResultCode.ACTION_FAILED.equalsMessage(msg)) {
            // Cancel and failure share one path: only the switch is refreshed and setupVoip is not
            // called.
            client.updatePhoneSwitch();
        } else if (SettingsLauncher.ResultCode.CHANGE_PASSWORD_CODE.equalsMessage(msg)) {
            // Handled by the application object rather than the listener, though only while the
            // listener is still alive.
            IBAppHolder.getApp().onChangePasswordClick();
        }
    }
}
