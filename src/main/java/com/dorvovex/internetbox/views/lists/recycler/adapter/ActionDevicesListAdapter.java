/*
 * Builds the view holders for a recycler list of home and device-action rows, replacing the base
 * adapter's holder creation. The item list goes unchanged to the base adapter. Each row's integer
 * view type is turned back into a HomeViewType, which picks the holder class to inflate into the
 * parent and, for grey buttons, the layout.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeButtonGroupView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSwitchView;
import com.dorvovex.internetbox.views.grids.viewholders.VHDeviceAction;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeFooter;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

/**
 * Custom adapter to overwrite default onCreateViewHolder method.
 */
public class ActionDevicesListAdapter extends AbstractRecyclerAdapter {

    public ActionDevicesListAdapter(List<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is read as an ordinal of HomeViewType, so it must lie between zero and the
        // enum's size minus one; any other value throws an ArrayIndexOutOfBoundsException here.
        // Any constant without a case of its own falls through to the separator holder.
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.createView(parent);
            case Device:
                return VHDeviceAction.createView(parent);
            case Button:
                return VHHomeButton.createView(parent);
            case ButtonGrey:
                // Grey buttons reuse the ordinary button holder, inflated from the grey layout
                // instead of its default one.
                return VHHomeButton.createView(parent, R.layout.view_home_grid_button_grey);
            case EmptySpace:
                return HomeEmptySpaceView.createView(parent);
            case Footer:
                return VHHomeFooter.createView(parent);
            case Switch:
                return HomeSwitchView.CreateView(parent);
            case ButtonGroup:
                return HomeButtonGroupView.createView(parent);
            default:
                return HomeSeparatorView.createView(parent);
        }
    }
}
