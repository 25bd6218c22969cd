/*
 * Spaces grid items by giving every item left and right offsets of the same size, and adds top and
 * bottom offsets only to the two kinds of device tile, picked by their root view id.
 */
package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.MobileUtils;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int middleOfScreen;


    public GridSpaceItemDecoration(int space) {
        this.space = space;
        middleOfScreen = MobileUtils.getScreenWidth() / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // With space 8, a device tile gets 8 on all four sides, while any other item gets 8 only
        // on its left and right.
        if (view.getId() == R.id.view_home_grid_device_parent || view.getId() == R.id.view_home_grid_checkable_device_parent) {
            outRect.bottom = space;
            outRect.top = space;
        }
        outRect.left = space;
        outRect.right = space;
    }

    /**
     * The new value takes effect on the next layout pass, when getItemOffsets reads it again.
     */
    public void setSpace(int space) {
        this.space = space;
    }

}
