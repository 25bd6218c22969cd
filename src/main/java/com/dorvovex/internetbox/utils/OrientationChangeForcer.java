/*
 * Keeps a screen in one required orientation and releases the lock once the device is physically
 * turned that way. checkScreenOrientation, fed from configuration changes, either lets the client
 * handle a wrong orientation or locks it through ForcerClient.setRequestedOrientation. Once the
 * configuration is correct while locked, an accelerometer listener watches the real device pose.
 * After a short delay it restores an unspecified orientation and unregisters itself.
 * forceOrientation decides whether the client is asked first: onConfiguarationChange clears it and
 * onPause sets it.
 */
package com.dorvovex.internetbox.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class OrientationChangeForcer {

    private static final int SENSOR_DISABLE_DELAY = 300;

    private SensorManager sensorManager;
    private ChangeOrientationListener changeOrientationListener;

    private boolean forceOrientation;
    private boolean orientationForced;
    protected CorrectOrientation correctOrientation;
    private ForcerClient forcerClient;

    /**
     * Created on the constructing thread's Looper, which must exist; the delayed release posted
     * from the sensor listener runs there.
     */
    private Handler handler = new Handler();

    public enum CorrectOrientation {
        LANDSCAPE,
        PORTRAIT
    }

    public OrientationChangeForcer(ForcerClient forcerClient, CorrectOrientation correctOrientation, boolean forceOrientation, boolean orientationForced) {
        this.forcerClient = forcerClient;
        this.forceOrientation = forceOrientation;
        this.correctOrientation = correctOrientation;
        this.orientationForced = orientationForced;

        changeOrientationListener = new ChangeOrientationListener();
        sensorManager = (SensorManager) AppHolder.getSystemService(Context.SENSOR_SERVICE);
    }

    public interface ForcerClient {
        void setRequestedOrientation(int requestedOrientation);

        /**
         * Method called when incorrect orientation has been detected and force should be applied
         *
         * @return if TRUE is returned orientation will not be forced by main application
         */
        boolean handleIncorrectOrientation();
    }

    /**
     * Returns false when the orientation is wrong and either the client handles it or a lock is
     * applied, and true when the orientation is already correct. If handleIncorrectOrientation
     * returns false, forceOrientation is switched on and the lock is applied in the same call. A
     * correct orientation while locked starts sensor monitoring.
     */
    public boolean checkScreenOrientation(Configuration newConfig) {
        Log.d("Orientation", "checkScreenOrientation", newConfig.orientation);
        if (!isCorrectOrientation(newConfig)) {
            Log.d("Orientation", "checkScreenOrientation incorrect", forceOrientation);
            if (!forceOrientation) {
                if (forcerClient.handleIncorrectOrientation()) {
                    return false;
                } else {
                    forceOrientation = true;
                }
            }
            if (forceOrientation) {
                Log.d("Orientation", "checkScreenOrientation incorrect force");
                orientationForced = true;
                forcerClient.setRequestedOrientation(isCorrectOrientationLandscape() ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            }
        } else if (orientationForced) {
            detectScreenOrientationUsingSensor(true);
        }
        return true;
    }

    /**
     * Clearing forceOrientation gives the client's handler the first chance on each configuration
     * change.
     */
    public void onConfiguarationChange(Configuration newConfig) {
        Log.d("Orientation", "onConfiguarationChange", this);
        forceOrientation = false;
        checkScreenOrientation(newConfig);
    }

    /**
     * Stops sensor updates while paused, and makes the next wrong-orientation check lock at once
     * without asking the client.
     */
    public void onPause() {
        detectScreenOrientationUsingSensor(false);
        forceOrientation = true;
    }

    private void detectScreenOrientationUsingSensor(boolean enabled) {
        if (enabled) {
            Log.d("Orientation", "detectScreenOrientationUsingSensor enabled");
            sensorManager.registerListener(changeOrientationListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.d("Orientation", "detectScreenOrientationUsingSensor disabled");
            sensorManager.unregisterListener(changeOrientationListener);
        }
    }

    /**
     * Clears the lock flag, stops listening and hands orientation back to the system with
     * UNSPECIFIED.
     */
    private void stopForceScreenOrientation() {
        orientationForced = false;
        detectScreenOrientationUsingSensor(false);
        forcerClient.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    private boolean isCorrectOrientation(Configuration newConfig) {
        boolean landscape = AndroidUtils.isLandscape(newConfig);
        boolean correctOrientationLandscape = isCorrectOrientationLandscape();
        return landscape == correctOrientationLandscape;
    }

    private boolean isCorrectOrientationLandscape() {
        return correctOrientation.equals(CorrectOrientation.LANDSCAPE);
    }

    private boolean isCorrectOrientation(CorrectOrientation orientation) {
        return correctOrientation != null && correctOrientation.equals(orientation);
    }

    /**
     * Classifies each accelerometer reading by the y axis. Gravity along y is near 9.8 when the
     * device is upright, so |y| of 6.5 or more counts as portrait and anything smaller, such as y
     * = 2.0, as landscape. orientation starts null, so the first reading always counts as a
     * change.
     */
    class ChangeOrientationListener implements SensorEventListener {
        private static final float THRESHOLD_Y = 6.5f;

        CorrectOrientation orientation;

        @Override
        public void onSensorChanged(SensorEvent event) {
            final float y = event.values[1];

            if (y < THRESHOLD_Y && y > -THRESHOLD_Y) {
                handleOrientationChange(CorrectOrientation.LANDSCAPE);
            } else {
                handleOrientationChange(CorrectOrientation.PORTRAIT);
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        /**
         * Acts only when the detected orientation changes; if a lock is active and the device now
         * matches the required orientation, the lock is released 300 ms later on the handler.
         */
        private void handleOrientationChange(final CorrectOrientation detectedOrientation) {
            if (orientation != detectedOrientation) {
                boolean stopForceOrientation = false;
                if (orientationForced && isCorrectOrientation(detectedOrientation)) {
                    stopForceOrientation = true;
                }
                Log.d("Orientation", "Detected orientation", detectedOrientation);
                orientation = detectedOrientation;
                if (stopForceOrientation) {
                    handler.postDelayed(() -> {
                        Log.d("Orientation", "onSensorChanged stopForceScreenOrientation", detectedOrientation);
                        stopForceScreenOrientation();
                    }, SENSOR_DISABLE_DELAY);
                }
            }
        }
    }

}
