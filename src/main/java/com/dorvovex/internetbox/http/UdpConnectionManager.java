/*
 * Plugs camera discovery into BaseUdpConnectionManager by supplying a discover message and a
 * CameraUdpConnection. Its overrides answer false to the base's connection-state checks: never
 * initialized, no remote connection, never inactive. Each reply carrying a mac key goes to the
 * camera controller, replies without it are dropped, and errors are only logged.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.enums.ConnectionError;
import com.weldenor.commonutilityandroid.http.BaseUdpConnection;
import com.weldenor.commonutilityandroid.http.BaseUdpConnectionManager;
import com.weldenor.commonutilityandroid.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for the cameras that announce themselves on the local network (camera multicast port)
 * and reports each camera's MAC address to the camera controller.
 */
public class UdpConnectionManager extends BaseUdpConnectionManager {

    /**
     * Used both by the filter in isCorrectResponse and by the value read in parseResponse.
     */
    private static final String KEY_MAC = "mac";

    @Override
    protected JSONObject createMessage() throws JSONException {
        // Serializes as {"cmd":"discover"}.
        return new JSONObject().put("cmd", "discover");
    }

    @Override
    protected boolean isConnectionInitialized() {
        return false;
    }

    @Override
    protected BaseUdpConnection createUdpConnection() {
        return new CameraUdpConnection();
    }

    @Override
    protected boolean tryInitRemoteConnection() {
        return false;
    }

    @Override
    protected boolean isDeviceInactive() {
        return false;
    }

    @Override
    public void udpConnectionError(ConnectionError error) {
        Log.w(this, "camera search error", error);
    }

    private static class CameraUdpConnection extends BaseUdpConnection {

        CameraUdpConnection() {
            // Listens on CAMERA_MULTICAST_PORT, a constant defined in the base classes.
            super(CAMERA_MULTICAST_PORT, true);
        }

        @Override
        protected boolean checkConnection() {
            return false;
        }

        @Override
        protected boolean isCorrectResponse(JSONObject json) {
            // Only replies with a mac key reach parseResponse. Nothing here removes duplicates, so
            // a camera that answers twice is reported twice.
            return json.has(KEY_MAC);
        }

        @Override
        protected void parseResponse(JSONObject json) {
            IBAppHolder.getQBeeController().cameraDetected(json.optString(KEY_MAC));
        }

        /**
         * A timeout is ignored: nothing is reported and no error is raised.
         */
        @Override
        protected void handleTimeout() {
        }

        @Override
        protected void aquireLock() {
            // mcLock comes from the base class. acquire assumes it is set, while releaseLock
            // checks for null and for being held, so it skips a release that had no acquire before
            // it.
            mcLock.acquire();
        }

        @Override
        protected void releaseLock() {
            if (mcLock != null && mcLock.isHeld()) {
                mcLock.release();
            }
        }
    }
}
