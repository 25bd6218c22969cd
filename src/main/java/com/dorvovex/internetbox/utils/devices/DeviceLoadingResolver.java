/*
 * Drives a device tile's value label from the observed Device. When the device turns on before it
 * is marked loaded, a loading text is shown. After WAIT_DELAY ms the device is marked loaded and
 * the listener is told; after another WAIT_DELAY ms the real value is written. Observer callbacks
 * run onDeviceChanged on the UI thread. It restarts the cycle on relay changes and cancels both
 * timers when the device goes off. The state field and the two Disposable timers are shared across
 * these paths.
 */
package com.dorvovex.internetbox.utils.devices;

import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMystromSwitch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Observer;
import java.util.concurrent.TimeUnit;

public class DeviceLoadingResolver implements Observer {


    /**
     * Joins the power and temperature texts with three spaces: P and T give "P   T".
     */
    private static String DOUBLE_VALUE_FORMAT = "%s   %s";

    private boolean isUpdateOffStatePermitted;
    private DeviceLoadingResolverListener deviceLoadingResolverListener;
    private Device device;
    private TextView valueView;
    private Disposable phaseTwoDelay;
    private Disposable ignoreDelay;
    private boolean areMultipleValuesAllowed;
    private State state = State.OFF;

    public static final int WAIT_DELAY = 3000;

    public DeviceLoadingResolver(Device device, TextView valueView, boolean areMultipleValuesAllowed) {

        this.device = device;
        this.valueView = valueView;
        this.areMultipleValuesAllowed = areMultipleValuesAllowed;

        addObserver();
        updateState();
    }

    public DeviceLoadingResolver(Device device, TextView valueView) {
        this(device, valueView, false);
    }

    public void addObserver() {
        if (device != null) {
            device.addObserver(this);
        }
    }

    public void removeObserver() {
        if (device != null) {
            device.deleteObserver(this);
        }
    }

    public void setStateIsOff() {
        resetTimers();
        state = State.OFF;

        if (isUpdateOffStatePermitted) {
            updateDescription();
        }
    }

    /**
     * Acts only while the device is on. An OFF state with an unloaded device starts preloading,
     * and a preloading state just reapplies the loading text. Any other case, including a null
     * state after resetTimers or an already loaded device, shows the value at once.
     */
    private void updateState() {
        if (device.isOn()) {

            if (state == State.OFF && !device.isLoaded()) {
                resetTimers();
                showPreloadingState();
            } else if (state == State.PRELOADING_STATE) {
                setLoadingLabel();
            } else {
                updateDescriptionAndChangeStateToUpdated();
            }
        }
    }

    public void setPreloaderAlreadyCompleted() {
        device.setLoaded(true);
        if (deviceLoadingResolverListener != null) {
            deviceLoadingResolverListener.onPreloaderStateChanged(device.isLoaded());
        }
    }

    /**
     * Leaves state null, not OFF, so callers must set a new state themselves. Disposing cancels
     * pending delays so a stale callback cannot overwrite a newer label.
     */
    public void resetTimers() {
        state = null;

        if (phaseTwoDelay != null) {
            phaseTwoDelay.dispose();
        }

        if (ignoreDelay != null) {
            ignoreDelay.dispose();
        }

    }

    private void showPreloadingState() {
        state = State.PRELOADING_STATE;
        setLoadingLabel();

        // Errors from the delay are swallowed. Counting from t=0, the device is marked loaded at
        // 3000 ms and the value appears at 6000 ms.
        ignoreDelay = Observable.just(this).delay(WAIT_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainActivity -> runPhaseTwo(), throwable -> {
                });
    }

    private void setLoadingLabel() {
        if (device instanceof DeviceMystromSwitch) {
            valueView.setText(AppHolder.getString(R.string.LoadingSwitchValue));
        }
    }

    private void runPhaseTwo() {

        setPreloaderAlreadyCompleted();

        phaseTwoDelay = Observable.just(this)
                .delay(WAIT_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mainActivity -> updateDescriptionAndChangeStateToUpdated(), throwable -> {
                });
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        // Observer callbacks can arrive off the main thread, so the label work is posted to it.
        AppHolder.runOnUiThread(() -> onDeviceChanged(arg));
    }

    private void onDeviceChanged(Object arg) {
        if ("state:relay".equals(arg)) {
            // A relay change whose on state differs from the last recorded one marks the device
            // unloaded. For example, going off then on finds state OFF and an unloaded device, so
            // the loading phase runs again.
            if (device.isCurrentStateOn() != device.isOn()) {
                device.setLoaded(false);
                device.setCurrentStateOn(device.isOn());
            }
        }

        // This must run before updateState so the timers are cancelled and state is OFF before the
        // next turn-on.
        if (!device.isOn()) {
            setStateIsOff();
        }

        updateState();
    }

    public void updateDescriptionAndChangeStateToUpdated() {
        state = State.IS_UPDATED;
        updateDescription();
    }

    public void updateDescription() {

        switch (device.getDeviceType()) {
            case MYSTROM_SWITCH:
                DeviceMystromSwitch switchDevice = (DeviceMystromSwitch) device;

                String powerConsumptionString = DeviceUtils.getFormattedPowerConsumtion(switchDevice.getPower());
                // Temperature is shown only when the sensor is supported, a value exists and the
                // resolver was built with multiple values allowed; otherwise only power is shown.
                Double temperature = switchDevice.isTemperatureSensorSupported() ? switchDevice.getTemperature() : null;

                if (temperature != null && areMultipleValuesAllowed) {
                    valueView.setText(String.format(DOUBLE_VALUE_FORMAT, powerConsumptionString, DeviceUtils.getFormattedTemperature(temperature)));

                } else {
                    valueView.setText(powerConsumptionString);
                }

                break;
            // Only MyStrom switches get a text; other device types leave the label unchanged.
            default:
                break;
        }
    }

    public void setUpdateOffStatePermitted(boolean updateOffStatePermitted) {
        isUpdateOffStatePermitted = updateOffStatePermitted;
    }

    public void setDeviceLoadingResolverListener(DeviceLoadingResolverListener deviceLoadingResolverListener) {
        this.deviceLoadingResolverListener = deviceLoadingResolverListener;
    }

    public interface DeviceLoadingResolverListener {

        void onPreloaderStateChanged(boolean isLoaded);
    }

    public enum State {
        OFF,
        PRELOADING_STATE,
        IS_UPDATED
    }
}
