/*
 * Base for settings screens with an on/off master switch in a second toolbar whose title reads on
 * or off. Subclasses supply the layout and the current state. The state is pushed into the switch
 * and title on create and again on every resume. When the user toggles the switch,
 * onCheckedChanged keeps the title in step.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.widget.Toolbar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.Utils;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public abstract class BaseMasterSwitchActivity extends BaseSettingsActivity implements CompoundButton.OnCheckedChangeListener {

	private Toolbar toolbar;
	protected ExSwitch masterSwitch;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getContentViewId());

		Toolbar generalToolbar = findViewById(R.id.toolbar);

		setSupportActionBar(generalToolbar);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		toolbar = findViewById(R.id.master_switch_toolbar);
		// Needs the layout from getContentViewId to contain master_switch_toolbar, and must come
		// before updateCheckedState, which uses both toolbar and masterSwitch.
		masterSwitch = Utils.prepareMasterExSwitchToolbar(this, toolbar);
		updateCheckedState();

		// The listener is attached after the first sync, so setting the initial state never
		// reaches onCheckedChanged.
		masterSwitch.setOnCheckedChangeListener(this);
	}

	protected abstract boolean getCheckedState();

	protected abstract int getContentViewId();

	protected void updateCheckedState() {
		boolean state = getCheckedState();
		masterSwitch.setChecked(state, false);
		updateToolbarTitle(state);
	}

	protected void updateToolbarTitle(boolean onState) {
		toolbar.setTitle(onState ? R.string.on_cap : R.string.off_cap);
	}

	@Override
	public void onResume() {
		// Re-read on each resume so a state changed on another screen is shown.
		updateCheckedState();
		super.onResume();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the title changes here; nothing in this class stores the new state.
		updateToolbarTitle(isChecked);
	}

	protected void setSwitchToolbarTitle(String title) {
		toolbar.setTitle(title);
	}
}
