/*
 * Device tile for the home grid that shows a static icon and no options, warning or animation.
 * createView builds it from a tile binding sized by the given state. Binding runs through the
 * inherited flow, with animation auto-update locked first. The overridden steps then hide the
 * options and warning, set the title and register one click listener on the square background. A
 * click reports analytics when the item has tracking info, then passes the device to the item's
 * tile listener.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewHomeGridDeviceTileBinding;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * ViewHolder for home item
 * New implementation without options and animation
 */
public class HomeDeviceNewView extends VHHomeDevice implements View.OnClickListener {

    public static HomeDeviceNewView createView(ViewGroup parent, DeviceTileSizeState deviceTileSizeState) {
        return new HomeDeviceNewView(getViewBinding(parent, deviceTileSizeState));
    }

    protected HomeDeviceNewView(ViewHomeGridDeviceTileBinding binding) {
        super(binding.getRoot());
        this.deviceTileSizeState = binding.getTileState();
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        lockAnimationAutoUpdate();
        super.bindView(position, item);
    }

    @Override
    protected void updateView() {
        super.updateView();

        setupTileColor(false);
        options.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setupDeviceName() {
        String deviceTitle = DeviceUtils.getNameOfDeviceOrGroup(device);
        title.setText(deviceTitle);
    }

    @Override
    protected void setupListeners() {
        squareBackground.setOnClickListener(this);
    }


    @Override
    public void setupAnimatedIcon(boolean deviceIsOn) {
        tileStaticIcon.setVisibility(View.VISIBLE);
        // A device that is off stays visible but faded: the icon wrapper gets alpha 0.6 instead of
        // 1.
        iconWrapper.setAlpha(deviceIsOn ? 1f : 0.6f);
        //make sure no animation would be played
        animatedIconOff.setVisibility(View.INVISIBLE);
        animatedIconOnAndIdle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.view_home_grid_device_square: {
                // Tracking is skipped when the analytics info is null or empty, but the listener
                // call below still runs.
                if (!TextUtils.isEmpty(deviceItem.getAnalyticsInfo())) {
                    TrackingHelper.trackAction(deviceItem.getAnalyticsInfo());
                }

                if (deviceItem.getOnTileInteractionListener() != null) {
                    deviceItem.getOnTileInteractionListener().onDeviceClicked(deviceItem.getDevice());
                }
                break;
            }
        }
    }
}
