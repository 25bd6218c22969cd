/*
 * Adapter for the add-devices home grid. AbstractRecyclerAdapter holds the data set, and this
 * class only decides which view holder to inflate for each HomeViewType. The tile size state given
 * at construction is passed to every device tile holder it creates, so all device tiles in one
 * adapter share the same sizing.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeDeviceNewView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeHeaderLargeView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeOptionView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSearchDeviceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeaderSmall;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeAddDevicesGridAdapter extends AbstractRecyclerAdapter {

    /**
     * Handed to each HomeDeviceNewView created in onCreateViewHolder; it is set once in the
     * constructor and never replaced.
     */
    private DeviceTileSizeState deviceTileSizeState;

    public HomeAddDevicesGridAdapter(ArrayList<AbstractRecyclerItem> dataSet,
                                     DeviceTileSizeState deviceTileSizeState) {
        super(dataSet);
        this.deviceTileSizeState = deviceTileSizeState;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is used as an index into HomeViewType.values(), so it must be an ordinal of
        // that enum. A value outside that range throws ArrayIndexOutOfBoundsException instead of
        // reaching the default branch.
        switch (HomeViewType.values()[viewType]) {
            case HeaderSmall:
                return VHHomeHeaderSmall.createView(parent);
            case Header:
                return VHHomeHeader.createView(parent);
            case HeaderLarge:
                return HomeHeaderLargeView.createView(parent);
            case Device:
                return HomeDeviceNewView.createView(parent, deviceTileSizeState);
            case Option:
                return HomeOptionView.createView(parent);
            case SearchDevice:
                return HomeSearchDeviceView.createView(parent);
            case Button:
                return VHHomeButton.createView(parent);
            case Separator:
                return HomeSeparatorView.createView(parent);
            // Any type not listed above, for example Footer or CheckableScene, is drawn as an
            // empty spacer instead of failing.
            default:
                return HomeEmptySpaceView.createView(parent);
        }
    }


}
