/*
 * Reacts to a new Firebase instance ID token by reading it through FcmManager and passing it to
 * sendRegistrationToServer. That method calls setAdobeTargetToken and, only when VoIP is paired,
 * tells the VoIP controller whether a token exists.
 */
package com.dorvovex.internetbox.fcm;

import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FcmManager.getPushNotificationsToken();
        Log.d(this, "Refreshed token:", refreshedToken);

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String token) {
        InternetBoxApplication app = IBAppHolder.getApp();
        // Runs on every refresh, whether or not VoIP is paired.
        app.setAdobeTargetToken();

        VoipController voipController = IBAppHolder.getVoipController();
        if (voipController.isPaired()) {
            Log.d(this, "sendRegistrationToServer onTokenRefresh");
            // Only a boolean is sent: true for a non-empty token, false for null or empty.
            voipController.setVoipPushNotificationToken(!TextUtils.isEmpty(token));
        }
    }

}
