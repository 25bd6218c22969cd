/*
 * Adapter for the rearrange-mode home grid, where device tiles are dragged to new positions. Each
 * bound VHHomeRearrangeDeviceView gets a touch listener. A press followed by movement more than
 * LONG_PRESS_TIME milliseconds later becomes a drag request to the OnStartDragListener. The press
 * start time is stored on each holder, so every tile tracks its own gesture. Device tiles are
 * registered with and removed from DeviceAnimationController the same way as in the main grid.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorvovex.internetbox.animations.DeviceAnimationController;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.listeners.OnStartDragListener;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRearrangeDeviceView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeRearrangeGridAdapter extends AbstractRecyclerAdapter {

    /**
     * Compared against System.currentTimeMillis() differences. The test is strictly greater, so
     * exactly 100 ms does not start a drag.
     */
    private static final int LONG_PRESS_TIME = 100;  // 100 ms
    private OnStartDragListener dragStartListener;
    private DeviceTileSizeState deviceTileSizeState;

    public HomeRearrangeGridAdapter(ArrayList<AbstractRecyclerItem> dataSet, DeviceTileSizeState deviceTileSizeState) {
        super(dataSet);
        // Stable ids let RecyclerView identify items by id rather than by position while they are
        // being reordered.
        setHasStableIds(true);
        this.deviceTileSizeState = deviceTileSizeState;
    }

    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
        super.onBindViewHolder(holder, position);
        // The listener is set again on every bind, replacing whatever the recycled view carried
        // from its previous item.
        setListener(holder);
        if (holder instanceof VHHomeDevice) {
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

    /*if the view is device set the onTouchListener and track the time between to press*/
    private void setListener(AbstractRecyclerItemView holder) {
        boolean isDeviceView = holder instanceof VHHomeRearrangeDeviceView;
        if (!isDeviceView) return;
        VHHomeRearrangeDeviceView deviceView = (VHHomeRearrangeDeviceView) holder;

        deviceView.itemView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                deviceView.setUserPressTime(System.currentTimeMillis());
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                long userPressTime = deviceView.getUserPressTime();
                long timePressed = System.currentTimeMillis() - userPressTime;

                // Example: down at t=1000 and a move at 1050 gives 50 ms, so no drag starts; a
                // move at 1150 gives 150 ms, so the drag starts. Resetting to 0 afterwards keeps
                // later moves from starting a second drag. The != 0 check is needed because with 0
                // the elapsed time equals the whole clock value and would always pass.
                if (timePressed > LONG_PRESS_TIME && userPressTime != 0) {
                    dragStartListener.onStartDrag(holder);
                    deviceView.setUserPressTime(0);
                }
            } else {
                // Up, cancel and any other action end the gesture, so a later move without a fresh
                // down cannot start a drag.
                deviceView.setUserPressTime(0);
            }
            // Returning true consumes every event, so the view's own touch handling, including
            // clicks, does not run for these tiles.
            return true;
        });

    }


    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return HomeRearrangeHeaderView.CreateView(parent);
            case Device:
                return VHHomeRearrangeDeviceView.CreateView(parent, deviceTileSizeState);
            case Separator:
                return HomeSeparatorView.createView(parent);
            default:
                return HomeEmptySpaceView.createView(parent);
        }
    }

    /**
     * The touch listener calls this listener directly when a drag starts, so it must be set before
     * any tile can be dragged.
     */
    public void setDragStartListener(OnStartDragListener dragStartListener) {
        this.dragStartListener = dragStartListener;
    }
}
