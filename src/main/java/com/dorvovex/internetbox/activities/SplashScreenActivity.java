package com.dorvovex.internetbox.activities;

import android.net.Uri;
import android.os.Bundle;

import com.dorvovex.internetbox.utils.NavigationUtils;

import java.util.Observable;
import java.util.Observer;

/**
 * The launcher: it waits until the application has finished its launch work, checks the app
 * version, and passes the user through onboarding, licence and pairing to the home screen. A deep
 * link (a push message's url) names the screen to open there by its last path segment, or by its
 * host when it has no path.
 */
public class SplashScreenActivity extends BaseActivity implements Observer {

    private String nextActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri deepLink = getIntent().getData();
        if (deepLink != null) {
            nextActivity = deepLink.getLastPathSegment() != null ? deepLink.getLastPathSegment() : deepLink.getHost();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (app.isLaunched()) {
            proceed();
        } else {
            app.getAppLaunchController().addObserver(this);
        }
    }

    @Override
    protected void onPause() {
        app.getAppLaunchController().deleteObserver(this);
        super.onPause();
    }

    @Override
    public void update(Observable observable, Object arg) {
        observable.deleteObserver(this);
        proceed();
    }

    /**
     * A deep link goes straight through the gates to its screen; otherwise the version check runs
     * first and routes on from its answer.
     */
    private void proceed() {
        if (nextActivity != null) {
            NavigationUtils.conditionalActivityChange(nextActivity);
        } else {
            app.getUpdateController().checkForUpdate();
        }
    }

    /**
     * A failed version check keeps no one out: the gates follow as after an answer.
     */
    @Override
    public void showErrorMessage(String errorTag, String errorMessage) {
        NavigationUtils.conditionalActivityChange(nextActivity);
    }

    @Override
    public boolean isSplashActivity() {
        return true;
    }
}
