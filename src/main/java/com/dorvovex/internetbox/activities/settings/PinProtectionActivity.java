/*
 * Settings screen whose master switch turns login PIN protection on or off, where "on" means a
 * stored PIN exists. The nested fragment takes the switch's initial state from the activity and
 * sends switch changes back to it. Turning the switch on starts the app's login PIN protection
 * activity. Turning it off first opens the PIN check screen for a result, and the stored PIN is
 * cleared only if that screen returns RESULT_OK.
 */
package com.dorvovex.internetbox.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.LoginPinProtectionActivity;
import com.dorvovex.internetbox.views.MasterSwitchSettingsFragment;

public class PinProtectionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Request code used to recognise, in onActivityResult, the PIN check started for disabling
     * protection.
     */
    private static final int DISABLE_PIN_AUTHORISATION = 0;
    private PinProtectionSettingsFragment pinProtectionSettingsFragment;

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // Uses BaseActivity's onCreate overload that takes a layout instead of the one-argument
        // super call, which is why the lint warning is suppressed.
        super.onCreate(savedInstanceState, R.layout.master_switch_settings);

        pinProtectionSettingsFragment = new PinProtectionSettingsFragment();
        getFragmentManager().beginTransaction().replace(R.id.settings_fragment, pinProtectionSettingsFragment).commit();
    }

    public void handlePinProtectionSwitchChange(boolean value) {
        // A switch value equal to the current stored state does nothing, so only real transitions
        // start a flow.
        if (isPinOn() == value) {
            return;
        }
        if (value) {
            app.startLoginPinProtectionActivity();
        } else {
            app.setPinAlreadyChecked(true);
            Intent intent = new Intent(this, LoginPinProtectionActivity.class);
            startActivityForResult(intent, DISABLE_PIN_AUTHORISATION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed check leaves the stored PIN in place, so protection stays on.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case DISABLE_PIN_AUTHORISATION:
                    app.setPin(null);
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The toolbar title follows the new switch position before the PIN logic runs.
        pinProtectionSettingsFragment.updateToolbarTitle(isChecked);
        handlePinProtectionSwitchChange(isChecked);
    }

    public boolean isPinOn() {
        return app.getPin() != null;
    }

    public static class PinProtectionSettingsFragment extends MasterSwitchSettingsFragment {
        @Override
        protected boolean getCheckedState() {
            // Casts the host activity, so this fragment must be attached to a
            // PinProtectionActivity.
            return ((PinProtectionActivity) getActivity()).isPinOn();
        }

        @Override
        protected CompoundButton.OnCheckedChangeListener getOnCheckedChangeListener() {
            return (PinProtectionActivity) getActivity();
        }

        @Override
        protected int getPreferenceResource() {
            return R.xml.settings_pin;
        }
    }
}
