/*
 * Shows a chart of one Netatmo sensor's history for the module passed in the intent. onCreate
 * reads the sensor and the device from the extras, fills the toolbar, description and legend, and
 * configures the chart. It then checks the day range, which triggers the first load. Each range
 * change sets the chart's time axis, shows the loading animation and asks NetatmoController for
 * measures from a start time counted back from now. The controller answers through update: on
 * LOADED the chart takes the controller's entries, on ERROR it is given null, and the screen stops
 * observing in onDestroy.
 */
package com.dorvovex.internetbox.activities.netatmo;

import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.controller.netatmo.NetatmoController;
import com.dorvovex.internetbox.controller.netatmo.NetatmoUtils;
import com.dorvovex.internetbox.httpclient.NetatmoRetrofitHelper;
import com.dorvovex.internetbox.model.NetatmoSensorType;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.home.NetatmoView;
import com.dorvovex.internetbox.views.widgets.chart.ChartConfig;
import com.dorvovex.internetbox.views.widgets.chart.ChartsView;
import com.dorvovex.internetbox.views.widgets.chart.enums.TimeScaleData;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;

import java.util.Observable;
import java.util.Observer;

import info.hoang8f.android.segmented.SegmentedGroup;

import pl.droidsonroids.gif.GifImageView;

/**
 * The history of one sensor of a Netatmo module as a chart: its measures over the last day, week, month
 * or year, loaded by NetatmoController from the Netatmo cloud, with the sensor's scale as a legend.
 * Opened with the module (DEVICE_INFO) and the sensor (netatmoSensorType), as the notifications screen is.
 */
public class NetatmoChartActivity extends BaseActivity implements Observer {

    protected ScrollView scrollView;
    protected ChartsView netatmoCharts;
    protected GifImageView gifImageView;
    protected SegmentedGroup segmentedGroup;
    protected Toolbar toolbar;
    protected TextView tvDecription, tvTitle, tvTip;
    protected Group groupTip, groupDots, groupDotTexts;
    protected View dotOne, dotTwo, dotThree;
    protected TextView tvTextOne, tvTextTwo, tvTextThree;
    protected View toolbarSeparator;

    private final NetatmoController netatmoController = IBAppHolder.getNetatmoController();
    private DeviceNetatmo device;
    private DeviceNetatmo.Sensor sensor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netatmo_chart);
        // The sensor is parsed from its enum name in the extra, and the device arrives as a
        // serialized DeviceNetatmo.
        sensor = EnumUtils.getEnumFromString(DeviceNetatmo.Sensor.class, getIntent().getStringExtra("netatmoSensorType"));
        device = (DeviceNetatmo) getIntent().getSerializableExtra("DEVICE_INFO");
        toolbar.setTitle(device.getName());
        toolbar.setNavigationOnClickListener(view -> finish());
        tvDecription.setText(getString(NetatmoView.getSensorTitle(sensor)));
        groupTip.setVisibility(View.GONE);
        initLegendView();
        netatmoCharts.setChartConfig(ChartConfig.create(AppHolder.getColor(R.color.jade_green), AppHolder.getColor(R.color.jade_green)));
        // The value type follows sensorType(), so noise, CO2, humidity and pressure each get their
        // own, and every other sensor gets the temperature one.
        netatmoCharts.setValueTypeData(NetatmoUtils.getChartValueTypeDataFromSensorType(sensorType()));
        netatmoCharts.disallowTouchInterceptionTarget = scrollView;
        // The listener is set before the check, so checking the day button runs loadMeasures once
        // with the day range as the first load.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> loadMeasures(checkedId));
        segmentedGroup.check(R.id.time_range_day);
    }

    /** The measures of the range chosen: its scale of the cloud's and of the chart's time axis. */
    private void loadMeasures(int rangeId) {
        // These day-range defaults also apply to any id not matched below: a 30-minute scale,
        // hours of the day on the axis, and one day back.
        String scale = NetatmoRetrofitHelper.SCALE_THIRTY_MINUTES;
        TimeScaleData timeScale = TimeScaleData.HOUR_OF_THE_DAY;
        long days = 1;
        if (rangeId == R.id.time_range_week) {
            scale = NetatmoRetrofitHelper.SCALE_THREE_HOURS;
            timeScale = TimeScaleData.DAY_OF_WEEK;
            days = 7;
        } else if (rangeId == R.id.time_range_month) {
            scale = NetatmoRetrofitHelper.SCALE_ONE_DAY;
            timeScale = TimeScaleData.DAY_OF_MONTH;
            days = 30;
        } else if (rangeId == R.id.time_range_year) {
            scale = NetatmoRetrofitHelper.SCALE_ONE_WEEK;
            timeScale = TimeScaleData.MONTHS;
            days = 365;
        }
        netatmoCharts.setTimeScale(timeScale);
        gifImageView.setVisibility(View.VISIBLE);
        // a module's measures are asked of its station; the base station is its own
        String station = device.getParentAddressApi() != null ? device.getParentAddressApi()
                : device.getParentAddress() != null ? device.getParentAddress() : device.getAddress();
        // The start is in Unix seconds: for a week, with now at 1,000,000,000 s, it is
        // 1,000,000,000 − 7 × 86,400 = 999,395,200. For the station, the API parent address takes
        // precedence over the plain parent address.
        netatmoController.fetchData(this, device.getAddress(), station, scale, System.currentTimeMillis() / 1000 - days * 86400);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Statuses are compared by identity; any status other than LOADED or ERROR leaves the
        // animation and the chart as they are.
        if (data == NetatmoController.ChartDataStatus.LOADED) {
            gifImageView.setVisibility(View.GONE);
            netatmoCharts.setChartPointsData(netatmoController.getChartEntries());
        } else if (data == NetatmoController.ChartDataStatus.ERROR) {
            gifImageView.setVisibility(View.GONE);
            netatmoCharts.setChartPointsData(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deleteObserver runs after super.onDestroy, so the controller no longer calls update on
        // the finished screen.
        netatmoController.deleteObserver(this);
    }

    /**
     * Maps the device's sensor enum to the chart's sensor type; TEMPERATURE and any sensor not
     * listed fall to the default.
     */
    private NetatmoSensorType sensorType() {
        switch (sensor) {
            case CO2: return NetatmoSensorType.CO2;
            case NOISE: return NetatmoSensorType.NOISE_POLLUTION;
            case HUMIDITY: return NetatmoSensorType.HUMIDITY;
            case PRESSURE: return NetatmoSensorType.AIR_PRESSURE;
            default: return NetatmoSensorType.TEMPERATURE;
        }
    }

    /** The sensor's scale, as the notifications screen shows it; temperature and pressure have none. */
    private void initLegendView() {
        // Sensors with no scale hide the title, the dots and their texts; for the rest, the
        // notifications screen's static helper fills the same views.
        if (sensor == DeviceNetatmo.Sensor.TEMPERATURE || sensor == DeviceNetatmo.Sensor.PRESSURE) {
            tvTitle.setVisibility(View.GONE);
            groupDots.setVisibility(View.GONE);
            groupDotTexts.setVisibility(View.GONE);
        } else {
            NetatmoNotificationsActivity.initLegendView(sensor, tvTitle, dotOne, dotTwo, dotThree, tvTextOne, tvTextTwo, tvTextThree);
        }
    }
}
