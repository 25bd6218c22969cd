/*
 * Holds a switch row's title, its on state, the listener to call on a change, and an optional
 * analytics string. The title and listener are fixed at construction. The on state can be updated
 * with setOn, so a redraw shows the latest value.
 */
package com.dorvovex.internetbox.model.home.items;

import android.widget.CompoundButton;

/**
 * A labelled on/off switch across the whole row (for example a rule's "Active" switch).
 */
public class HomeSwitchItem extends AbstractHomeItem {

    private final String title;
    private boolean on;
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Null until setAnalyticsInfo is called.
     */
    private String analyticsInfo;

    public HomeSwitchItem(String title, boolean on, CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super(HomeViewType.Switch);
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
     * Changes only the stored state; it does not call checkedChangeListener.
     */
    public void setOn(boolean on) {
        this.on = on;
    }

    public CompoundButton.OnCheckedChangeListener getCheckedChangeListener() {
        return checkedChangeListener;
    }

    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

    public void setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }

    @Override
    public int getSizeInColumns() {
        // Spans the full row through the base helper, unlike the wizard switch, which returns a
        // fixed 2.
        return fullRowColumns();
    }
}
