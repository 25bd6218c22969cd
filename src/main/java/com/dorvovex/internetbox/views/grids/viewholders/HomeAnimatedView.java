package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.animations.TileAnimation;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

/**
 * Base class for grid item views
 */
public abstract class HomeAnimatedView extends AbstractRecyclerItemView {

    /**
     * Base class for tiles driven by RecyclerItemTouchListener. It receives down, up, cancel and
     * move callbacks instead of plain clicks.
     */
    protected boolean isMoved = false;
    protected boolean isTouching = false;
    protected TileAnimation tileAnimation;

    //special flag indicates if user is opening details
    protected boolean openingDetails;

    public HomeAnimatedView(View itemView) {
        super(itemView);
    }

    /**
     * A true result makes the listener intercept the following events of this gesture.
     */
    public abstract boolean onTileDown(MotionEvent e);

    public abstract void onTileUp(MotionEvent e);

    public abstract void onTileCancel();

    public void onTileTouchMoved() {
        //empty implementation to avoid unimplemented functions for grid items
    }

    protected abstract View getOptions();

    protected abstract ViewGroup getParent();

    protected abstract double getOptionsVerticalDistanceFactor();

    /**
     * Returns true if user is clicking options, which are inside the tile
     */
    protected boolean isOptionsTouch(MotionEvent e) {
        //coordinates of screen
        int[] location = new int[2];
        getParent().getLocationOnScreen(location);

        final float eventRawXPosition = e.getRawX();
        final float eventRawYPosition = e.getRawY();

        float xInsideGridItem = eventRawXPosition - location[0];
        float yInsideGridItem = eventRawYPosition - location[1];

        View options = getOptions();
        // The factor scales the options height and does not depend on the options' own y position.
        float topPositionOfOption = (float) (options.getHeight() * getOptionsVerticalDistanceFactor());
        //add special gap to click more on options, from the left side of clickable area
        float leftSideOfOption = (float) (options.getX() - (options.getHeight() * 0.4));
        return topPositionOfOption > yInsideGridItem && leftSideOfOption < xInsideGridItem;
    }
}
