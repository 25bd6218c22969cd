/*
 * Base settings screen for features with an on/off master switch in the toolbar. Subclasses supply
 * the preference XML, the switch listener and the current state. The activity toolbar becomes the
 * action bar with an up arrow. The switch is found by tag in the master-switch toolbar or created
 * there, so a new fragment reuses an existing switch instead of adding one. The switch and the
 * ON/OFF title are refreshed on creation and on every resume.
 */
package com.dorvovex.internetbox.views;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.Utils;

public abstract class MasterSwitchSettingsFragment extends CustomPreferenceFragment
{
	private Toolbar toolbar;
	private SwitchCompat actionBarSwitch;

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		addPreferencesFromResource(getPreferenceResource());
		
		((AppCompatActivity) getActivity()).setSupportActionBar(((Toolbar) getActivity().findViewById(R.id.toolbar)));
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		toolbar = (Toolbar) getActivity().findViewById(R.id.master_switch_toolbar);

		View oldSwitch = toolbar.findViewWithTag(Utils.MASTER_SWITCH_TAG);
		
		if (oldSwitch != null)
		{
			actionBarSwitch = (SwitchCompat) oldSwitch;
		} 
		else
		{
			actionBarSwitch = Utils.prepareMasterSwitchToolbar(getActivity(), toolbar);
		}
		
		// Runs before the listener is attached, so this initial sync does not call the subclass
		// listener.
		updateCheckedState();
		
		actionBarSwitch.setOnCheckedChangeListener(getOnCheckedChangeListener());
	}
	
	public void updateCheckedState()
	{
		boolean checked = getCheckedState();
		actionBarSwitch.setChecked(checked);
		updateToolbarTitle(checked);
	}
	
	public void updateToolbarTitle(boolean checked)
	{
		// The toolbar title mirrors the switch as ON or OFF text.
		toolbar.setTitle(checked ? R.string.on_cap : R.string.off_cap);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		updateCheckedState();
	}
	
	protected abstract int getPreferenceResource();
	protected abstract CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener();
	protected abstract boolean getCheckedState();
}
