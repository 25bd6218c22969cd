package com.dorvovex.internetbox.model.home.items;

/**
 * A line of text under a grid or wizard list, bold unless set otherwise; text colour and margins
 * (in pixels) stay null unless a caller sets them.
 */
public class HomeFooterItem extends AbstractHomeItem {

    private String title;
    private boolean bold = true;
    private Integer textColor;
    private Integer customTopMargin;
    private Integer customBottomMargin;

    public HomeFooterItem(String title) {
        super(HomeViewType.Footer);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public Integer getTextColor() {
        return textColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public Integer getCustomTopMargin() {
        return customTopMargin;
    }

    public void setCustomTopMargin(Integer customTopMargin) {
        this.customTopMargin = customTopMargin;
    }

    public Integer getCustomBottomMargin() {
        return customBottomMargin;
    }

    public void setCustomBottomMargin(Integer customBottomMargin) {
        this.customBottomMargin = customBottomMargin;
    }

    @Override
    public int getSizeInColumns() {
        return fullRowColumns();
    }
}
