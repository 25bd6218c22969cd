/*
 * Holds the data for a full-row section header: title, optional subtitle, divider flag and two
 * optional spacing overrides. Title, subtitle and divider are fixed at construction; only the two
 * spacings can change afterwards. The getters hand this data to whatever draws the header.
 */
package com.dorvovex.internetbox.model.home.items;

/**
 * A room or section header across the whole row, with an optional subtitle and divider; custom
 * margins (in pixels) stay null unless a caller sets them.
 */
public class HomeHeaderItem extends AbstractHomeItem {

    private final boolean showDivider;
    private final String title;
    private final String subtitle;
    private Integer customTopMargin;
    private Integer customBottomSpaceHeight;

    /**
     * Shorthand for a plain header: no divider and a null subtitle.
     */
    public HomeHeaderItem(String title) {
        this(false, title, null);
    }

    public HomeHeaderItem(boolean showDivider, String title, String subtitle) {
        super(HomeViewType.Header);
        this.showDivider = showDivider;
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * Returns null until setCustomTopMargin has been called, so a null result means no override
     * was set.
     */
    public Integer getCustomTopMargin() {
        return customTopMargin;
    }

    /**
     * Takes a primitive int, so the margin cannot be reset to null once set; the value is boxed
     * into the Integer field.
     */
    public void setCustomTopMargin(int customTopMargin) {
        this.customTopMargin = customTopMargin;
    }

    public Integer getCustomBottomSpaceHeight() {
        return customBottomSpaceHeight;
    }

    /**
     * Like the top margin, this is a one-way switch from null to a value, as the parameter is a
     * primitive int.
     */
    public void setCustomBottomSpaceHeight(int customBottomSpaceHeight) {
        this.customBottomSpaceHeight = customBottomSpaceHeight;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
