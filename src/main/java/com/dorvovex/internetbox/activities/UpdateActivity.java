/*
 * Shows the new-version dialog as soon as the activity is created, with back navigation disabled.
 * One button opens the store page. The other replaces the whole task with the home screen when the
 * app is paired, or with the welcome screen when it is not.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.MobileUtils;
import com.dorvovex.internetbox.utils.NavigationUtils;

public class UpdateActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getIntent().getExtras();
		extras.getBoolean("forceUpdate", false);
		backDisabled = true;
		IBAppHolder.getDialogAPI().showNewAppVersionAvailableDialog(view -> MobileUtils.openGooglePlayAppDetails(), (view -> redirect()));
	}

	private void redirect() {
		NavigationUtils.changeActivityClearAll(app.isPaired() ? NavigationUtils.getHomeActivityClass() : WelcomeActivity.class);
	}
}
