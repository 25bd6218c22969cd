/*
 * Preference fragment base that wires the send-logs entry to show a notice. Subclasses call
 * super.bindValues to get this wiring.
 */
package com.dorvovex.internetbox.activities.settings;

import android.preference.PreferenceScreen;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.CustomPreferenceFragment;

public class CommonSettingsPreferenceFragment extends CustomPreferenceFragment
{
	public CommonSettingsPreferenceFragment()
	{
		super();
	}

	public void bindValues()
	{
		PreferenceScreen preference = (PreferenceScreen) findPreference("SendLogsPref");
		// The null check lets subclasses whose preference XML has no SendLogsPref entry use this
		// base.
		if (preference != null)
		{
			preference.setOnPreferenceClickListener(preferenceScreen -> {

				IBAppHolder.getDialogAPI()
						.showLogsHasBeenSentNotice();

				// Returning true marks the click as handled.
				return true;
			});
		}
	}
}
