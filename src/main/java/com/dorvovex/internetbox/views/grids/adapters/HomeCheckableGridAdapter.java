/*
 * Adapter for grids whose device tiles can be checked; it maps each HomeViewType to a view holder.
 * Both constructor settings are fixed for the adapter's lifetime and handed to every
 * VHCheckableHomeDevice it creates. As a result, whether group info appears and how tiles are
 * sized is the same for all device tiles in one grid.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHCheckableHomeDevice;
import com.dorvovex.internetbox.views.grids.viewholders.VHDoubleSegmentedGroup;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeCheckableSceneView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeCheckableGridAdapter extends AbstractRecyclerAdapter {

    /**
     * Final, so it is chosen once per adapter; showing groups differently means building a new
     * adapter.
     */
    private final boolean shouldShowGroupsForCheckableViews;
    private DeviceTileSizeState deviceTileSizeState;

    public HomeCheckableGridAdapter(ArrayList<AbstractRecyclerItem> dataSet,
                                    boolean shouldShowGroupsForCheckableViews,
                                    DeviceTileSizeState deviceTileSizeState) {
        super(dataSet);
        this.shouldShowGroupsForCheckableViews = shouldShowGroupsForCheckableViews;
        this.deviceTileSizeState = deviceTileSizeState;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is read as an ordinal of HomeViewType; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.createView(parent);
            case Device:
                return VHCheckableHomeDevice.createView(parent, shouldShowGroupsForCheckableViews, deviceTileSizeState);
            case Footer:
                return VHHomeFooter.createView(parent);
            case CheckableScene:
                return VHHomeCheckableSceneView.createView(parent);
            case DoubleSegmentedGroup:
                return VHDoubleSegmentedGroup.createView(parent);
            case EmptySpace:
                return HomeEmptySpaceView.createView(parent);
            // Unlike the add-devices adapter, unmatched types fall back to a separator rather than
            // empty space. Types not listed here, such as Button or Option, therefore render as
            // separators.
            default:
                return HomeSeparatorView.createView(parent);
        }
    }
}
