/*
 * Large header row of the home grid: createView inflates the large header layout and hands it to
 * the VHHomeHeader constructor. This class adds no behaviour of its own.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeHeaderLargeView extends VHHomeHeader {

    private HomeHeaderLargeView(View itemView) {
        super(itemView);
    }

    public static HomeHeaderLargeView createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_header_large, parent, false);
        return new HomeHeaderLargeView(view);
    }
}
