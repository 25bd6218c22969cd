/*
 * Shows and edits one intrusion mode's settings for a Gigaset device. It resolves the mode name
 * and device ID from the launching intent and closes itself if either cannot be resolved. It then
 * adapts the title, description texts and visible rows to that mode. The privacy and siren
 * switches start from the device's stored values for the mode, and each toggle sends the new value
 * to the device plus an analytics action. The immersion tracking level pushed in onCreate is
 * popped in finish, so those two must stay paired. Tapping the sensors row opens the sensor list
 * with the same two extras.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

public class GigasetModeSettingsActivity extends BaseActivity {
    @BindView(R.id.tvModeDescription)
    protected TextView tvModeDescription;
    @BindView(R.id.tvPrivacyDescription)
    protected TextView tvPrivacyDescription;
    @BindView(R.id.privacySwitch)
    protected ExSwitch exSwitchPrivacy;
    @BindView(R.id.privacyContainer)
    protected View privacyContainer;
    @BindView(R.id.sirenSwitch)
    protected ExSwitch exSwitchSiren;
    @BindView(R.id.sensorsContainer)
    protected View sensorsContainer;

    /**
     * Fetched at field initialisation, before onCreate runs, so it comes from the shared holder
     * and not from anything in the intent.
     */
    private HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    /**
     * Non-null once onCreate has passed its guard; the switch listeners and the sensors click
     * handler rely on that.
     */
    private DeviceGigaset.IntrusionMode gigasetMode;
    private DeviceGigaset device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gigaset_mode_settings);

        // The null check below catches a string that does not map to any IntrusionMode constant.
        gigasetMode = EnumUtils.getEnumFromString(DeviceGigaset.IntrusionMode.class, getIntent().getStringExtra("gigasetModeType"));
        if (gigasetMode == null) {
            String gigasetModeString = getIntent().getStringExtra("gigasetModeType");
            Log.e(this, "can't map value:", gigasetModeString, "to valid gigasetMode");
            // The return matters: without it the code below would switch on a null mode and throw.
            finish();
            return;
        }

        String deviceID = getIntent().getStringExtra("DEVICE_ID");

        // The cast assumes the ID belongs to a DeviceGigaset; an entry of another type would throw
        // ClassCastException here rather than reach the null check.
        device = (DeviceGigaset) haEngineController.getDeviceByID(deviceID);
        if (device == null) {
            Log.e(this, "Device is null - close activity.");
            finish();
            return;
        }

        // The mode picks the title, the header, whether the privacy row shows and which privacy
        // description it uses. For example, AWAY hides the privacy row, HOME uses the no-sensors
        // text, and NIGHT and CUSTOM use the with-sensors text.
        switch (gigasetMode) {
            case HOME:
                setTitle(R.string.GigasetHomeMode);
                tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsHomeHeader);
                privacyContainer.setVisibility(View.VISIBLE);
                tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionNoSensors);
                sensorsContainer.setVisibility(View.GONE);
                AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetHomeModeSettings));
                break;
            case AWAY:
                setTitle(R.string.GigasetAwayMode);
                tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsAwayHeader);
                privacyContainer.setVisibility(View.GONE);
                sensorsContainer.setVisibility(View.GONE);
                AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetAwayModeSettings));
                break;
            case NIGHT:
                setTitle(R.string.GigasetNightMode);
                tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsNightHeader);
                privacyContainer.setVisibility(View.VISIBLE);
                tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionWithSensors);
                sensorsContainer.setVisibility(View.GONE);
                AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetNightModeSettings));
                break;
            case CUSTOM:
                setTitle(R.string.GigasetCustomMode);
                tvModeDescription.setText(R.string.GigasetIntrusionModeSettingsCustomHeader);
                privacyContainer.setVisibility(View.VISIBLE);
                tvPrivacyDescription.setText(R.string.GigasetIntrusionModeSettingsPrivacyToggleDescriptionWithSensors);
                sensorsContainer.setVisibility(View.GONE);
                AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetCustomModeSettings));
                break;
            // Any other mode keeps the layout's defaults and pushes no tracking level.
            default:
                break;
        }

        // Initial states are set before the listeners are attached, so loading the stored values
        // does not send them back to the device.
        exSwitchPrivacy.setChecked(device.isPrivacyOnForMode(gigasetMode));
        exSwitchSiren.setChecked(device.isSirenActiveForMode(gigasetMode));

        exSwitchPrivacy.setOnCheckedChangeListener((compoundButton, b) -> handleCheckChangedPrivacy());
        exSwitchSiren.setOnCheckedChangeListener((compoundButton, b) -> handleCheckChangedSiren());

        sensorsContainer.setOnClickListener((view) -> {
            TrackingHelper.trackAction(getString(R.string.analytics_GigasetSensorsSettings));
            Bundle bundle = new Bundle();
            // The same extra keys are used here as the ones read in onCreate, so the next screen
            // resolves the same mode and device.
            bundle.putString("gigasetModeType", gigasetMode.name());
            bundle.putString("DEVICE_ID", deviceID);
            NavigationUtils.changeActivity(GigasetSensorListSettingsActivity.class, bundle, 0);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the current immersion path each time the screen returns to the foreground, not
        // only on first show.
        TrackingHelper.trackState();
    }

    @Override
    public void finish() {
        super.finish();
        // Each of the four mode labels is tried because any one of them may have been pushed in
        // onCreate; on the early-exit paths none was pushed.
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetHomeModeSettings);
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetAwayModeSettings);
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetNightModeSettings);
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetCustomModeSettings);
    }

    private void handleCheckChangedPrivacy() {
        // Reads the switch's current state instead of the lambda's boolean argument, which carries
        // the same value.
        device.sendPrivacy(exSwitchPrivacy.isChecked(), gigasetMode);
        // Sends a two-part label, for example Privacy plus On when the switch is turned on.
        AnalyticsAction.build(new int[]{R.string.analytics_GigasetSettingsPrivacy, exSwitchPrivacy.isChecked() ? R.string.analytics_On : R.string.analytics_Off}).send();
    }

    private void handleCheckChangedSiren() {
        device.sendSirensAreActive(exSwitchSiren.isChecked(), gigasetMode);
        AnalyticsAction.build(new int[]{R.string.analytics_GigasetSettingsSiren, exSwitchSiren.isChecked() ? R.string.analytics_On : R.string.analytics_Off}).send();
    }
}
