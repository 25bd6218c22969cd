/*
 * Camera device model that works out whether a camera is ready and tells listeners when that
 * changes. updateIsReady combines the online flag, the gateway client's connection status and the
 * device port. Calls to setOnline, setDevicePort and update all pass through it. Camera settings
 * come from the lanDeviceParams name/value list, which feeds the param lookups and the resolution
 * parsing. Siren and snapshot commands go to the app's QBee controller, and status or environment
 * changes are broadcast through the home monitor controller.
 */
package com.dorvovex.internetbox.model.retrofit;

import com.dorvovex.internetbox.model.CameraConfig;
import com.dorvovex.internetbox.model.CameraEvent;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.models.Dimension;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Camera extends CommonCamera {
    public static final String PARAM_MOTION_DETECTION = "motion_detection";
    public static final String PARAM_RECORD_VIDEO = "record_video";
    public static final String PARAM_ON = "ON";
    public static final String PARAM_OFF = "OFF";

    /**
     * The readiness flag is cached here and only changed by updateIsReady, setReady and copyData.
     */
    private boolean recordingChange;
    private int devicePort;
    private List<DeviceParam> lanDeviceParams;
    private GatewayClient gatewayClient;
    private CameraConfig cameraConfig;
    private CameraEvent cameraEvent;
    private Dimension resolution;
    private Dimension resolution_low;
    private boolean isReady;

    /**
     * No gateway client is set yet, so updateIsReady computes false here and, with isReady already
     * false, sends no broadcast.
     */
    public Camera() {
        super(null, true, IBAppHolder.getHomeMonitorController());
        deviceType = DeviceType.QBEE_CAMERA;

        updateIsReady();
    }

    public Camera(Camera dev) {
        super(dev);

        updateIsReady();
    }

    @Override
    public Device clone() {
        return new Camera(this);
    }

    /**
     * Copies references rather than contents, so both cameras share the same param list, gateway
     * client, config and event objects.
     */
    @Override
    public void copyData(Device otherDevice) {
        super.copyData(otherDevice);

        if (otherDevice instanceof Camera) {
            Camera dev = (Camera) otherDevice;
            gatewayClient = dev.gatewayClient;
            lanDeviceParams = dev.lanDeviceParams;
            devicePort = dev.devicePort;
            recordingChange = dev.recordingChange;

            cameraConfig = dev.cameraConfig;
            cameraEvent = dev.cameraEvent;
            pushNotificationEnabled = dev.pushNotificationEnabled;
            resolution = dev.resolution;
            resolution_low = dev.resolution_low;
            isReady = dev.isReady;
        }
    }

    @Override
    public void toggleSnapshot() {
        IBAppHolder.getQBeeController().cameraSnapshot(getCameraId());
    }

    /**
     * Does nothing until the camera is ready. The local flag is flipped first and then sent,
     * addressed by device port.
     */
    @Override
    public void toggleSiren() {
        if (isReady()) {
            isSirenOn = !isSirenOn;
            IBAppHolder.getQBeeController().changeCameraSirenSetting(devicePort, isSirenOn);
        }
    }

    /**
     * Besides the normal notification, temperature, humidity and illumination state keys also
     * trigger an environment broadcast for this camera.
     */
    @Override
    public void notifyObservers(Object field) {
        super.notifyObservers(field);
        if (isCameraEnviromentChange(field))
            IBAppHolder.getHomeMonitorController().broadcastCameraEnviromentChange(getCameraId());
    }

    private boolean isCameraEnviromentChange(Object field) {
        return field != null && (field.equals("state:temperature") || field.equals("state:humidity") || field.equals("state:illumination"));
    }

    /**
     * Ready means online, a connected gateway client and a positive port. A broadcast and a
     * UI-thread VIEW notification are sent only when the value actually flips, and the return
     * value reports that flip.
     */
    public synchronized boolean updateIsReady() {
        boolean _isReady = isOnline && gatewayClient != null && gatewayClient.isConnected() && devicePort > 0;
        if (isReady != _isReady) {
            isReady = _isReady;
            IBAppHolder.getHomeMonitorController().broadcastCameraStatusChange(this.getCameraId());

            AppHolder.runOnUiThread(() -> notifyObservers(CameraUpdateType.VIEW));

            return true;
        }

        return false;
    }

    @Override
    protected synchronized void changePrivacy(boolean privacy) {
        super.changePrivacy(privacy);
        notifyObservers(CameraUpdateType.VIEW);
    }

    /**
     * isChanged is taken before the superclass updates isOnline. If updateIsReady already sent a
     * VIEW notification, a second one is skipped.
     */
    @Override
    public void setOnline(boolean isOnline) {
        boolean isChanged = this.isOnline != isOnline ? true : false;

        super.setOnline(isOnline);

        if (!updateIsReady() && isChanged) {
            notifyObservers(CameraUpdateType.VIEW);
        }
    }

    public void setDevicePort(int port) {
        devicePort = port;

        updateIsReady();
    }

    public int getGatewayClientId() {
        return gatewayClient != null ? gatewayClient.gatewayClientId : 0;
    }

    /**
     * Parses the resolution param lazily and caches it only on success. A missing or bad value
     * falls back to the default resolution without caching it, so it is parsed again on each call;
     * for example, low=true reads "resolution_low".
     */
    @Override
    public Dimension getResolution(boolean low) {
        Dimension res = low ? resolution_low : resolution;
        if (res == null) {
            String resStr = getCameraParam(low ? "resolution_low" : "resolution");
            try {
                res = (low) ? (resolution_low = new Dimension(resStr)) : (resolution = new Dimension(resStr));
            } catch (Exception e) {
                res = getDefaultResolution(low);
            }
        }
        return res;
    }

    /**
     * Returns the first param whose name matches, or null if none does. lanDeviceParams must be
     * non-null, or iterating it throws NullPointerException.
     */
    public String getCameraParam(String paramName) {
        for (DeviceParam param : lanDeviceParams)
            if (paramName.equals(param.getName()))
                return param.getValue();
        return null;
    }

    /**
     * Is requested camera param have "On" value
     *
     * @param paramName - param for check
     * @return True if param have "On" value, otherwise false
     */
    public boolean isCameraParamOn(String paramName) {
        // The match ignores case, so "on" and "ON" both count, while a missing param (null) gives
        // false.
        String value = getCameraParam(paramName);
        boolean onValue = PARAM_ON.equalsIgnoreCase(value);
        Log.d(this, "isCameraParamOn", value, onValue);
        return onValue;
    }

    /**
     * Changes only the first param with a matching name, and a name with no match is ignored
     * silently.
     */
    public void updateCameraParam(String paramName, String value) {
        for (DeviceParam param : lanDeviceParams)
            if (paramName.equals(param.getName())) {
                param.setValue(value);
                Log.d(this, "paramName", paramName, "value", value);
                return;
            }
    }

    /**
     * Copies the name, gateway client and param list, then recomputes readiness, since the new
     * gateway client can change it.
     */
    public void update(Camera camera) {
        this.name = camera.name;
        this.gatewayClient = camera.gatewayClient;
        this.lanDeviceParams = camera.lanDeviceParams;

        updateIsReady();
    }

    @Override
    public boolean supportsActionCondition(String stateOrEventName) {
        return "illumination".equals(stateOrEventName)
                || "humidity".equals(stateOrEventName)
                || "motiondetected".equals(stateOrEventName)
                || "temperature".equals(stateOrEventName);
    }

    public int getDevicePort() {
        return devicePort;
    }

    public boolean isRecordingChange() {
        return recordingChange;
    }

    public void setCameraConfig(CameraConfig cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean ready) {
        isReady = ready;
    }

    /**
     * isConnected is true only when the status string is exactly "CONNECTED".
     */
    class GatewayClient implements Serializable {
        private static final String CONNECTED = "CONNECTED";
        int gatewayClientId;
        String status;
        public boolean isConnected() {
            return CONNECTED.equals(status);
        }
    }

    public class DeviceParam implements Serializable {
        String name;
        String value;
        String remoteValue;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Equality covers name, value and remoteValue, and hashCode combines the same three
         * fields, so the two stay consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DeviceParam that = (DeviceParam) o;
            if (!Objects.equals(name, that.name)) return false;
            if (!Objects.equals(remoteValue, that.remoteValue)) return false;
            return Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (remoteValue != null ? remoteValue.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }
    }
}
