/*
 * Shows a WLAN password, network name and encryption type in a full-screen ShowPasswordView built
 * from the intent extras PASSWORD, NAME and ENCRYPTION.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.ShowPasswordView;
import com.weldenor.commonutilityandroid.analytics.TrackState;

@TrackState( pathId = R.string.analytics_LargePassword, stateLvl = 2 )
public class ShowPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle( R.string.guest_wlan_password_label );

        // Missing keys give null. The view is built in code and passed to setContentView, so there
        // is no layout file.
        String password = getIntent().getExtras().getString("PASSWORD", null);
        String name = getIntent().getExtras().getString("NAME", null);
        String encryption = getIntent().getExtras().getString("ENCRYPTION", null);
        ShowPasswordView showPasswordView = new ShowPasswordView( name, password, encryption );
        setContentView( showPasswordView );
    }

    @Override
    protected void onPause() {
        // The Wi-Fi reset info flag is cleared whenever the screen goes to the background, so the
        // info is shown only once.
        if ( app.isWifiResetInfo() ) {
            app.setWifiResetInfo( false );
        }
        super.onPause();
    }
}
