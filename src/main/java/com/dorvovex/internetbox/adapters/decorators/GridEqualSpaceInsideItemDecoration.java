package com.dorvovex.internetbox.adapters.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.utils.MobileUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Grid decoration that spreads the leftover screen width evenly between columns, with no gap at
 * the outer edges.
 */
public class GridEqualSpaceInsideItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * the size of each grid item (view dimension)
     */
    private float gridItemSize;

    private int mGridSize ;


    /**
     * the margin on top and bottom of a grid item
     */
    private int gridItemVerticalPadding;

    /**
     * the margin on left and right of a grid item
     */
    private int gridItemHorizontalPadding;

    /**
     * Constructs a {@link GridEqualSpaceInsideItemDecoration} object.
     *
     * @param gridItemSizeResId                      id of the item size dimension in pixel
     * @param gridSize                      number of columns
     * @param gridItemVerticalPaddingResId id of the top/bottom margin dimension in pixel
     */
    public GridEqualSpaceInsideItemDecoration(@DimenRes int gridItemSizeResId, int gridSize, @DimenRes int gridItemVerticalPaddingResId) {
        gridItemSize = AppHolder.getDimension(gridItemSizeResId);
        gridItemVerticalPadding = (int) AppHolder.getDimension(gridItemVerticalPaddingResId);
        mGridSize = gridSize;

        float screenWidth = MobileUtils.getScreenWidth();
        // Free width split across the column gaps, e.g. width 1080, 3 items of 300: (1080 - 900) /
        // 2 = 90 per gap. A gridSize of 1 divides by zero, and the result is fixed at
        // construction.
        gridItemHorizontalPadding = (int) ((screenWidth - mGridSize * gridItemSize) / (mGridSize - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();


        // The first row gets no top gap.
        if (position < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = gridItemVerticalPadding;
        }

        outRect.left = 0;

        // The last column gets no right gap, so n columns use n - 1 gaps.
        if ((position + 1) % mGridSize == 0) {
            outRect.right = 0;
        } else {
            outRect.right = gridItemHorizontalPadding;
        }

        int lastElementPosition = parent.getAdapter().getItemCount() - 1;
        int lastRowFirstElementPosition = getLastRowFirstElementPosition(lastElementPosition+1);

        // Only items in the last row get a bottom gap.
        if (position >= lastRowFirstElementPosition) {
            outRect.bottom = gridItemVerticalPadding;
        } else {
            outRect.bottom = 0;
        }
    }

    /**
     * E.g. with 3 columns, 7 items gives 6 and 6 items gives 3.
     */
    protected int getLastRowFirstElementPosition(int itemCount) {
        int lastRowFirstElementPosition;

        if (itemCount % mGridSize == 0) {
            lastRowFirstElementPosition = itemCount - mGridSize;
        } else {
            lastRowFirstElementPosition = mGridSize * (itemCount / mGridSize);
        }
        return lastRowFirstElementPosition;
    }
}
