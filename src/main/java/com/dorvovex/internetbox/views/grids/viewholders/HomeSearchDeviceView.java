/*
 * Recycler item view for the home grid's search-device entry. createView inflates the layout
 * without attaching it to the parent. Each bind starts the search-device animation on the bound
 * icon, whatever item or position is passed.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.converter.AnimatedIconUtils;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSearchDeviceView extends AbstractRecyclerItemView {


    /**
     * Private, so holders are built only through createView, which supplies the inflated row.
     */
    private HomeSearchDeviceView(View itemView) {
        super(itemView);
    }

    public static HomeSearchDeviceView createView(ViewGroup parent) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_home_grid_search_device, parent, false);
        return new HomeSearchDeviceView(view);
    }

    @BindView(R.id.view_home_grid_search_icon)
    protected ExtendedLottieAnimationView icon;

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        AnimatedIconUtils.playWizardAnimation(icon, AnimatedIconUtils.IconBig.search_device);
    }
}
