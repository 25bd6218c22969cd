package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * An item of the home grid; its view type is its HomeViewType's ordinal and it fills one column
 * unless it says otherwise.
 */
public abstract class AbstractHomeItem extends AbstractRecyclerItem {

    private final HomeViewType homeViewType;

    protected AbstractHomeItem(HomeViewType homeViewType) {
        this.homeViewType = homeViewType;
    }

    public HomeViewType getHomeViewType() {
        return homeViewType;
    }

    @Override
    public int getViewType() {
        return homeViewType.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    /**
     * The columns of a whole row: the grid has 3 in small tile mode, 2 otherwise.
     */
    protected static int fullRowColumns() {
        return DeviceTileSizeState.isSmallSmartHomeTilesModeOn() ? 3 : 2;
    }
}
