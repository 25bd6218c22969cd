/*
 * Holds a wizard switch row: title, on state, change listener and an optional left indent. The
 * title and listener are fixed at construction. The on state and indent can be set later.
 */
package com.dorvovex.internetbox.model.home.items;

import android.widget.CompoundButton;

/**
 * A labelled on/off switch row of a wizard list; marginLeft (in dp) indents it.
 */
public class HomeWizardSwitchItem extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    private boolean on;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Not set by the constructor, so it stays 0 (no indent) until setMarginLeft is called.
     */
    private int marginLeft;

    public HomeWizardSwitchItem(String title, boolean on, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(HomeWizardViewType.Switch);
        this.title = title;
        this.on = on;
        this.checkedChangeListener = checkedChangeListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isOn() {
        return on;
    }

    /**
     * Changes only the stored state; checkedChangeListener is not called.
     */
    public void setOn(boolean on) {
        this.on = on;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    @Override
    public int getSizeInColumns() {
        // A fixed 2 columns, the same constant the other wizard rows use.
        return COLUMNS_SIZE;
    }
}
