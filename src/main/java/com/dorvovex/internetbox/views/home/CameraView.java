/*
 * Shows one camera in the camera list view and keeps it current. The constructor resolves the
 * camera from the device id once. initView wires the settings button and the motion-detection
 * switch, and updateCamera copies the camera's state into the view. While attached to a window,
 * the view observes both the camera and the engine controller. A camera change refreshes the view
 * on the UI thread, and a delete event for this camera finishes the hosting activity.
 */
package com.dorvovex.internetbox.views.home;

import android.app.Activity;

import com.dorvovex.internetbox.activities.interfaces.DeviceViewContainer;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListCameraView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;

import java.util.Observable;
import java.util.Observer;

/**
 * Camera control: the camera list (surveillance toggle, live feed, battery, settings) bound to one
 * camera, kept up to date while attached; the screen closes when the camera is deleted.
 */
public class CameraView extends RecyclerListCameraView implements Observer {

    /**
     * Null when no added device has this id, and then the view is neither wired nor observing. The
     * cast throws if the device with this id is not a DeviceCamera.
     */
    private final DeviceCamera camera;
    private final DeviceViewContainer container;

    public CameraView(String deviceId, DeviceViewContainer container) {
        this.camera = (DeviceCamera) IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
        this.container = container;
    }

    public static BaseRequiredView build(String deviceId, DeviceViewContainer container) {
        return new BaseRequiredView(new CameraView(deviceId, container));
    }

    @Override
    protected void initView() {
        super.initView();
        if (camera == null) {
            return;
        }
        setSettingsButtonListener(v -> NavigationController.getInstance().openDeviceDetails(camera));
        // A toggle is sent only when the switch differs from the camera's current motion-detection
        // state. A switch change that already matches the camera sends nothing.
        setOnCheckedChangeListener((button, on) -> {
            if (on != camera.isMotionDetectionOn()) {
                camera.toggleMotionDetection();
            }
        });
        updateCamera();
    }

    private void updateCamera() {
        setSwitchState(camera);
        setSwitchVisible(camera);
        setDevice(camera);
    }

    @Override
    protected void onAttachedToWindow() {
        // Observers are added on attach and removed on detach, so a detached view is not
        // refreshed, and not referenced, by the camera or the controller.
        super.onAttachedToWindow();
        if (camera != null) {
            camera.addObserver(this);
            IBAppHolder.getHAEngineController().addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (camera != null) {
            camera.deleteObserver(this);
            IBAppHolder.getHAEngineController().deleteObserver(this);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof Device) {
            // notifyObservers calls update on the notifying thread, so the view refresh is posted
            // to the UI thread.
            AppHolder.runOnUiThread(this::updateCamera);
        } else if (o instanceof HAEngineController && arg instanceof DeviceUpdateEvent) {
            DeviceUpdateEvent updateEvent = (DeviceUpdateEvent) arg;
            // Only a delete event carrying this camera's id closes the screen. The container must
            // be an Activity for the cast to succeed.
            if (HAEngineController.EventType.DEVICE_DELETED.equals(updateEvent.getEventType())
                    && camera.getId().equals(updateEvent.getDeviceId())) {
                ((Activity) container).finish();
            }
        }
    }
}
