/*
 * Spacer row for the home grid whose height and divider come from a HomeEmptySpaceItem.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

/**
 * Empty space row. Used mostly to divide tiles from the bottom (i.e. options etc)
 */

public class HomeEmptySpaceView extends AbstractRecyclerItemView {
    @BindView(R.id.divider)
    protected View divider;

    private HomeEmptySpaceView(View itemView) {
        super(itemView);
    }

    public static HomeEmptySpaceView createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_home_grid_empty_space, parent, false);
        return new HomeEmptySpaceView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        HomeEmptySpaceItem homeEmptySpaceItem = (HomeEmptySpaceItem) item;

        // A custom size of 0 means none was set, so the height falls back to the small or the
        // regular dimension resource. Any other value is used as the height in pixels.
        int height = homeEmptySpaceItem.getCustomSize();
        if (height == 0) {
            height = (int) AppHolder.getDimension(homeEmptySpaceItem.isSmall() ? com.dorvovex.internetbox.R.dimen.empty_space_height_small : com.dorvovex.internetbox.R.dimen.empty_space_height);
        }
        // The item view's existing layout params are changed in place, so they must already exist
        // from inflation.
        itemView.getLayoutParams().height = height;

        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        divider.setVisibility(homeEmptySpaceItem.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
