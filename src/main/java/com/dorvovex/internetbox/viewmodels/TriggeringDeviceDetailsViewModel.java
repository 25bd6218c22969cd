/*
 * Supplies the texts and picker values for a condition screen about one triggering device and the
 * state or event it reports. init looks up the device by ID and stores the state or event name.
 * getDescription, getDisplayedValues and getValueUnit switch on that name, so they throw a
 * NullPointerException if init has not set it. The name selects the description, the picker range
 * and unit, and whether a current-value line or a chart is shown. The picker choice and
 * above/below flag are held here across screen rebuilds.
 */
package com.dorvovex.internetbox.viewmodels;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.LabelUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor;

public class TriggeringDeviceDetailsViewModel extends ViewModel {


    private static final String BRIGHTNESS_VALUE_FORMAT = "%.0f";

    private String mConditionStateOrEventName;
    private Device triggeringDevice;
    private Integer spinnerValue;
    private Boolean isAbove;

    public TriggeringDeviceDetailsViewModel() {
    }

    public void init(String conditionTriggeringDeviceId, String conditionStateOrEventName) {
        // Later methods handle a null device: getDescription uses an empty name and the instanceof
        // checks fail.
        this.triggeringDevice = IBAppHolder.getHAEngineController().getDeviceByID(conditionTriggeringDeviceId);
        this.mConditionStateOrEventName = conditionStateOrEventName;
    }


    public String getDescription() {
        String description = "";
        // Names with no case leave the description empty, so String.format returns an empty
        // string.
        switch (mConditionStateOrEventName) {
            case "pressure":
                description = AppHolder.getString(R.string.AirPressureActionDescription);
                break;
            case "illumination":
            case "light":
                description = AppHolder.getString(R.string.BrightnessActionDescription);
                break;
            case "co2":
                description = AppHolder.getString(R.string.WeatherStationCO2ActionDescription);
                break;
            case "humidity":
                description = AppHolder.getString(R.string.HumidityActionDescription);
                break;
            case "temperature":
                description = AppHolder.getString(R.string.TemperatureActionDescription);
                break;
        }
        return String.format(description, triggeringDevice != null ? triggeringDevice.getName() : "");
    }


    public String[] getDisplayedValues() {
        final int minValue;
        final int maxValue;
        final int stepSize;

        // Unlisted names, which include illumination and light, get 0 to 100 in steps of 1,
        // matching their % unit.
        switch (mConditionStateOrEventName) {
            case "pressure":
                minValue = 900;
                maxValue = 1100;
                stepSize = 1;
                break;
            case "co2":
                minValue = 300;
                maxValue = 4000;
                stepSize = 10;
                break;
            case "humidity":
                minValue = 0;
                maxValue = 99;
                stepSize = 1;
                break;
            case "temperature":
                minValue = -40;
                maxValue = 60;
                stepSize = 1;
                break;
            default:
                minValue = 0;
                maxValue = 100;
                stepSize = 1;
        }

        // The unit from getValueUnit goes into every label, so the ranges above and the units
        // below must stay paired by name.
        return LabelUtils.createDualPickerDisplayedValues(minValue, maxValue, getValueUnit(), stepSize).toArray(new String[]{});
    }

    public String getValueUnit() {
        String unit = "";
        // Unlisted names get an empty unit.
        switch (mConditionStateOrEventName) {
            case "pressure":
                unit = "hpa";
                break;
            case "humidity":
            case "illumination":
            case "light":
                unit = "%";
                break;
            case "co2":
                unit = "ppm";
                break;
            case "temperature":
                unit = "\u00b0C";
        }
        return unit;
    }


    public Integer getSpinnerValue() {
        return spinnerValue;
    }

    public void setSpinnerValue(Integer spinnerValue) {
        this.spinnerValue = spinnerValue;
    }

    public Boolean getAbove() {
        return isAbove;
    }

    public void setAbove(Boolean above) {
        isAbove = above;
    }

    /**
     * The current-value line appears only for the two brightness names.
     */
    public Boolean isCurrentValueVisible() {
        return "illumination".equals(mConditionStateOrEventName) ||
                "light".equals(mConditionStateOrEventName);
    }

    public String getCurrentValueText() {
        // A motion sensor gets a fixed text instead of a measured value; isChartVisible uses the
        // same test, so the chart appears alongside it.
        if ("light".equals(mConditionStateOrEventName) &&
                triggeringDevice instanceof DeviceMotionSensor) {
            return AppHolder.getString(R.string.BrightnessMeasurements);
        }

        if ("illumination".equals(mConditionStateOrEventName) &&
                triggeringDevice instanceof Camera) {
            final Camera camera = (Camera) triggeringDevice;
            // %.0f rounds away the decimals, so 42.6 becomes "43".
            final String brightnessValue = String.format(BRIGHTNESS_VALUE_FORMAT, camera.getIllumination());
            return String.format(AppHolder.getString(R.string.CurrentBrightnessForDevice),
                    triggeringDevice.getName(), brightnessValue);
        }
        // Any other pairing of name and device gets null, including a camera with light or a
        // motion sensor with illumination.
        return null;
    }

    public Boolean isChartVisible() {
        return "light".equals(mConditionStateOrEventName)
                && triggeringDevice instanceof DeviceMotionSensor;
    }
}
