/*
 * Holds the two titles and the two click listeners that the grid's button group row binds; all are
 * fixed at construction.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

/**
 * Two buttons side by side, each with its own title and click listener.
 */
public class HomeButtonGroupItem extends AbstractHomeItem {

    private final String titleFirst;
    private final String titleSecond;
    private final View.OnClickListener onClickListenerFirst;
    private final View.OnClickListener onClickListenerSecond;

    public HomeButtonGroupItem(String titleFirst, String titleSecond,
                               View.OnClickListener onClickListenerFirst, View.OnClickListener onClickListenerSecond) {
        // The ButtonGroup view type supplies the item's view type number through its ordinal.
        super(HomeViewType.ButtonGroup);
        this.titleFirst = titleFirst;
        this.titleSecond = titleSecond;
        this.onClickListenerFirst = onClickListenerFirst;
        this.onClickListenerSecond = onClickListenerSecond;
    }

    public String getTitleFirst() {
        return titleFirst;
    }

    public String getTitleSecond() {
        return titleSecond;
    }

    public View.OnClickListener getOnClickListenerFirst() {
        return onClickListenerFirst;
    }

    public View.OnClickListener getOnClickListenerSecond() {
        return onClickListenerSecond;
    }

    @Override
    public int getSizeInColumns() {
        // Takes the whole row, 3 columns in small tile mode and 2 otherwise, so the buttons never
        // share a row with other tiles.
        return fullRowColumns();
    }
}
