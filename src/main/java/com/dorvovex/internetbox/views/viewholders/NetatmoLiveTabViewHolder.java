/*
 * Shows one Netatmo module as a card with a title and four readings: temperature, humidity, CO2
 * and noise. Each reading has an icon, and humidity, CO2 and noise also have a coloured status
 * line. setDevice stores the device and sets the title. It then edits one ConstraintSet cloned
 * from the root layout: it clears the icons' edges, reconnects them in a grid or a row depending
 * on the module kind, and records each reading's visibility. The whole set is applied to the root
 * in one step. Tapping the card records an analytics action and opens the device through
 * NavigationController.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class NetatmoLiveTabViewHolder {

    @BindView(R.id.sensor_title)
    protected TextView sensorTitle;

    @BindView(R.id.icon_temperature)
    protected ImageView iconTemperature;
    @BindView(R.id.tv_temperature)
    protected TextView tvTemperature;

    @BindView(R.id.icon_co2)
    protected ImageView iconCo2;
    @BindView(R.id.tv_co2)
    protected TextView tvCo2;
    @BindView(R.id.tv_co2_desc)
    protected TextView tvCo2Desc;

    @BindView(R.id.icon_humidity)
    protected ImageView iconHumidity;
    @BindView(R.id.tv_humidity)
    protected TextView tvHumidity;
    @BindView(R.id.tv_humidity_desc)
    protected TextView tvHumidityDesc;

    @BindView(R.id.icon_noise)
    protected ImageView iconNoise;
    @BindView(R.id.tv_noise)
    protected TextView tvNoise;
    @BindView(R.id.tv_noise_desc)
    protected TextView tvNoiseDesc;

    @BindView(R.id.netatmo_live_tab_root)
    protected ConstraintLayout root;

    /**
     * Declared as a field initializer so it already exists when the constructor attaches it to
     * itemView. It does nothing until setDevice has stored a device, so taps on an empty card are
     * ignored.
     */
    protected View.OnClickListener onItemClickListener = view -> {
        if (this.deviceNetatmo != null) {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_NetatmoModuleDetails));
            NavigationController.getInstance().openDeviceWithoutTransition(this.deviceNetatmo);
        }
    };
    private final View itemView;
    /**
     * Working copy of the root's constraints, cloned once after binding. Every setDevice call
     * edits and reapplies this same object, so anything not cleared or reset carries over from the
     * previous device.
     */
    private final ConstraintSet set;
    private DeviceNetatmo deviceNetatmo;

    /**
     * Icons whose edges breakAllConstraints clears before each relayout. All four icons are
     * listed.
     */
    private List<ImageView> positionedIcons = new ArrayList<>();

    /**
     * itemView must contain every view bound below, because each lookup is required.
     */
    public NetatmoLiveTabViewHolder(View itemView) {
        this.itemView = itemView;
        this.itemView.setOnClickListener(onItemClickListener);
        ButterKnife.bind(this, this.itemView);

        // Filled only after bind, because before it the icon fields are still null.
        positionedIcons.add(iconCo2);
        positionedIcons.add(iconHumidity);
        positionedIcons.add(iconNoise);
        positionedIcons.add(iconTemperature);

        // Cloned only after bind has set root. The clone captures the layout's starting
        // constraints, which later calls then modify.
        set = new ConstraintSet();
        set.clone(root);
    }

    /**
     * Must receive a non-null device, because the title and every reading use it without a check.
     * It can be called again when the holder is reused, since the layout is rebuilt from the
     * shared set each time.
     */
    public void setDevice(DeviceNetatmo deviceNetatmo) {
        this.deviceNetatmo = deviceNetatmo;
        sensorTitle.setText(getTitleText());
        rearangeIconsAndUpdateValues();
    }

    private String getTitleText() {
        return deviceNetatmo.getName();
    }

    /**
     * Clearing must come first so connections left from a previous device kind are removed before
     * new ones are added. Nothing here reaches the screen until the final applyTo.
     */
    private void rearangeIconsAndUpdateValues() {
        breakAllConstraints();
        int horizontalMargin = (int) AppHolder.getDimension(R.dimen.standard_view_margin);
        // The gap between icon columns. For example, a standard margin of 8 px gives a gap of 48 px.
        int columnGap = horizontalMargin * 6;

        // Indoor and additional modules get a two-by-two grid under the title. Temperature sits
        // above humidity in the left column, and CO2 above noise in the right column, which starts
        // columnGap after the left icons' end. Each column's icons are chained between the title
        // and the parent's bottom.
        if (deviceNetatmo.isIndoor() || deviceNetatmo.isAdditional()) {
            set.connect(iconTemperature.getId(), ConstraintSet.TOP, sensorTitle.getId(), ConstraintSet.BOTTOM);
            set.connect(iconTemperature.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin);
            set.connect(iconTemperature.getId(), ConstraintSet.BOTTOM, iconHumidity.getId(), ConstraintSet.TOP);

            set.connect(iconHumidity.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin);
            set.connect(iconHumidity.getId(), ConstraintSet.TOP, iconTemperature.getId(), ConstraintSet.BOTTOM);
            set.connect(iconHumidity.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            set.connect(iconCo2.getId(), ConstraintSet.TOP, sensorTitle.getId(), ConstraintSet.BOTTOM);
            set.connect(iconCo2.getId(), ConstraintSet.START, iconTemperature.getId(), ConstraintSet.END, columnGap);
            set.connect(iconCo2.getId(), ConstraintSet.BOTTOM, iconNoise.getId(), ConstraintSet.TOP);

            set.connect(iconNoise.getId(), ConstraintSet.TOP, iconCo2.getId(), ConstraintSet.BOTTOM);
            set.connect(iconNoise.getId(), ConstraintSet.START, iconHumidity.getId(), ConstraintSet.END, columnGap);
            set.connect(iconNoise.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        } else if (deviceNetatmo.isOutdoor()) {
            set.connect(iconTemperature.getId(), ConstraintSet.TOP, sensorTitle.getId(), ConstraintSet.BOTTOM);
            set.connect(iconTemperature.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin);
            set.connect(iconTemperature.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            set.connect(iconHumidity.getId(), ConstraintSet.START, iconTemperature.getId(), ConstraintSet.END, columnGap);
            set.connect(iconHumidity.getId(), ConstraintSet.TOP, sensorTitle.getId(), ConstraintSet.BOTTOM);
            set.connect(iconHumidity.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        // Temperature has no status line. The other three readings set both a value and a status.
        tvTemperature.setText(getSensorValue(DeviceNetatmo.Sensor.TEMPERATURE));

        tvHumidity.setText(getSensorValue(DeviceNetatmo.Sensor.HUMIDITY));
        setSensorState(tvHumidityDesc, deviceNetatmo.getSensorState(DeviceNetatmo.Sensor.HUMIDITY));

        tvCo2.setText(getSensorValue(DeviceNetatmo.Sensor.CO2));
        setSensorState(tvCo2Desc, deviceNetatmo.getSensorState(DeviceNetatmo.Sensor.CO2));

        tvNoise.setText(getSensorValue(DeviceNetatmo.Sensor.NOISE));
        setSensorState(tvNoiseDesc, deviceNetatmo.getSensorState(DeviceNetatmo.Sensor.NOISE));

        // Visibility changes go into the set rather than onto the views, so they take effect only
        // when applyTo runs below. Views hidden for a previous kind are reset to visible first, so a
        // holder reused for another kind shows them again.
        set.setVisibility(R.id.icon_co2, View.VISIBLE);
        set.setVisibility(R.id.tv_co2, View.VISIBLE);
        set.setVisibility(R.id.icon_noise, View.VISIBLE);
        set.setVisibility(R.id.tv_noise, View.VISIBLE);
        // This must follow the setSensorState calls so it overrides the visibility they recorded.
        // An additional module keeps CO2 but hides noise: the icon is INVISIBLE, so it still
        // occupies its grid cell, while its texts are GONE. An outdoor module hides CO2 and noise
        // entirely.
        if (deviceNetatmo.isAdditional()) {
            set.setVisibility(R.id.icon_noise, View.INVISIBLE);
            set.setVisibility(R.id.tv_noise, View.GONE);
            set.setVisibility(R.id.tv_noise_desc, View.GONE);
        } else if (deviceNetatmo.isOutdoor()) {
            set.setVisibility(R.id.icon_co2, View.GONE);
            set.setVisibility(R.id.tv_co2, View.GONE);
            set.setVisibility(R.id.tv_co2_desc, View.GONE);

            set.setVisibility(R.id.icon_noise, View.GONE);
            set.setVisibility(R.id.tv_noise, View.GONE);
            set.setVisibility(R.id.tv_noise_desc, View.GONE);
        }

        // Pushes every recorded connection and visibility to the root's children at once.
        set.applyTo(root);
    }

    /**
     * Returns the device's formatted text for the sensor. When that text is null or empty, it
     * returns a fixed placeholder character instead, so the view is never blank.
     */
    private String getSensorValue(DeviceNetatmo.Sensor sensor) {
        String sensorText = deviceNetatmo.getSensorValueText(sensor);
        if (StringUtils.isEmpty(sensorText)) {
            sensorText = "\u2013";
        }

        return sensorText;
    }

    /**
     * Maps a state to a status string and a colour. Text and colour change at once, but visibility
     * is only recorded in set and shows at the next applyTo. Example: HIGH with NEGATIVE shows the
     * High status text in red.
     */
    public void setSensorState(TextView sensorDescription, DeviceNetatmo.SensorState state) {
        Integer description = null;
        Integer impact = null;
        if (state != null) {
            DeviceNetatmo.SensorDescription descriptionType = state.getDescription();
            DeviceNetatmo.SensorImpact sensorImpact = state.getImpact();

            switch (descriptionType) {
                case LOW:
                    description = R.string.WeatherSensorStatusLow;
                    break;
                case MEDIUM:
                    description = R.string.WeatherSensorStatusMedium;
                    break;
                case HIGH:
                    description = R.string.WeatherSensorStatusHigh;
                    break;
                case GOOD:
                    description = R.string.WeatherSensorStatusGood;
                    break;
                case TOO_LOW:
                    description = R.string.WeatherSensorStatusTooLow;
                    break;
                case TOO_HIGH:
                    description = R.string.WeatherSensorStatusTooHigh;
                    break;
                case LOUD:
                    description = R.string.WeatherSensorStatusLoud;
                    break;
                case HARMFUL:
                    description = R.string.WeatherSensorStatusHarmful;
                    break;
            }

            switch (sensorImpact) {
                case NEGATIVE:
                    impact = R.color.red;
                    break;
                case MODERATE:
                    impact = R.color.colorMango;
                    break;
                case POSITIVE:
                    impact = R.color.jade_green;
                    break;
            }
        }

        // Both parts are needed. A null state, or a description or impact with no case above,
        // leaves the text untouched and hides the view.
        if (description == null || impact == null) {
            set.setVisibility(sensorDescription.getId(), View.GONE);
        } else {
            sensorDescription.setText(description);
            sensorDescription.setTextColor(AppHolder.getColor(impact));
            set.setVisibility(sensorDescription.getId(), View.VISIBLE);
        }
    }

    /**
     * Clears the left, top, right and bottom connections of each listed icon. All other views keep
     * their constraints as cloned.
     */
    private void breakAllConstraints() {
        for (View icon : positionedIcons) {
            set.clear(icon.getId(), ConstraintSet.LEFT);
            set.clear(icon.getId(), ConstraintSet.TOP);
            set.clear(icon.getId(), ConstraintSet.RIGHT);
            set.clear(icon.getId(), ConstraintSet.BOTTOM);
        }
    }

    /**
     * A tap on an icon is handled by the icon's own listener and only logs its view id.
     */
    @OnClick({R.id.icon_temperature, R.id.icon_co2, R.id.icon_humidity, R.id.icon_noise})
    protected void onClick(View view) {
        Log.d(this, String.valueOf(view.getId()));
    }

    public View getItemView() {
        return itemView;
    }
}
