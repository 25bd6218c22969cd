/*
 * A base bar for device-settings screens that shows the device named by the "DEVICE_ID" extra of
 * the current activity. Each constructor inflates the subclass layout into this view, binds the
 * views, looks up the device, fills the bar, and only then calls setupView with the attributes.
 * While attached it observes the device, and each notification reposts updateView to the UI
 * thread. Subclasses supply the layout and the name and room display, and may override the icon
 * and extra setup.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import java.util.Observable;
import java.util.Observer;

public abstract class AbstractDeviceNavBar extends ConstraintLayout implements Observer {
    @BindView(R.id.view_device_nav_bar_separator)
    View separator;

    /**
     * This stays null when no added device matches the id; then updateView does nothing and no
     * observer is registered.
     */
    private Device device;

    public AbstractDeviceNavBar(Context context) {
        super(context);
        initWithAttrs(null);
    }

    public AbstractDeviceNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(attrs);
    }

    public AbstractDeviceNavBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(attrs);
    }

    /**
     * This runs inside the superclass constructor, so subclass overrides called from here run
     * before the subclass's own field initialisers.
     */
    private void initWithAttrs(AttributeSet attrs) {
        AppHolder.getLayoutInflater().inflate(getLayoutResId(), this, true);
        ButterKnife.bind(this);

        loadDevice();
        setupView(attrs);
    }

    /**
     * Observing only while attached, paired with deleteObserver on detach, keeps the device from
     * holding the view after it leaves the window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (device != null) {
            device.addObserver(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (device != null) {
            device.deleteObserver(this);
        }
    }

    private void loadDevice() {
        Bundle bundle = AppHolder.getCurrentActivity().getIntent().getExtras();
        String deviceId = bundle.getString("DEVICE_ID");
        if (deviceId == null) {
            deviceId = bundle.getString("DEVICE_ID");
        }
        // The id is looked up in the controller's added devices, and the bar is filled at once
        // from the result.
        device = IBAppHolder.getHAEngineController().getAddedDeviceByID(deviceId);
        updateView();
    }

    protected void setupView(AttributeSet attrs) { }

    @Override
    public void update(Observable o, Object arg) {
        AppHolder.runOnUiThread(this::updateView);
    }

    public void updateView() {
        if (device != null) {
            setupName(DeviceUtils.getDeviceNameWithDetails(device));
            setupRoom(DeviceRoomUtils.getTranslatedName(device));

            setupIcon(device);
            setupSeparator(device);
        }
    }

    protected void setupIcon(Device device) { }

    /**
     * The separator takes the device's own colour from DeviceUtils.
     */
    private void setupSeparator(Device device) {
        separator.setBackgroundColor(DeviceUtils.getDeviceColor(device));
    }

    protected abstract @LayoutRes int getLayoutResId();
    protected abstract void setupName(String name);
    protected abstract void setupRoom(String roomName);
}
