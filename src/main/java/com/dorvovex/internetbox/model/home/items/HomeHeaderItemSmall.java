/*
 * Holds a title and a divider flag for a small full-row header; both are fixed at construction.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * A smaller section header across the whole row, optionally with a divider.
 */
public class HomeHeaderItemSmall extends AbstractHomeItem {

    private final String title;
    private final boolean showDivider;

    public HomeHeaderItemSmall(String title, boolean showDivider) {
        super(HomeViewType.HeaderSmall);
        this.title = title;
        this.showDivider = showDivider;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
