/*
 * Fills one text view with a formatted string holding the app's version name, the device model and
 * the Android release.
 */
package com.dorvovex.internetbox.activities;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

/**
 * The version of the app and of the phone it runs on, for support.
 */
public class DebugInfoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_text_info);
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version is shown empty and the model and release
            // still appear.
            versionName = "";
        }
        ((TextView) findViewById(R.id.info_text)).setText(
                getString(R.string.DebugInfoText, versionName, Build.MODEL, Build.VERSION.RELEASE));
    }
}
