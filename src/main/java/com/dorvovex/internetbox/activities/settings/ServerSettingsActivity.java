/*
 * Shows two list preferences, one for the NAS server and one for the Qbee server, and keeps them
 * in step with the selection held by ConnectedServerChooser. On each onResumeFragments the
 * fragment installs its change listeners and then refreshes both lists from the chooser. A change
 * is mapped to its index in the matching values array. A known value stores that index and
 * refreshes the lists; an unknown value rejects the change.
 */
package com.dorvovex.internetbox.activities.settings;

import android.os.Bundle;
import android.preference.ListPreference;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;

import java.util.Arrays;
import java.util.List;

public class ServerSettingsActivity extends BaseActivity
{
	private ServerSettingsFragment settingsFragment;

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState, R.layout.settings);

		settingsFragment = new ServerSettingsFragment();

		getFragmentManager().beginTransaction()
				.replace(R.id.settings_fragment, settingsFragment)
				.commit();
	}

	@Override
	protected void onResumeFragments()
	{
		settingsFragment.bindValues();
		// Values are refreshed after binding, so the lists show the chooser's current selection
		// each time the screen resumes.
		settingsFragment.updateValues();

		super.onResumeFragments();
	}

	public static class ServerSettingsFragment extends CommonSettingsPreferenceFragment
	{
		@Override
		public void onCreate(final Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);

			addPreferencesFromResource(R.xml.settings_server);
		}

		@Override
		public void bindValues()
		{
			// Keeps the send-logs wiring from the base fragment.
			super.bindValues();

			ListPreference servers = (CustomListPreference) findPreference("Server");
			// The true flag picks the NAS server values array and index; the Qbee listener below
			// passes false.
			servers.setOnPreferenceChangeListener((preference, newValue) -> setSelectedServer(String.valueOf(newValue), true));

			ListPreference qbeeServers = (ListPreference) findPreference("QbeeServer");
			qbeeServers.setOnPreferenceChangeListener((preference, newValue) -> setSelectedServer(String.valueOf(newValue), false));
		}

		private void updateValues()
		{
			updateListPreferenceValues("Server", ConnectedServerChooser.getSelectedNASServerLabel(), ConnectedServerChooser.getSelectedNASServerIndex());
			updateListPreferenceValues("QbeeServer", ConnectedServerChooser.getSelectedQbeeServerLabel(), ConnectedServerChooser.getSelectedQbeeServerIndex());
		}

		/**
		 * setValueIndex runs after setValue, so the stored value ends up as the value at
		 * selectedIndex, while the summary shows the label.
		 */
		private void updateListPreferenceValues(String key, String name, int selectedIndex)
		{
			ListPreference servers = (ListPreference) findPreference(key);
			servers.setDefaultValue(name);
			servers.setValue(name);
			servers.setValueIndex(selectedIndex);
			servers.setSummary(name);
		}

		private boolean setSelectedServer(String value, boolean nasServer)
		{
			// The value is looked up in the values array for the chosen kind, for example "b" in
			// ["a","b","c"] gives index 1.
			List<String> list = Arrays.asList(getResources().getStringArray(nasServer ? R.array.server_values : R.array.qbee_server_values));

			int index = list.indexOf(value);
			// When the value is not in the array, false is returned, which rejects the change so
			// the list keeps its old value.
			if (index != -1)
			{
				if (nasServer)
				{
					ConnectedServerChooser.setSelectedNASServerIndex(index);
				}
				else
				{
					ConnectedServerChooser.setSelectedQbeeServerIndex(index);
				}

				// Refreshing both lists updates the summary at once; returning true lets the
				// preference accept the new value.
				updateValues();
				return true;
			}

			return false;
		}
	}
}
