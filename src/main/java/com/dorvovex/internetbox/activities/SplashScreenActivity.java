package com.dorvovex.internetbox.activities;

import android.net.Uri;
import android.os.Bundle;

import com.dorvovex.internetbox.utils.NavigationUtils;

/**
 * The launcher: it passes the user through onboarding, licence and pairing to the home screen,
 * and then to the screen that a deep link (a push message's url) names by its last path segment,
 * or by its host when it has no path.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri deepLink = getIntent().getData();
        String nextActivity = null;
        if (deepLink != null) {
            nextActivity = deepLink.getLastPathSegment() != null ? deepLink.getLastPathSegment() : deepLink.getHost();
        }
        NavigationUtils.conditionalActivityChange(nextActivity);
    }
}
