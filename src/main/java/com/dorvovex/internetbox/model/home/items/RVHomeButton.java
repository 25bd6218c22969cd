/*
 * Holds a button's label, click handler, inactive flag and view type. The view type passed in
 * chooses between the plain, grey and red styles. Only the inactive flag can change after
 * construction.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

/**
 * A full-width button of a home grid or wizard list (Button, ButtonGrey or ButtonRed); an inactive
 * button is shown disabled.
 */
public class RVHomeButton extends AbstractHomeItem {

    private final String title;
    private final View.OnClickListener onClickListener;
    private boolean inactive;

    public RVHomeButton(String title, View.OnClickListener onClickListener) {
        // Defaults to an active button of the plain Button type.
        this(title, onClickListener, false, HomeViewType.Button);
    }

    public RVHomeButton(String title, View.OnClickListener onClickListener, HomeViewType viewType) {
        // Active by default; only the style changes.
        this(title, onClickListener, false, viewType);
    }

    public RVHomeButton(String title, View.OnClickListener onClickListener, boolean inactive, HomeViewType viewType) {
        super(viewType);
        this.title = title;
        this.onClickListener = onClickListener;
        // Starts at the constructor's value and can be changed later through setInactive.
        this.inactive = inactive;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public boolean isInactive() {
        return inactive;
    }

    /**
     * Changes only the stored flag; the item must be redrawn for the change to show.
     */
    public void setInactive(boolean inactive) {
        this.inactive = inactive;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
