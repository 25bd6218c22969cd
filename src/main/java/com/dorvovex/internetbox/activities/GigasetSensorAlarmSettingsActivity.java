/*
 * Lets the user decide, for one sensor, one intrusion mode and one sensor event, whether the event
 * is ignored or raises an alarm. It resolves the mode, event and device ID from the intent and
 * closes itself if any of them cannot be resolved. It then shows the event name and marks the
 * action currently stored on the device. Tapping Off or Alarm updates the checkmarks, sends the
 * choice to the device and records it locally on the device object. A tracking level pushed at the
 * end of onCreate is popped in finish.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

public class GigasetSensorAlarmSettingsActivity extends BaseActivity {
    @BindView(R.id.tvEventType)
    protected TextView tvEventType;
    @BindView(R.id.tvOff)
    protected TextView tvOff;
    @BindView(R.id.tvAlarm)
    protected TextView tvAlarm;
    @BindView(R.id.ivOffCheckmark)
    protected ImageView ivOffCheckmark;
    @BindView(R.id.ivAlarmCheckmark)
    protected ImageView ivAlarmCheckmark;

    private HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    private DeviceGigaset.IntrusionMode gigasetMode;
    /**
     * Like gigasetMode, this is set from the intent and is non-null after the guard in onCreate.
     */
    private DeviceGigasetSensor.SensorEvent sensorEvent;
    private DeviceGigasetSensor device;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensor_alarm_settings);

        gigasetMode = EnumUtils.getEnumFromString(DeviceGigaset.IntrusionMode.class, getIntent().getStringExtra("gigasetModeType"));
        sensorEvent = EnumUtils.getEnumFromString(DeviceGigasetSensor.SensorEvent.class, getIntent().getStringExtra("gigasetSensorEvent"));

        // Both values must resolve; the log line prints both raw strings because either one may be
        // the cause.
        if (gigasetMode == null || sensorEvent == null) {
            String gigasetModeString = getIntent().getStringExtra("gigasetModeType");
            String sensorEventString = getIntent().getStringExtra("gigasetSensorEvent");
            Log.e(this, "can't map", gigasetModeString, "and", sensorEventString, "to valid gigasetMode and sensorEvent");
            finish();
            return;
        }

        String deviceID = getIntent().getStringExtra("DEVICE_ID");

        // The cast expects a sensor device here, not the Gigaset base station used by the mode
        // screen.
        device = (DeviceGigasetSensor) haEngineController.getDeviceByID(deviceID);
        if (device == null) {
            Log.e(this, "Device is null - close activity.");
            finish();
            return;
        }

        setTitle(device.getName());

        // For each event, CUSTOM reads the custom-mode getter and every other mode reads the
        // night-mode getter. For example, MOVEMENT in NIGHT shows getNightModeMovementEvent.
        switch (sensorEvent) {
            case OPEN:
                tvEventType.setText(R.string.GigasetSensorEventOpen);

                if (gigasetMode == DeviceGigaset.IntrusionMode.CUSTOM) {
                    selectSensorEventAction(device.getCustomModeOpenedEvent());
                } else {
                    selectSensorEventAction(device.getNightModeOpenedEvent());
                }
                break;
            case TILT:
                tvEventType.setText(R.string.GigasetSensorEventTilt);

                if (gigasetMode == DeviceGigaset.IntrusionMode.CUSTOM) {
                    selectSensorEventAction(device.getCustomModeTiltEvent());
                } else {
                    selectSensorEventAction(device.getNightModeTiltEvent());
                }
                break;
            case MOVEMENT:
                tvEventType.setText(R.string.GigasetSensorEventMovement);

                if (gigasetMode == DeviceGigaset.IntrusionMode.CUSTOM) {
                    selectSensorEventAction(device.getCustomModeMovementEvent());
                } else {
                    selectSensorEventAction(device.getNightModeMovementEvent());
                }
                break;
            case FORCED_ENTRY:
                tvEventType.setText(R.string.GigasetSensorEventForcedEntry);

                if (gigasetMode == DeviceGigaset.IntrusionMode.CUSTOM) {
                    selectSensorEventAction(device.getCustomModeForcedEntryEvent());
                } else {
                    selectSensorEventAction(device.getNightModeForcedEntryEvent());
                }
                break;
            // Other events set no label and mark no action, so the checkmarks stay as the layout
            // defines them.
            default:
                break;
        }

        tvOff.setOnClickListener((view) -> {
            TrackingHelper.trackAction(getString(R.string.analytics_Off));
            // The UI is updated first, then the command is sent, then the local copy is updated,
            // so the screen reflects the tap even before the device answers.
            selectSensorEventAction(DeviceGigasetSensor.SensorEventAction.IGNORE);
            device.sendIntrusionTrigger(gigasetMode, sensorEvent, DeviceGigasetSensor.SensorEventAction.IGNORE);
            // The action is stored by its enum name, as a string, not as the constant itself.
            device.setSensorActionForEvent(DeviceGigasetSensor.SensorEventAction.IGNORE.name(), sensorEvent, gigasetMode);
        });

        tvAlarm.setOnClickListener((view) -> {
            TrackingHelper.trackAction(getString(R.string.analytics_GigasetSettingsAlarm));
            selectSensorEventAction(DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION);
            device.sendIntrusionTrigger(gigasetMode, sensorEvent, DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION);
            device.setSensorActionForEvent(DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION.name(), sensorEvent, gigasetMode);
        });

        // Pushed only after setup succeeds; finish still runs removeLastIfEqual on the early-exit
        // paths.
        AppImmersionTrackingHelper.addLevel(getString(R.string.analytics_GigasetSensorAlarmSettings));
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackState();
    }

    @Override
    public void finish() {
        super.finish();
        // Pops only this screen's label, mirroring the single addLevel call in onCreate.
        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_GigasetSensorAlarmSettings);
    }

    /**
     * Resets both rows to the plain colour and hides both checkmarks, then highlights only the
     * chosen one, so exactly one row is marked for IGNORE or TRIGGER_INTRUSION. Any other action
     * leaves both rows unmarked, and a null action throws NullPointerException at the switch.
     */
    private void selectSensorEventAction(DeviceGigasetSensor.SensorEventAction sensorEventAction) {
        tvOff.setTextColor(AppHolder.getColor(R.color.colorText));
        tvAlarm.setTextColor(AppHolder.getColor(R.color.colorText));

        ivOffCheckmark.setVisibility(View.GONE);
        ivAlarmCheckmark.setVisibility(View.GONE);

        switch (sensorEventAction) {
            case IGNORE:
                tvOff.setTextColor(AppHolder.getColor(R.color.jade_green));
                ivOffCheckmark.setVisibility(View.VISIBLE);
                break;
            case TRIGGER_INTRUSION:
                tvAlarm.setTextColor(AppHolder.getColor(R.color.jade_green));
                ivAlarmCheckmark.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
