/*
 * Adapter for the main home grid. Besides picking a holder per HomeViewType, it keeps
 * DeviceAnimationController's set of available tiles in step with the RecyclerView lifecycle. A
 * VHHomeDevice is added when it is bound and removed when it is recycled. It also forwards window
 * attach and detach events to each holder before the base adapter handles them.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.DeviceAnimationController;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.dorvovex.internetbox.views.grids.viewholders.VHRecognizedDevices;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeGridAdapter extends AbstractRecyclerAdapter {

    private DeviceTileSizeState deviceTileSizeState;

    public HomeGridAdapter(ArrayList<AbstractRecyclerItem> dataSet, DeviceTileSizeState deviceTileSizeState) {
        super(dataSet);
        this.deviceTileSizeState = deviceTileSizeState;
    }

    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
        // The base adapter binds the item first, so the tile is registered only after it holds its
        // new data.
        super.onBindViewHolder(holder, position);
        if (holder instanceof VHHomeDevice) {
            // Paired with the removal in onViewRecycled, so the controller only sees tiles that
            // currently hold an item.
            DeviceAnimationController.addAvailableTile((VHHomeDevice) holder);
        }
    }

    @Override
    public void onViewRecycled(AbstractRecyclerItemView holder) {
        super.onViewRecycled(holder);
        if (holder instanceof VHHomeDevice) {
            DeviceAnimationController.removeAvailableTile((VHHomeDevice) holder);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same ordinal lookup as the other grid adapters. Scene holders are created with two null
        // arguments, and ButtonGrey reuses VHHomeButton with the grey layout.
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.createView(parent);
            case Device:
                return VHHomeDevice.CreateView(parent, deviceTileSizeState);
            case Scene:
                return VHHomeSceneView.createView(parent, null, null);
            case Button:
                return VHHomeButton.createView(parent);
            case ButtonGrey:
                return VHHomeButton.createView(parent, R.layout.view_home_grid_button_grey);
            case Option:
                return HomeOptionView.createView(parent);
            case Separator:
                return HomeSeparatorView.createView(parent);
            case ButtonGroup:
                return HomeButtonGroupView.createView(parent);
            case NotAddedDevices:
                return VHRecognizedDevices.CreateView(parent);
            // Unlisted types, such as Footer or CheckableScene, become empty spacers.
            default:
                return HomeEmptySpaceView.createView(parent);
        }
    }

    @Override
    public void onViewDetachedFromWindow(AbstractRecyclerItemView holder) {
        // The holder is told about detachment before the base adapter's handling runs;
        // onViewAttachedToWindow below uses the same order.
        holder.onViewDetached();
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(AbstractRecyclerItemView holder) {
        holder.onViewAttached();
        super.onViewAttachedToWindow(holder);
    }
}
