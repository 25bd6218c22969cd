/*
 * Offers a fixed list of six sensor types for choosing a rule trigger. When a row is tapped, it
 * logs an analytics action and passes a condition name string to the hosting
 * SelectRuleSensorTypeActivity. Both constructors build the same single section and ignore their
 * Context and AttributeSet arguments. initView attaches the click handlers after the base class
 * has built the rows.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_AIRPRESSURE;
import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_BRIGHTNESS;
import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_CO2;
import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_HUMIDITY;
import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_MOVEMENT;
import static com.dorvovex.internetbox.views.lists.ListItemID.SENSOR_DETECTION_EVENT_TEMPERATURE;

public class RecyclerListSensorDetectionEvents extends BaseDynamicRecyclerListView {

    public RecyclerListSensorDetectionEvents(Context context) {
        // The id order here is the order the rows appear in.
        viewTypesList = new RVBaseListSection[]{

                new RVListSectionEmpty(
                        new ListItemID[]{
                                SENSOR_DETECTION_EVENT_AIRPRESSURE,
                                SENSOR_DETECTION_EVENT_BRIGHTNESS,
                                SENSOR_DETECTION_EVENT_CO2,
                                SENSOR_DETECTION_EVENT_HUMIDITY,
                                SENSOR_DETECTION_EVENT_MOVEMENT,
                                SENSOR_DETECTION_EVENT_TEMPERATURE
                        }
                )
        };
    }

    public RecyclerListSensorDetectionEvents(Context context, AttributeSet attrs)
    {
        // Identical to the one-argument constructor's list; a change to the rows has to be made in
        // both places.
        viewTypesList = new RVBaseListSection[]{
                new RVListSectionEmpty(
                        new ListItemID[]{
                                SENSOR_DETECTION_EVENT_AIRPRESSURE,
                                SENSOR_DETECTION_EVENT_BRIGHTNESS,
                                SENSOR_DETECTION_EVENT_CO2,
                                SENSOR_DETECTION_EVENT_HUMIDITY,
                                SENSOR_DETECTION_EVENT_MOVEMENT,
                                SENSOR_DETECTION_EVENT_TEMPERATURE
                        }
                )
        };
    }

    @Override
    protected void updateView(String viewID) {

    }

    @Override
    protected void initView() {
        super.initView();

        // The result is cast and used without a null check, so each of the six ids must have a row
        // in the section built by the constructor.
        RVListItemNavigation item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_AIRPRESSURE);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleAirPressure));
            // The activity receives this string, not the row id. The row labels and the condition
            // names differ in some cases; for instance, brightness sends "illumination".
            handleSensorSelectedAndProceedNext("pressure");
        });

        item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_BRIGHTNESS);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleBrightness));
            handleSensorSelectedAndProceedNext("illumination");
        });

        item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_CO2);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleCO2));
            handleSensorSelectedAndProceedNext("co2");
        });

        item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_HUMIDITY);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleHumidity));
            handleSensorSelectedAndProceedNext("humidity");
        });

        item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_MOVEMENT);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleMovement));
            // The movement row sends "motiondetected" as a single lowercase word.
            handleSensorSelectedAndProceedNext("motiondetected");
        });

        item = (RVListItemNavigation) getListItem(SENSOR_DETECTION_EVENT_TEMPERATURE);
        item.setOnClickListener(view -> {
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRuleTemperature));
            handleSensorSelectedAndProceedNext("temperature");
        });
    }

    /**
     * Requires the view to be hosted in a SelectRuleSensorTypeActivity; any other host makes the
     * cast throw ClassCastException. The method only passes the name to the activity's setter, and
     * what happens next is decided there.
     */
    private void handleSensorSelectedAndProceedNext(String conditionStateOrEventName) {
        ((SelectRuleSensorTypeActivity)getActivity()).setConditionOrStateEventName(conditionStateOrEventName);
    }
}
