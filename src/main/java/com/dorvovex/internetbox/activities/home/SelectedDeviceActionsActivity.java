/*
 * Shows the action screen for one home-automation device. onCreate first reads the device id and
 * navigation level from the intent extras and resolves the device, and only then runs the parent's
 * creation. inflateYourself chooses the action view for the device type and records an analytics
 * label, which onResume reports unless a redirect is pending. A back press asks the shown action
 * view to refresh its rule info before the screen closes, and custom transitions wrap both opening
 * and finishing.
 */
package com.dorvovex.internetbox.activities.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.actions.BaseDeviceActions;
import com.dorvovex.internetbox.views.actions.BulbActions;
import com.dorvovex.internetbox.views.actions.CameraActions;
import com.dorvovex.internetbox.views.actions.GigasetActions;
import com.dorvovex.internetbox.views.actions.SonosActions;
import com.dorvovex.internetbox.views.actions.SwitchActions;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

/**
 * Single-child screen whose content depends on the device passed in the launching intent.
 */
public class SelectedDeviceActionsActivity extends HAEngineSingleChildActivity {

    /**
     * Navigation depth read from the "NAVIGATION_LEVEL" extra and passed to immersion tracking in
     * onResume.
     */
    private int analyticsNavigationLevel;
    /**
     * Analytics label set by inflateYourself; it stays null if no branch assigns it.
     */
    private String analyticsViewInfo;
    /**
     * Resolved by id among the added devices; null when the id is unknown, in which case no action
     * view is built.
     */
    private Device device;

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        // The switch below has no default branch, so device types that are not listed also fall
        // through to the null return.
        if (device != null) {
            switch (device.getDeviceType()) {
                case MYSTROM_SWITCH:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_myStromSwitchRule);
                    return getSwitchView();
                case MYSTROM_BULB:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_myStromBulbRule);
                    return getBulbActions();
                case HUE_BULB:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_PhilipsHueRule);
                    return getBulbActions();
                // IKEA bulbs reuse the Hue analytics label and the same bulb action view.
                case IKEA_BULB:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_PhilipsHueRule);
                    return getBulbActions();
                case SONOS:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_SonosRule);
                    return getSonosActions();
                case QBEE_CAMERA:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_QbeeCameraRule);
                    return getCameraActions();
                case LOGITECH_CAMERA:
                    // The label depends on the camera model; a model matching neither check keeps
                    // the previous label, which is null on first inflation, yet still gets the
                    // camera view.
                    if (CircleCamera.Model.isLogitechCircle(device)) {
                        analyticsViewInfo = AppHolder.getString(R.string.analytics_LogiCircleRule);
                    } else if (CircleCamera.Model.isLogitechCircle2(device)) {
                        analyticsViewInfo = AppHolder.getString(R.string.analytics_LogiCircle2Rule);
                    }
                    return getCameraActions();
                case GIGASET:
                    analyticsViewInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule);
                    // Gigaset builds its view directly rather than through a private helper like
                    // the other types.
                    return GigasetActions.Companion.build();
            }
        }
        // Reached for an unresolved device or an unlisted type, so the layout has no child view.
        return null;
    }

    @Override
    protected void setOnCreate(Bundle savedInstanceState) {
        super.setOnCreate(savedInstanceState);
        // The enter transition is applied only after the parent has finished its own setup.
        setCustomEnterTransition();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onCreate(Bundle savedInstanceState) {
        // the device has to be known before the layout gets inflated
        loadDevice();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // redirect comes from the parent; while it is set, this screen is not reported as a
        // navigation step.
        if (!redirect) {
            AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, analyticsViewInfo);
            TrackingHelper.trackNavigation();
        }
    }

    @Override
    public void onBackPressed() {
        // Assumes the root view is a BaseRequiredView; only a child that is a BaseDeviceActions
        // gets its rule info refreshed before the activity handles the back press.
        View childLayout = ((BaseRequiredView) view).getChildLayout();
        if (childLayout instanceof BaseDeviceActions) {
            ((BaseDeviceActions) childLayout).updateRulesInfo();
        }

        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the exit transition follows the finish request.
        setCustomExitTransition();
    }

    private void loadDevice() {
        // Extras are required here; a missing "NAVIGATION_LEVEL" key yields 0 from getInt.
        Bundle bundle = getIntent().getExtras();

        analyticsNavigationLevel = bundle.getInt("NAVIGATION_LEVEL");

        String deviceId = bundle.getString("DEVICE_INFO");
        // Looks the device up by the "DEVICE_INFO" id; the result may be null.
        device = IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
    }

    /**
     * Switch devices get a dedicated action view.
     */
    private AbstractViewSingleChildLayout getSwitchView() {
        return SwitchActions.Companion.build();
    }

    private AbstractViewSingleChildLayout getSonosActions() {
        return SonosActions.Companion.build();
    }

    /**
     * Shared by all three bulb types.
     */
    private AbstractViewSingleChildLayout getBulbActions() {
        return BulbActions.Companion.build();
    }

    /**
     * Shared by both camera types.
     */
    private AbstractViewSingleChildLayout getCameraActions() {
        return CameraActions.Companion.build();
    }
}
