/*
 * Dispatches settings result messages to a weakly held client. The client first gets a chance to
 * consume WLAN and authentication messages. The handler then maps access point and device
 * activation result codes to client callbacks. Messages that arrive after the client is collected,
 * and codes that match no case, are dropped.
 */
package com.dorvovex.internetbox.activities.handlers;

import android.os.Handler;
import android.os.Message;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;

public class SettingsHandler extends Handler {

    protected WeakReference<SettingsHandlerClientInterface> reference;

    /**
     * The no-argument Handler constructor binds to the creating thread's looper, so this must be
     * built on a thread that has one.
     */
    public SettingsHandler(SettingsHandlerClientInterface reference) {
        this.reference = new WeakReference<>(reference);
    }

    public interface SettingsHandlerClientInterface {
        boolean handleWLANMessage(Message msg);

        boolean handleSettingsAuthenticationMessage(Message msg);

        void handleConnectNAS();

        void launchView();

        void handleSGInternetConnectionProblem();
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d(this, "handleMessage: " + msg);

        SettingsHandlerClientInterface client = reference.get();
        if (client == null) {
            return;
        }

        // Order matters: the client's handlers go first, and a true return stops matching, so a
        // client that claims a result code hides it from the cases below.
        if (client.handleWLANMessage(msg)) {
            // already handled by the client
        } else if (client.handleSettingsAuthenticationMessage(msg)) {
            // already handled by the client
        } else if (SettingsLauncher.ResultCode.AP_STARTED_CODE.equalsMessage(msg)) {
            Log.d(this, "AP_STARTED_CODE");
        } else if (SettingsLauncher.ResultCode.AP_READY_CODE.equalsMessage(msg)){
            // Launches straight away when the NAS controller is logged in; otherwise it asks the
            // client to connect first.
            if (IBAppHolder.getNASController().isLoggedIn()){
                client.launchView();
            } else {
                client.handleConnectNAS();
            }
        } else if (SettingsLauncher.ResultCode.AP_TIMEOUT_CODE.equalsMessage(msg)){
            // Both timeout codes lead to the same connection-problem callback.
            client.handleSGInternetConnectionProblem();
        } else if (SettingsLauncher.ResultCode.ACTIVATE_DEVICE_READY.equalsMessage(msg)){
            client.launchView();
        } else if (SettingsLauncher.ResultCode.ACTIVATE_DEVICE_TIMEOUT.equalsMessage(msg)){
            client.handleSGInternetConnectionProblem();
        }
    }
}
