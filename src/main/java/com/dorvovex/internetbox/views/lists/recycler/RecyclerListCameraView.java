/*
 * Shows a camera's detail list built from one section of four rows: surveillance toggle, live
 * feed, battery level and a button. initView looks up these rows by id and styles the button as
 * the settings button. It hides the battery row until device data arrives and hides the settings
 * button in demo mode. The live feed follows the host lifecycle: it starts in initView, resumes in
 * onResume and updateView, and pauses in onPause. The owner calls the setters after initView to
 * apply camera state to the toggle and battery rows.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.Utils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVCameraLive;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionEmpty;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

public class RecyclerListCameraView extends BaseDynamicRecyclerListView implements ListItemContent.ListContainerInterface {

    /**
     * The feed and settings button are null-checked before use; the toggle and battery rows are
     * used directly, so the setters require initView to have run.
     */
    private RVCameraLive qbeeLiveFeed;
    private RVListItemToggle qbeeSurveillanceToggle;
    private RVListItemButton settingsButton;
    private RVBatteryLevel batteryLevel;

    public RecyclerListCameraView() {
        // One section with no header; the ids give the row order.
        viewTypesList = new RVBaseListSection[]{new RVListSectionEmpty(new ListItemID[]{
                ListItemID.QBEE_SURVEILLANCE_TOGGLE,
                ListItemID.LIVE_CAMERA,
                ListItemID.BATTERY_LEVEL,
                ListItemID.BUTTON
        })};
    }

    @Override
    protected void initView() {
        super.initView();

        // The casts assume the adapter created the matching item types for these ids; a different
        // type raises ClassCastException.
        qbeeSurveillanceToggle = (RVListItemToggle) getListItem(ListItemID.QBEE_SURVEILLANCE_TOGGLE);
        qbeeLiveFeed = (RVCameraLive) getListItem(ListItemID.LIVE_CAMERA);
        settingsButton = (RVListItemButton) getListItem(ListItemID.BUTTON);
        batteryLevel = (RVBatteryLevel) getListItem(ListItemID.BATTERY_LEVEL);
        settingsButton.getContent().setLabel(R.string.Settings);
        settingsButton.setBackgroundDrawableId(R.drawable.silver_material_btn);
        settingsButton.setBackgroundTintColor(R.color.silver);
        settingsButton.setTextColor(R.color.black);
        // Hidden without an update because the list was just built; setDevice shows the row once a
        // battery value exists.
        batteryLevel.setVisibleWithoutUpdate(false);

        if (Utils.isDemoModeEnabled()) {
            settingsButton.setVisibleWithoutUpdate(false);
        }
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onStart();
        }
    }

    @Override
    public void updateView(String itemAddress) {
        // Resumes the feed only when this view's activity is the current one, so updates arriving
        // while another activity is on top do not restart it.
        if (qbeeLiveFeed != null && getContext().equals(IBAppHolder.getCurrentActivity())) {
            qbeeLiveFeed.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (qbeeLiveFeed != null) {
            qbeeLiveFeed.onPause();
        }
    }

    public void setSettingsButtonListener(View.OnClickListener listener) {
        if (settingsButton != null) {
            settingsButton.setOnClickListener(listener);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        qbeeSurveillanceToggle.setOnCheckedChangeListener(listener);
    }

    public void setSwitchState(DeviceCamera camera) {
        boolean isVideoOn = camera.isMotionDetectionRecordVideoOn();
        boolean isLogi = DeviceUtils.isLogitechCameraDevice(camera);
        // The video description is used when video recording is on or when the DeviceUtils camera
        // check matches; otherwise the photo description is used. For example, video off and no
        // match gives the photo text.
        qbeeSurveillanceToggle.getContent().setDescription(AppHolder.getString((isVideoOn || isLogi) ? R.string.SurveillanceDescriptionForVideo : R.string.SurveillanceDescriptionForPhoto));
        qbeeSurveillanceToggle.getContent().setOn(camera.isMotionDetectionOn());
    }

    public void setSwitchVisible(DeviceCamera camera) {
        // Visible only when the camera is online and privacy mode is off; either condition alone
        // hides the toggle.
        qbeeSurveillanceToggle.setVisibleAndUpdateItem(camera.isOnline() && !camera.isPrivacyOn());
    }

    public void setDevice(Device camera) {
        // A device without a battery value hides the row with an item update; otherwise the row is
        // made visible and given the device.
        if(camera.getBattery() == null) {
            batteryLevel.setVisibleAndUpdateItem(false);
        } else {
            batteryLevel.setVisibleWithoutUpdate(true);
            batteryLevel.setDevice(camera);
        }
    }
}
