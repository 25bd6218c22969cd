/*
 * Describes a blank row of the home grid. The three constructors pick normal, small or custom
 * height, and the factory method adds a divider line.
 */
package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.app.AppHolder;

/**
 * Empty space across the whole row: the normal or small height, or a custom height from a
 * dimension resource (0 means none).
 */
public class HomeEmptySpaceItem extends AbstractHomeItem {

    private final boolean small;
    private final int customSize;
    private boolean showDivider;

    public HomeEmptySpaceItem() {
        this(false);
    }

    public HomeEmptySpaceItem(boolean small) {
        super(HomeViewType.EmptySpace);
        this.small = small;
        this.customSize = 0;
    }

    public HomeEmptySpaceItem(int customSizeDimenResId) {
        super(HomeViewType.EmptySpace);
        this.small = false;
        // The dimension is looked up once, when the item is built, and cast to int, which drops
        // any fraction.
        this.customSize = (int) AppHolder.getDimension(customSizeDimenResId);
    }

    public static HomeEmptySpaceItem createWithDivider() {
        HomeEmptySpaceItem item = new HomeEmptySpaceItem();
        // showDivider is not final, so the factory can set it after the no-argument constructor,
        // which builds a normal-height item.
        item.showDivider = true;
        return item;
    }

    public boolean isSmall() {
        return small;
    }

    public int getCustomSize() {
        return customSize;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
