/*
 * Lists each door, window and motion sensor attached to one Gigaset base station, with one row per
 * sensor event showing whether that event raises the alarm or is off in the chosen intrusion mode.
 * The station and mode come from the "DEVICE_ID" and "gigasetModeType" extras; the screen closes
 * if either cannot be resolved. createSensorsList rebuilds the list from scratch: it resets the
 * adapter, fetches the three sensor groups by station address, adds a header and rows for each
 * non-empty group, then refreshes. Tapping a row opens GigasetSensorAlarmSettingsActivity with the
 * mode, event and sensor ID.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.GigasetSensorAlarmSettingsActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.EnumUtils;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;

import java.util.List;

public class RecyclerListGigasetSensorSettings extends BaseDynamicRecyclerListView {

  private HAEngineController haEngineController;
  /**
   * The base station whose address selects the sensors; set in initView before any list is built.
   */
  private DeviceGigaset device;
  /**
   * Used both to look up each event's action and to pass on to the settings screen.
   */
  private DeviceGigaset.IntrusionMode gigasetMode;

  public RecyclerListGigasetSensorSettings() {
    haEngineController = IBAppHolder.getHAEngineController();
    // No fixed sections; every row is inserted at runtime by createSensorsList.
    viewTypesList = new RVBaseListSection[] {
    };
  }

  @Override
  protected void initView() {
    super.initView();
    final Class<DeviceGigaset.IntrusionMode> enumType = DeviceGigaset.IntrusionMode.class;

    final BaseActivity activity = getActivity();
    final Bundle bundle = activity.getIntent().getExtras();

    final String gigasetModeEnum = bundle.getString("gigasetModeType");
    // A mode string that maps to no constant gives null, and the screen logs and closes.
    gigasetMode = EnumUtils.getEnumFromString(enumType, gigasetModeEnum);
    if (gigasetMode == null) {
      Log.e(this, "can't map", gigasetModeEnum, "to valid gigasetMode");
      activity.finish();
      return;
    }

    String deviceId = bundle.getString("DEVICE_ID");
    // The cast lets a null result through to the check below; a device of another class would
    // throw ClassCastException here.
    device = (DeviceGigaset) haEngineController.getDeviceByID(deviceId);
    if (device == null) {
      Log.e(this, "Device is null - close activity.");
      activity.finish();
      return;
    }

    activity.setTitle(R.string.GigasetIntrusionModeSettingsSensorsLinkTitle);
    // Built only after both the mode and the station are valid, since row creation uses each of
    // them.
    createSensorsList();
  }

  /**
   * An empty group adds nothing, not even its header. Each sensor adds rows according to its
   * model, compared without case to the sensor type names: door adds forced entry and open, window
   * adds forced entry, tilt and open, motion adds movement. For example two door sensors give a
   * header and four rows, while a sensor matching no type adds no rows.
   */
  private void addSensorsSection(List<Device> sensorList, int sectionID) {
    if (sensorList.size() > 0) {
      // The header uses the same separator ID for every group, with the group's string resource as
      // its title.
      adapter.insertItemAtTheEndOfList(RVModelAndContent.getSeparatorRV(ListItemID.SEPARATOR_HEADER_FIRST, sectionID, this));
      for (Device sensor : sensorList) {
        // Assumes every device returned for the station is a DeviceGigasetSensor.
        final DeviceGigasetSensor gigasetSensor = (DeviceGigasetSensor) sensor;
        RVListItemNavigation item;
        if (DeviceGigasetSensor.SensorType.DOOR_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.FORCED_ENTRY,
                                         getActivity().getString(R.string.GigasetSensorEventForcedEntry));
          adapter.insertItemAtTheEndOfList(item);
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.OPEN,
                                         getActivity().getString(R.string.GigasetSensorEventOpen));
          adapter.insertItemAtTheEndOfList(item);
        }
        if (DeviceGigasetSensor.SensorType.WINDOW_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.FORCED_ENTRY,
                                         getActivity().getString(R.string.GigasetSensorEventForcedEntry));
          adapter.insertItemAtTheEndOfList(item);
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.TILT,
                                         getActivity().getString(R.string.GigasetSensorEventTilt));
          adapter.insertItemAtTheEndOfList(item);
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.OPEN,
                                         getActivity().getString(R.string.GigasetSensorEventOpen));
          adapter.insertItemAtTheEndOfList(item);
        }
        if (DeviceGigasetSensor.SensorType.MOTION_SENSOR.name().equalsIgnoreCase(gigasetSensor.getModel())) {
          item = createAlarmSettingsItem(gigasetSensor,
                                         DeviceGigasetSensor.SensorEvent.MOVEMENT,
                                         getActivity().getString(R.string.GigasetSensorEventMovement));
          adapter.insertItemAtTheEndOfList(item);
        }
      }
      // The last item in the whole list is this group's final row, or its header when no sensor
      // matched a type; its divider gets no extra left margin.
      BaseRecyclerViewItem lastDataList = adapter.getDataList().get(adapter.getDataList().size() - 1);
      lastDataList.getContent().setDividerExtraLeftMargin(0);
    }
  }

  /**
   * TRIGGER_INTRUSION shows the alarm text and IGNORE shows the off text; any other action leaves
   * the description null. The label is the sensor name and the event name goes in the additional
   * description.
   */
  private RVListItemNavigation createAlarmSettingsItem(DeviceGigasetSensor sensorDevice, DeviceGigasetSensor.SensorEvent sensorEvent, String
      sensorEventName) {
    String eventActionName = null;
    final DeviceGigasetSensor.SensorEventAction actionForEvent = sensorDevice.getActionForEvent(sensorEvent, gigasetMode);
    if (DeviceGigasetSensor.SensorEventAction.TRIGGER_INTRUSION == actionForEvent) {
      eventActionName = getActivity().getString(R.string.GigasetActionAlarm);
    } else if (DeviceGigasetSensor.SensorEventAction.IGNORE == actionForEvent) {
      eventActionName = getActivity().getString(R.string.off);
    }
    RVListItemNavigation item = (RVListItemNavigation) RVModelAndContent.getItemRV(ListItemID.GIGASET_SENSOR_ALARM_SETTING, this);
    item.getContent()
        .setLabel(sensorDevice.getName())
        .setAdditionalDescription(sensorEventName)
        .setDescription(eventActionName);

    // The click captures this sensor and event, so each row opens the settings for its own pair.
    item.setOnNavigationClickListener((id) -> showAlarmSettingsForEvent(sensorDevice, sensorEvent));

    return item;
  }

  /**
   * The mode and device keys match those read in initView, with the event added; the request code
   * passed is 0.
   */
  private void showAlarmSettingsForEvent(Device sensorDevice, DeviceGigasetSensor.SensorEvent sensorEvent) {
    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectSingleEntity));

    Bundle bundle = new Bundle();
    bundle.putString("gigasetModeType", gigasetMode.name());
    bundle.putString("gigasetSensorEvent", sensorEvent.name());
    bundle.putString("DEVICE_ID", sensorDevice.getId());
    NavigationUtils.changeActivity(GigasetSensorAlarmSettingsActivity.class, bundle, 0);
  }

  @Override
  protected void updateView(String field) {
    // Any field change rebuilds the whole list.
    createSensorsList();
  }

  private void createSensorsList() {
    // The list is reset from the section set, which is empty here, so a rebuild replaces the
    // earlier rows instead of appending to them.
    adapter.setList(getListItemContent());
    final List<Device> doorSensors = haEngineController.getSensorsFromMainStation(device.getAddress(), DeviceGigasetSensor.SensorType.DOOR_SENSOR);
    final List<Device> windowSensors = haEngineController.getSensorsFromMainStation(device.getAddress(), DeviceGigasetSensor.SensorType.WINDOW_SENSOR);
    final List<Device> motions = haEngineController.getSensorsFromMainStation(device.getAddress(), DeviceGigasetSensor.SensorType.MOTION_SENSOR);
    // Groups are added in the order door, window, motion.
    addSensorsSection(doorSensors, R.string.GigasetSensorDoor);
    addSensorsSection(windowSensors, R.string.GigasetSensorWindow);
    addSensorsSection(motions, R.string.GigasetSensorMotion);
    // One refresh after all inserts shows the rebuilt list.
    refreshList();
  }
}
