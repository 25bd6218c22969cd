/*
 * Describes one option row: its label, icon, click handler, analytics tag, device type and the
 * left inset of its separator. Everything except the found-device count is fixed at construction.
 * The count can be updated later with setFoundDevicesCount so the badge changes without building a
 * new item.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

/**
 * A row offering one kind of device to add, with a badge of how many such devices were found.
 */
public class HomeOptionItem extends AbstractHomeItem {

    private final String title;
    private final int iconResId;
    private final View.OnClickListener onClickListener;
    private final String analytics;
    private final String deviceType;
    private final int separatorMarginLeft;
    /**
     * The only mutable field; it starts at 0 until setFoundDevicesCount is called.
     */
    private int foundDevicesCount;

    public HomeOptionItem(String title, int iconResId, View.OnClickListener onClickListener, String analytics,
                          String deviceType, int separatorMarginLeft) {
        super(HomeViewType.Option);
        this.title = title;
        this.iconResId = iconResId;
        this.onClickListener = onClickListener;
        this.analytics = analytics;
        this.deviceType = deviceType;
        this.separatorMarginLeft = separatorMarginLeft;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the drawable resource id stored from the iconResId constructor argument.
     */
    public int getIconId() {
        return iconResId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getAnalytics() {
        return analytics;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Returns the left inset given to the constructor; it is never changed afterwards.
     */
    public int getSeparatorMarginLeft() {
        return separatorMarginLeft;
    }

    public int getFoundDevicesCount() {
        return foundDevicesCount;
    }

    public void setFoundDevicesCount(int foundDevicesCount) {
        this.foundDevicesCount = foundDevicesCount;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
