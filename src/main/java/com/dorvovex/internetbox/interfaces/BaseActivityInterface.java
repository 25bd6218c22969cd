/*
 * Activities implement this contract to report their kind (full-screen, home, NAS, splash) and to
 * react to WLAN resets, progress completion and communication problems.
 */
package com.dorvovex.internetbox.interfaces;

import android.app.Activity;

import com.dorvovex.internetbox.BaseInternetBoxApplication;

/**
 * general interface for all activities
 */
public interface BaseActivityInterface {
    void showLoadingDialog();

    boolean isFullScreen();
    boolean isHomeActivity();
    boolean isNASActivity();
    boolean isSplashActivity();

    void handleWLANReset(BaseInternetBoxApplication.WifiReset wifiReset);
    void handleProgressComplete();
    void handleCommunicationProblem();
    Activity getActivity();
}
