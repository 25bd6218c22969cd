/*
 * Shows one Gigaset base station row with its name, the current intrusion mode as text and four
 * mode icons. setDevice fills in the name, highlights the device's current mode and attaches one
 * click listener to each icon. A click updates the display right away, then sends the chosen mode
 * to the device and records an analytics action, so the highlight shows the user's choice without
 * waiting for any reply. selectMode is the one place that maps a mode to its label and highlighted
 * icon.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;

public class VHGigasetLive extends VHBase {

    /**
     * The last device given to setDevice; it can be null.
     */
    private DeviceGigaset deviceGigaset;
    @BindView(R.id.tv_gigaset_name)
    protected TextView tvGigasetName;
    @BindView(R.id.tv_current_mode)
    protected TextView tvCurrentMode;
    @BindView(R.id.iv_home_mode)
    protected ImageView ivHomeMode;
    @BindView(R.id.iv_away_mode)
    protected ImageView ivAwayMode;
    @BindView(R.id.iv_night_mode)
    protected ImageView ivNightMode;
    @BindView(R.id.iv_custom_mode)
    protected ImageView ivCustomMode;

    public VHGigasetLive(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_live_gigaset, inflater, parent);
    }

    public void setDevice(DeviceGigaset deviceGigaset) {
        this.deviceGigaset = deviceGigaset;
        // With a null device, nothing on the views is changed.
        if (deviceGigaset != null) {
            tvGigasetName.setText(deviceGigaset.getName());
            selectMode(deviceGigaset.getIntrusionMode());

            // Each listener captures this device, and a later setDevice call replaces all four
            // listeners.
            ivHomeMode.setOnClickListener(view -> {
                // The display is updated before the mode is sent, so the user sees the change
                // immediately.
                selectMode(DeviceGigaset.IntrusionMode.HOME);
                deviceGigaset.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.HOME);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_HomeMode));
            });

            ivAwayMode.setOnClickListener(view -> {
                selectMode(DeviceGigaset.IntrusionMode.AWAY);
                deviceGigaset.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.AWAY);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_AwayMode));
            });

            ivNightMode.setOnClickListener(view -> {
                selectMode(DeviceGigaset.IntrusionMode.NIGHT);
                deviceGigaset.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_NightMode));
            });

            ivCustomMode.setOnClickListener(view -> {
                selectMode(DeviceGigaset.IntrusionMode.CUSTOM);
                deviceGigaset.sendCurrentIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM);
                TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_GigasetBaseStationRule_CustomMode));
            });
        }
    }

    /**
     * All four icons are reset to black first, so only one is ever tinted afterwards; for example,
     * NIGHT tints only the night icon jade green and shows the night label.
     */
    private void selectMode(DeviceGigaset.IntrusionMode mode) {
        ivHomeMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivAwayMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivNightMode.setColorFilter(AppHolder.getColor(R.color.black));
        ivCustomMode.setColorFilter(AppHolder.getColor(R.color.black));

        switch (mode) {
            case HOME:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetHomeMode));
                ivHomeMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;

            case NIGHT:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetNightMode));
                ivNightMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;

            case AWAY:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetAwayMode));
                ivAwayMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;

            case CUSTOM:
                tvCurrentMode.setText(AppHolder.getString(R.string.GigasetCustomMode));
                ivCustomMode.setColorFilter(AppHolder.getColor(R.color.jade_green));
                break;
        }
    }
}
