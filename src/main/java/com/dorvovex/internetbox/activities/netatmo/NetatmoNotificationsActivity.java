/*
 * Lets the user switch a notification on or off for one Netatmo sensor reading and choose its
 * threshold or thresholds, then hands the choice back as an activity result. onCreate reads the
 * sensor type, the device and any existing min/max strings from the launching intent.
 * initToggleAndSpinnerValues sets the per-sensor range, step, unit and whether a min picker
 * exists, fills both pickers with labels and positions them, falling back to per-sensor defaults
 * when none were passed. The picker and switch listeners copy the selection into
 * currentValForPickerMax/Min, and updateView shows or hides the pickers and legend. onBackPressed
 * returns the values as strings, or nulls when the switch is off.
 */
package com.dorvovex.internetbox.activities.netatmo;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;

public class NetatmoNotificationsActivity extends BaseActivity {

    //region Constants
    private static final String CO2_UNIT = " ppm";
    private static final String HUMIDITY_UNIT = "%";
    private static final String NOISE_UNIT = "dB";
    private static final String PICKER_FORMAT = "%d%s";
    /**
     * Labels are the number followed by the unit, e.g. 1000 with " ppm" gives "1000 ppm".
     * getValueFromCurrentPickerPosition removes the exact unit string, including CO2's leading
     * space, to parse the number back.
     */
    private static final String PRESSURE_UNIT = "hPa";
    private static final String TEMPERATURE_UNIT = "\u00B0C";

    /**
     * These defaults are used only when the launching intent carries neither threshold.
     */
    public static final Integer DEFAULT_CO2_VALUE = 1000;
    //humidity is different for indoor and outdoor
    public static final Integer DEFAULT_HUMIDITY_MIN_VALUE_INDOOR = 30;
    public static final Integer DEFAULT_HUMIDITY_MIN_VALUE_OUTDOOR = 70;
    /**
     * The indoor humidity max reuses the outdoor min, so both are 70.
     */
    public static final Integer DEFAULT_HUMIDITY_MAX_VALUE_INDOOR = DEFAULT_HUMIDITY_MIN_VALUE_OUTDOOR;
    public static final Integer DEFAULT_HUMIDITY_MAX_VALUE_OUTDOOR = 80;
    public static final Integer DEFAULT_NOISE_VALUE = 95;
    public static final Integer DEFAULT_TEMPERATURE_MIN_VALUE_INDOOR = 8;
    public static final Integer DEFAULT_TEMPERATURE_MIN_VALUE_OUTDOOR = 0;
    public static final Integer DEFAULT_TEMPERATURE_MAX_VALUE_INDOOR = 25;
    public static final Integer DEFAULT_TEMPERATURE_MAX_VALUE_OUTDOOR = 32;
    /**
     * The pressure min default reuses the CO2 default, so it is 1000.
     */
    public static final Integer DEFAULT_PRESSURE_VALUE_MIN = DEFAULT_CO2_VALUE;
    public static final Integer DEFAULT_PRESSURE_VALUE_MAX = 1030;

    /**
     * Each sensor's supported range and step fix its picker entries: count = (max - min) / step +
     * 1. For example, CO2 gives (4000 - 300) / 10 + 1 = 371 entries, temperature gives 101 and
     * pressure gives 601.
     */
    private static final Integer STANDARD_VALUES_STEP = 1;
    private static final Integer CO2_MIN_SUPPORTED_VALUE = 300;
    private static final Integer CO2_MAX_SUPPORTED_VALUE = 4000;
    private static final Integer CO2_VALUES_STEP = 10;
    /**
     * The humidity minimum reuses the outdoor temperature default (0), and the noise minimum
     * reuses the CO2 step (10).
     */
    private static final Integer HUMIDITY_MIN_SUPPORTED_VALUE = DEFAULT_TEMPERATURE_MIN_VALUE_OUTDOOR;
    private static final Integer HUMIDITY_MAX_SUPPORTED_VALUE = 99;
    private static final Integer NOISE_MIN_SUPPORTED_VALUE = CO2_VALUES_STEP;
    private static final Integer NOISE_MAX_SUPPORTED_VALUE = 120;
    private static final Integer TEMPERATURE_MIN_SUPPORTED_VALUE = -40;
    private static final Integer TEMPERATURE_MAX_SUPPORTED_VALUE = 60;
    private static final Integer PRESSURE_MIN_SUPPORTED_VALUE = 700;
    private static final Integer PRESSURE_MAX_SUPPORTED_VALUE = 1300;
    //endregion

    //region Ui
    @BindView(R.id.dotOne)
    protected View dotOne;
    @BindView(R.id.dotThree)
    protected View dotThree;
    @BindView(R.id.dotTwo)
    protected View dotTwo;
    @BindView(R.id.groupDotsWithTexts)
    protected Group groupDotsWithTexts;
    @BindView(R.id.list_item_label)
    protected TextView itemLabel;
    @BindView(R.id.numberPicker2)
    protected NumberPicker numberPickerMax;
    @BindView(R.id.numberPicker)
    protected NumberPicker numberPickerMin;
    @BindView(R.id.spinner_max)
    protected View spinnerMax;
    @BindView(R.id.spinner_min)
    protected View spinnerMin;
    @BindView(R.id.toggle_switch)
    protected ExSwitch toggleSwitch;
    @BindView(R.id.tvNotificationDescription)
    protected TextView tvNotificationDescription;
    @BindView(R.id.tvTextOne)
    protected TextView tvTextOne;
    @BindView(R.id.tvTextThree)
    protected TextView tvTextThree;
    @BindView(R.id.tvTextTwo)
    protected TextView tvTextTwo;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvTurnOnNotifications)
    protected TextView tvTurnOnNotifications;
    //endregion

    //region Members
    protected Integer currentValForPickerMax;
    protected Integer currentValForPickerMin;
    /**
     * Range, step and unit for the current sensor, all filled by initToggleAndSpinnerValues. The
     * step must be non-zero before populatePicker or setPickerValue divide by it.
     */
    protected int numberPickerMinValue = 0;
    protected int numberPickerMaxValue = 0;
    protected int numberPickerStep = 0;
    /**
     * True only for humidity, temperature and pressure, which have both a min and a max threshold.
     */
    private boolean secondPickerAvailable = false;
    protected String numberPickerUnit = null;
    //endregion

    private Device newDeviceOrNetatmo;
    private DeviceNetatmo.Sensor sensorType;

    /**
     * Any picker change re-reads both pickers into the current values; it does not touch
     * visibility.
     */
    private NumberPicker.OnValueChangeListener valueChangeListener = (numberPicker, oldValue, newValue) -> {
        updateNofificationValues();
    };

    /**
     * Toggling re-reads the pickers and then refreshes which views are shown.
     */
    private CompoundButton.OnCheckedChangeListener notificationToggleListener = (compoundButton, isNotificationEnabled) -> {
        updateNofificationValues();
        updateView();
    };

    private int analyticsToggleId;

    /**
     * Fills both thresholds from the defaults for the sensor. CO2 and noise get only a max, so the
     * min stays null. Humidity and temperature depend on whether the device is an indoor module;
     * for example, an outdoor temperature module gets max 32 and min 0. A sensor with no case
     * leaves both null.
     */
    private void initDefaultNotificationValues() {
        Integer defaultValueMin = null, defaultValueMax = null;
        switch (sensorType) {
            case CO2:
                defaultValueMax = DEFAULT_CO2_VALUE;
                break;
            case HUMIDITY:
                defaultValueMax = DeviceUtils.isNetatmoIndoor(newDeviceOrNetatmo) ? DEFAULT_HUMIDITY_MAX_VALUE_INDOOR : DEFAULT_HUMIDITY_MAX_VALUE_OUTDOOR;
                defaultValueMin = DeviceUtils.isNetatmoIndoor(newDeviceOrNetatmo) ? DEFAULT_HUMIDITY_MIN_VALUE_INDOOR : DEFAULT_HUMIDITY_MIN_VALUE_OUTDOOR;
                break;
            case NOISE:
                defaultValueMax = DEFAULT_NOISE_VALUE;
                break;
            case TEMPERATURE:
                defaultValueMax = DeviceUtils.isNetatmoIndoor(newDeviceOrNetatmo) ? DEFAULT_TEMPERATURE_MAX_VALUE_INDOOR : DEFAULT_TEMPERATURE_MAX_VALUE_OUTDOOR;
                defaultValueMin = DeviceUtils.isNetatmoIndoor(newDeviceOrNetatmo) ? DEFAULT_TEMPERATURE_MIN_VALUE_INDOOR : DEFAULT_TEMPERATURE_MIN_VALUE_OUTDOOR;
                break;
            case PRESSURE:
                defaultValueMax = DEFAULT_PRESSURE_VALUE_MAX;
                defaultValueMin = DEFAULT_PRESSURE_VALUE_MIN;
                break;
        }
        currentValForPickerMax = defaultValueMax;
        currentValForPickerMin = defaultValueMin;
    }

    /**
     * Parses each picker's displayed label back into a number. An out-of-range max is replaced by
     * the range maximum and an out-of-range min by the range minimum. For sensors without a second
     * picker the min value is left unchanged.
     */
    private void updateNofificationValues() {
        currentValForPickerMax = getValueFromCurrentPickerPosition(numberPickerMax);
        if (currentValForPickerMax < numberPickerMinValue || currentValForPickerMax > numberPickerMaxValue) {
            currentValForPickerMax = numberPickerMaxValue;
        }

        if (!secondPickerAvailable) return;
        currentValForPickerMin = getValueFromCurrentPickerPosition(numberPickerMin);
        if (currentValForPickerMin < numberPickerMinValue || currentValForPickerMin > numberPickerMaxValue) {
            currentValForPickerMin = numberPickerMinValue;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netatmo_notifications);
        // The extras use the same keys that onBackPressed writes, so a result can be passed back
        // in unchanged.
        sensorType = EnumUtils.getEnumFromString(DeviceNetatmo.Sensor.class, getIntent().getStringExtra("netatmoSensorType"));
        newDeviceOrNetatmo = (Device) getIntent().getSerializableExtra("DEVICE_INFO");
        // Integer.valueOf throws NumberFormatException if a threshold extra is present but not an
        // integer string.
        currentValForPickerMin = getIntent().getStringExtra("netatmoNotificationMinValue") == null ? null : Integer.valueOf(getIntent().getStringExtra("netatmoNotificationMinValue"));
        currentValForPickerMax = getIntent().getStringExtra("netatmoNotificationMaxValue") == null ? null : Integer.valueOf(getIntent().getStringExtra("netatmoNotificationMaxValue"));
        // The switch starts on when either threshold was passed in.
        initToggleAndSpinnerValues(currentValForPickerMin != null || currentValForPickerMax != null);
        initLegendView();
        // Must follow initToggleAndSpinnerValues, because updateView reads secondPickerAvailable
        // and the switch state set there.
        updateView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // analyticsToggleId is assigned in initToggleAndSpinnerValues during onCreate, which runs
        // before onResume.
        TrackingHelper.trackState(AppHolder.getString(analyticsToggleId));
    }

    /**
     * The legend group is shown only while the switch is on, and only for CO2, noise, or humidity
     * on a device that is not an outdoor module. Temperature and pressure never show it here.
     */
    private void updateView() {
        switch (sensorType) {
            case CO2:
            case NOISE:
                groupDotsWithTexts.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case HUMIDITY:
                groupDotsWithTexts.setVisibility(toggleSwitch.isChecked() && !DeviceUtils.isNetatmoOutdoor(newDeviceOrNetatmo) ? View.VISIBLE : View.GONE);
                break;
            default:
                groupDotsWithTexts.setVisibility(View.GONE);
                break;
        }
        tvTurnOnNotifications.setVisibility(toggleSwitch.isChecked() ? View.GONE : View.VISIBLE);
        tvNotificationDescription.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
        spinnerMax.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
        // The min picker needs both the switch on and a sensor with two thresholds.
        spinnerMin.setVisibility((toggleSwitch.isChecked() && secondPickerAvailable) ? View.VISIBLE : View.GONE);
    }


    private void initLegendView() {
        initLegendView(sensorType, tvTitle, dotOne, dotTwo, dotThree, tvTextOne, tvTextTwo, tvTextThree);
    }

    /** A sensor's scale: its title, and its three levels' coloured dots and texts (also the chart screen's legend). */
    static void initLegendView(DeviceNetatmo.Sensor sensorType, TextView tvTitle, View dotOne, View dotTwo, View dotThree,
                               TextView tvTextOne, TextView tvTextTwo, TextView tvTextThree) {
        // Temperature and pressure have no case, so the views keep their inflated look. The
        // humidity scale uses one green dot and two red ones.
        switch (sensorType) {
            case CO2:
                tvTitle.setText(R.string.NetatmoDetailsCo2Title);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.interaction_orange), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.NetatmoDetailsCo2Legend1);
                tvTextTwo.setText(R.string.NetatmoDetailsCo2Legend2);
                tvTextThree.setText(R.string.NetatmoDetailsCo2Legend3);
                break;
            case HUMIDITY:
                tvTitle.setText(R.string.WeatherStationNotificationsHumidityScale);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.NetatmoDetailsHumidityLegend1);
                tvTextTwo.setText(R.string.NetatmoDetailsHumidityLegend2);
                tvTextThree.setText(R.string.NetatmoDetailsHumidityLegend3);
                break;
            case NOISE:
                tvTitle.setText(R.string.NetatmoDetailsNoiseTitle);
                dotOne.getBackground().setColorFilter(AppHolder.getColor(R.color.jade_green), PorterDuff.Mode.SRC_ATOP);
                dotTwo.getBackground().setColorFilter(AppHolder.getColor(R.color.interaction_orange), PorterDuff.Mode.SRC_ATOP);
                dotThree.getBackground().setColorFilter(AppHolder.getColor(R.color.pinkish_red), PorterDuff.Mode.SRC_ATOP);
                tvTextOne.setText(R.string.NetatmoDetailsNoiseLegend1);
                tvTextTwo.setText(R.string.NetatmoDetailsNoiseLegend2);
                tvTextThree.setText(R.string.NetatmoDetailsNoiseLegend3);
                break;
        }
    }

    /**
     * Per-sensor settings must be in place before the pickers are filled and positioned, because
     * both steps depend on the range, step and unit. If the sensor matches no case, the resource
     * ids stay 0 and the label is left unchanged.
     */
    private void initToggleAndSpinnerValues(boolean notificationsEnabled) {
        int notificationDescriptionResId = 0, toggleLabelResId = 0;
        switch (sensorType) {
            case CO2:
                toggleLabelResId = R.string.NetatmoCO2Notifications;
                notificationDescriptionResId = R.string.WeatherStationNotificationsCO2Description;
                analyticsToggleId = R.string.analytics_Netatmo_NotificationView_CO2;
                numberPickerUnit = CO2_UNIT;
                numberPickerMinValue = CO2_MIN_SUPPORTED_VALUE;
                numberPickerMaxValue = CO2_MAX_SUPPORTED_VALUE;
                numberPickerStep = CO2_VALUES_STEP;
                secondPickerAvailable = false;
                break;
            case HUMIDITY:
                toggleLabelResId = R.string.NetatmoHumidityNotifications;
                notificationDescriptionResId = R.string.WeatherStationNotificationsHumidityDescription;
                analyticsToggleId = R.string.analytics_Netatmo_NotificationView_Humidity;
                numberPickerUnit = HUMIDITY_UNIT;
                numberPickerMinValue = HUMIDITY_MIN_SUPPORTED_VALUE;
                numberPickerMaxValue = HUMIDITY_MAX_SUPPORTED_VALUE;
                numberPickerStep = STANDARD_VALUES_STEP;
                secondPickerAvailable = true;
                break;
            case NOISE:
                toggleLabelResId = R.string.NetatmoNoiseNotifications;
                notificationDescriptionResId = R.string.WeatherStationNotificationsNoiseDescription;
                analyticsToggleId = R.string.analytics_Netatmo_NotificationView_NoisePollution;
                numberPickerUnit = NOISE_UNIT;
                numberPickerMinValue = NOISE_MIN_SUPPORTED_VALUE;
                numberPickerMaxValue = NOISE_MAX_SUPPORTED_VALUE;
                numberPickerStep = STANDARD_VALUES_STEP;
                secondPickerAvailable = false;
                break;
            case TEMPERATURE:
                toggleLabelResId = R.string.NetatmoTemperatureNotifications;
                notificationDescriptionResId = R.string.WeatherStationNotificationsTemperatureDescription;
                analyticsToggleId = R.string.analytics_Netatmo_NotificationView_Temperature;
                numberPickerUnit = TEMPERATURE_UNIT;
                numberPickerMinValue = TEMPERATURE_MIN_SUPPORTED_VALUE;
                numberPickerMaxValue = TEMPERATURE_MAX_SUPPORTED_VALUE;
                numberPickerStep = STANDARD_VALUES_STEP;
                secondPickerAvailable = true;
                break;
            case PRESSURE:
                toggleLabelResId = R.string.NetatmoAirPressureNotifications;
                notificationDescriptionResId = R.string.WeatherStationNotificationsPressureDescription;
                analyticsToggleId = R.string.analytics_Netatmo_NotificationView_AirPressure;
                numberPickerUnit = PRESSURE_UNIT;
                numberPickerMinValue = PRESSURE_MIN_SUPPORTED_VALUE;
                numberPickerMaxValue = PRESSURE_MAX_SUPPORTED_VALUE;
                numberPickerStep = STANDARD_VALUES_STEP;
                secondPickerAvailable = true;
                break;
        }
        if (toggleLabelResId != 0) {
            itemLabel.setText(toggleLabelResId);
        }
        toggleSwitch.setContentDescription(AppHolder.getString(analyticsToggleId) + "/" + AppHolder.getString(R.string.analytics_TurnNotifications));
        // The state is set before this listener is attached, so the initial check does not run
        // updateNofificationValues against pickers that are not yet filled.
        toggleSwitch.setChecked(notificationsEnabled, false);
        toggleSwitch.setOnCheckedChangeListener(notificationToggleListener);
        tvNotificationDescription.setText(notificationDescriptionResId);
        // Both pickers are filled even when the min picker will stay hidden.
        populatePicker(numberPickerMax);
        populatePicker(numberPickerMin);

        // Defaults apply only when neither value was passed. If just one was passed, the other
        // stays null and its picker is not positioned.
        if (currentValForPickerMax == null && currentValForPickerMin == null) {
            initDefaultNotificationValues();
        }

        setPickerValue(numberPickerMax, currentValForPickerMax);
        setPickerValue(numberPickerMin, currentValForPickerMin);
    }

    @Override
    public void onBackPressed() {
        // The result repeats the sensor type and carries each threshold only while the switch is
        // on and the value is non-null. For example, humidity switched on with 30 and 70 returns
        // max "70" and min "30", while switching off returns null for both.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("netatmoSensorType", String.valueOf(sensorType));
        boolean isDisabled = !toggleSwitch.isChecked();
        returnIntent.putExtra("netatmoNotificationMaxValue", currentValForPickerMax != null && !isDisabled ? String.valueOf(currentValForPickerMax) : null);
        returnIntent.putExtra("netatmoNotificationMinValue", currentValForPickerMin != null && !isDisabled ? String.valueOf(currentValForPickerMin) : null);
        Log.d(this, "Return intent", returnIntent.getStringExtra("netatmoNotificationMaxValue"), returnIntent.getStringExtra("netatmoNotificationMinValue"));
        setResult(RESULT_OK, returnIntent);
        super.onBackPressed();
    }

    /**
     * Builds one label per step, starting at the range minimum, so index i shows min + i * step.
     * For CO2, index 0 is "300 ppm" and index 70 is "1000 ppm". The picker's index range
     * 0..length-1 matches the label count, as NumberPicker requires of displayed values.
     */
    private void populatePicker(NumberPicker numberPicker) {
        int curr = numberPickerMinValue;
        int _maxCount = (numberPickerMaxValue - numberPickerMinValue) / numberPickerStep + 1;
        String[] _values = new String[_maxCount];
        for (int i = 0; i < _maxCount; ++i) {
            _values[i] = String.format(PICKER_FORMAT, curr, numberPickerUnit);
            curr += numberPickerStep;
        }

        numberPicker.setMinValue(0);
        numberPicker.setMaxValue(_values.length - 1);
        numberPicker.setDisplayedValues(_values);
        // Wrapping lets scrolling past the last label continue at the first.
        numberPicker.setWrapSelectorWheel(true);
    }

    /**
     * Converts a threshold in units into a picker index. Values above the range maximum are
     * clamped to it. Integer division rounds toward zero, so a value between steps lands on the
     * lower entry: CO2 1005 gives (1005 - 300) / 10 = 70, shown as "1000 ppm".
     */
    private void setPickerValue(NumberPicker numberPicker, Integer valToSet) {
        if (valToSet == null) {
            // Returning here also skips attaching the value listener below, so a picker given null
            // gets no listener from this method.
            return;
        }
        // clamp to the supported maximum and convert the value to a picker index
        int _picValue = valToSet <= numberPickerMaxValue ? valToSet : numberPickerMaxValue;
        int _diff = _picValue - numberPickerMinValue;
        int _currentPos = _diff / numberPickerStep;
        // The listener is removed around setValue and reattached afterwards; this is also where
        // each picker first receives valueChangeListener.
        numberPicker.setOnValueChangedListener(null);
        numberPicker.setValue(_currentPos);
        numberPicker.setOnValueChangedListener(valueChangeListener);
    }

    /**
     * Reads the label at the current index and strips the unit before parsing, e.g. "-40°C"
     * becomes -40. Integer.parseInt throws if anything other than a number remains.
     */
    private int getValueFromCurrentPickerPosition(NumberPicker numberPicker) {
        final int currentIndex = numberPicker.getValue();
        final String pickerDisplayedStringValue = numberPicker.getDisplayedValues()[currentIndex];
        return Integer.parseInt(pickerDisplayedStringValue.replace(numberPickerUnit, ""));
    }
}
