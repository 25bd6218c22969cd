/*
 * Hosts a preference fragment loaded from the info and help XML and wires its entries from the
 * activity. On every onResumeFragments it sets the version summary and installs click handlers.
 * Online help opens in a web browser, and the terms and open-source entries each open their own
 * activity. Each binding step dereferences the result of findPreference without a null check, so
 * every key used must exist in the XML.
 */
package com.dorvovex.internetbox.activities.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.OpenSourceActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.CustomPreferenceFragment;

public class InfoHelpActivity extends BaseActivity
{
	private InfoHelpSettingsFragment infoHelpSettingsFragment;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, R.layout.settings);

		// The fragment is kept in a field so bindValues can look up its preferences later.
		infoHelpSettingsFragment = new InfoHelpSettingsFragment();

		getFragmentManager().beginTransaction()
				.replace(R.id.settings_fragment, infoHelpSettingsFragment)
				.commit();
	}

	@Override
	protected void onResumeFragments()
	{
		// Runs on every resume, so the listeners are installed again each time and replace the
		// earlier ones.
		bindValues();

		super.onResumeFragments();
	}

	public void bindValues()
	{
		// The summary is set to a fixed version label.
		infoHelpSettingsFragment.findPreference("AboutPrefVersion").setSummary("2021.02.23.1023");

		final Preference onlineHelp = infoHelpSettingsFragment.findPreference("OnlineHelp");

		onlineHelp.setOnPreferenceClickListener(preference -> {
			// The help address comes from a string resource and is opened outside the app.
			NavigationUtils.runLinkInWebBrowser(getString(R.string.online_help_uri));
			return true;
		});

		PreferenceScreen licensePreferenceScreen = (PreferenceScreen) infoHelpSettingsFragment.findPreference("LegalAspectsPrefTermsAndConditions");

		licensePreferenceScreen.setOnPreferenceClickListener(preference -> {
			// Returning true after navigating marks the click as handled, so the preference does
			// not act on it by default.
			NavigationUtils.changeActivity(LicenseActivity.class);

			return true;
		});

		PreferenceScreen openSourceLicensePreferenceScreen = (PreferenceScreen) infoHelpSettingsFragment.findPreference("OpenSource");

		openSourceLicensePreferenceScreen.setOnPreferenceClickListener(preference -> {
			NavigationUtils.changeActivity(OpenSourceActivity.class);

			return true;
		});
	}

	public static class InfoHelpSettingsFragment extends CustomPreferenceFragment
	{
		@Override
		public void onCreate(final Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);

			// Preferences exist only after this load, and bindValues depends on them.
			addPreferencesFromResource(R.xml.settings_info_help);
		}
	}
}
