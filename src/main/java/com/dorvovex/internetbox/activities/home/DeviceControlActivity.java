/*
 * Hosts the control view for one added device, looked up by the DEVICE_ID extra before the base
 * onCreate so the layout can depend on whether it is a camera. The device view goes into a
 * container only once the shared-element enter transition has ended. It loads at once when the
 * screen was not opened from home or the ignoreTransition extra is set. Each resume refreshes the
 * nav bar. Unless redirecting, it also records the device's analytics name at level 1 and starts
 * the transition handling that triggers the load.
 */
package com.dorvovex.internetbox.activities.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity;
import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer;
import com.dorvovex.internetbox.analytics.DeviceAnalytics;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.device_settings.DeviceNavBar;
import com.dorvovex.internetbox.views.home.BulbView;
import com.dorvovex.internetbox.views.home.ButtonView;
import com.dorvovex.internetbox.views.home.CameraView;
import com.dorvovex.internetbox.views.home.DeviceNotAvailableView;
import com.dorvovex.internetbox.views.home.GigasetView;
import com.dorvovex.internetbox.views.home.HueSwitchView;
import com.dorvovex.internetbox.views.home.MystromSwitchView;
import com.dorvovex.internetbox.views.home.NetatmoView;
import com.dorvovex.internetbox.views.home.SonosView;
import com.dorvovex.internetbox.views.home.DorvovexSwitchView;
import com.dorvovex.internetbox.views.home.VacuumCleanerView;
import com.dorvovex.internetbox.views.home.motion_sensor.MotionSensorView;
import com.dorvovex.internetbox.views.home.voice_assistant.VoiceAssistantView;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

public class DeviceControlActivity extends HAEngineSingleChildActivity implements DeviceViewContainer {
    /**
     * Bound by DeviceControlActivity_ViewBinding; the inflated device view is placed in this
     * container.
     */
    @BindView(R.id.device_container)
    protected ViewGroup container;
    @BindView(R.id.device_nav_bar)
    protected DeviceNavBar deviceNavbar;

    /**
     * Stays null when the extra is missing or the id is not among added devices, and
     * inflateYourself then closes the screen.
     */
    private Device device;

    private String analyticsViewInfo;

    /**
     * Read from the ignoreTransition extra. When true, content loads on resume without waiting for
     * any transition.
     */
    private boolean ignoreTransition;

    /**
     * Set once the enter transition ends or is cancelled. Together with fromHome it gates
     * loadContentView.
     */
    private boolean transitionEnded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because getLayoutId needs the device to pick the camera
        // layout.
        prepare();
        super.onCreate(savedInstanceState, getLayoutId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs even when redirecting, unlike the tracking and transition steps below.
        deviceNavbar.updateView();
        if(!redirect) {
            trackAnalyticsPath(analyticsViewInfo);
            handleTransition();
        }
    }

    @Override
    protected void loadContentView() {
        // Nothing is inflated before the transition has ended. Earlier calls are dropped, and the
        // reload in handleTransition or onTransitionEnd does the work later.
        if (isTransitionEnded()) {
            view = inflateYourself();
            if (view != null) {
                // Clears the previous device view so a reload replaces it instead of stacking
                // views.
                container.removeAllViews();
                container.addView(view);
            }
        }
    }

    @Override
    protected AbstractViewSingleChildLayout inflateYourself() {
        if(device != null) {
            String deviceId = device.getId();
            analyticsViewInfo = DeviceAnalytics.getNameAsString(device);
            DeviceType deviceType = device.getDeviceType();
            // Cameras are checked before the online test, so an offline camera still gets its
            // camera view rather than the not-available view.
            if (DeviceUtils.isCameraDevice(deviceType)) {
                return CameraView.build(deviceId, this);
            }

            // Any other offline device gets the not-available view, whatever its type.
            if (!device.isOnline()) {
                return DeviceNotAvailableView.build(deviceId, this);
            }

            // Types not listed fall through to return null, which leaves the container unchanged.
            switch (deviceType) {
                case HUE_SWITCH:
                    return HueSwitchView.Companion.build(deviceId, this);
                case DORVOVEX_SWITCH:
                    return DorvovexSwitchView.Companion.build(deviceId, this);
                case MYSTROM_SWITCH:
                    return MystromSwitchView.Companion.build(deviceId, this);
                case BUTTON:
                    return ButtonView.build(deviceId, this);
                case MYSTROM_BULB:
                case HUE_BULB:
                case IKEA_BULB:
                    return BulbView.build(deviceId, this);
                case SONOS:
                    return SonosView.build(deviceId, this);
                case NETATMO:
                    return NetatmoView.build(deviceId, this);
                case GIGASET:
                    return GigasetView.build(deviceId, this);
                case VOICE_ASSISTANT:
                    return VoiceAssistantView.build(deviceId, this);
                case MOTION_SENSOR:
                    return MotionSensorView.build(deviceId, this);
                case ROOMBA:
                    return VacuumCleanerView.build(deviceId, this);
            }
        } else {
            // With no device the screen closes, and null is returned.
            finish();
        }

        return null;
    }

    private void prepare() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("DEVICE_ID")) {
                String deviceId = bundle.getString("DEVICE_ID");
                device = IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
            }

            // Defaults to false when the extra is absent.
            ignoreTransition = bundle.getBoolean("ignoreTransition", false);
        }

        if (device != null) {
            analyticsViewInfo = DeviceAnalytics.getNameAsString(device);
        }
    }

    private int getLayoutId() {
        if (DeviceUtils.isCameraDevice(device)) {
            return R.layout.activity_device_control_camera;
        } else {
            return R.layout.activity_device_control;
        }
    }

    @Override
    public void reload() {
        loadContentView();
    }

    private void trackAnalyticsPath(String analyticsPath) {
        AppImmersionTrackingHelper.setAtLevel(1, analyticsPath);
        TrackingHelper.trackState();
    }

    private void handleTransition() {
        if(ignoreTransition) {
            // Marks the transition as ended so that loadContentView is no longer blocked.
            transitionEnded = true;
            reload();
            return;
        }

        // Waits only when opened from home and not yet ended. The listener removes itself on the
        // first end or cancel, so it fires once.
        if (!isTransitionEnded()) {
            Transition sharedElementTransition = getWindow().getSharedElementEnterTransition();
            if (sharedElementTransition != null) {
                sharedElementTransition.addListener(new Transition.TransitionListener() {
                    @Override
                    public void onTransitionStart(Transition transition) {
                    }

                    @Override
                    public void onTransitionEnd(Transition transition) {
                        DeviceControlActivity.this.onTransitionEnd();
                        sharedElementTransition.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition transition) {
                        DeviceControlActivity.this.onTransitionEnd();
                        sharedElementTransition.removeListener(this);
                    }

                    @Override
                    public void onTransitionPause(Transition transition) {
                    }

                    @Override
                    public void onTransitionResume(Transition transition) {
                    }
                });
            } else {
                // No shared-element transition is set, so the content loads at once.
                onTransitionEnd();
            }
        }
    }

    private void onTransitionEnd() {
        transitionEnded = true;
        reload();
    }

    private boolean isTransitionEnded() {
        // Screens not opened from home never wait for a transition.
        return !fromHome || transitionEnded;
    }

    @Override
    public void onBackPressed() {
        // Back goes to the nav bar's close, and super.onBackPressed is not called.
        deviceNavbar.close();
    }

    public Device getDevice() {
        return device;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 11 with RESULT_OK reloads the device view first. The result is then still
        // forwarded to the current view, which may be the newly loaded one.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            reload();
        }
        if (view != null) {
            view.onActivityResult(requestCode, resultCode, data);
        }
    }
}
