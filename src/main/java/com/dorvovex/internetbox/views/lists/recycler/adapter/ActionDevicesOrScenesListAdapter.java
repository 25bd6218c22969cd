/*
 * Creates the home-screen view holders for a list of headers, devices, scenes, buttons, switches
 * and separators, choosing the holder from the viewType integer alone.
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
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeSceneView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.List;

public class ActionDevicesOrScenesListAdapter extends AbstractRecyclerAdapter {

    public ActionDevicesOrScenesListAdapter(List<AbstractRecyclerItem> listItems) {
        super(listItems);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is used as an index into HomeViewType.values(), so it must be a HomeViewType
        // ordinal; a number outside that range throws ArrayIndexOutOfBoundsException. Any value
        // without its own case below gets a separator holder from the default branch.
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return VHHomeHeader.createView(parent);
            case Device:
                return VHDeviceAction.createView(parent);
            case Scene:
                // Scene holders are created here with both extra arguments set to null.
                return VHHomeSceneView.createView(parent, null, null);
            case Button:
                return VHHomeButton.createView(parent);
            case ButtonGrey:
                // ButtonGrey uses the same button holder class as Button but passes the grey
                // layout resource instead of the default layout.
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
