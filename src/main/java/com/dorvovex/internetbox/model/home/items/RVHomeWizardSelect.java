package com.dorvovex.internetbox.model.home.items;

import android.view.View;

/**
 * A wizard row showing a setting and its current value (subtitle) that opens a chooser on click;
 * with clicks disabled it only shows the value.
 */
public class RVHomeWizardSelect extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    private String subtitle;
    private final View.OnClickListener onClickListener;
    private boolean clicksAreDisabled;

    public RVHomeWizardSelect(String title, String subtitle, View.OnClickListener onClickListener) {
        super(HomeWizardViewType.Select);
        this.title = title;
        this.subtitle = subtitle;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public boolean isClicksAreDisabled() {
        return clicksAreDisabled;
    }

    public void setClicksAreDisabled(boolean clicksAreDisabled) {
        this.clicksAreDisabled = clicksAreDisabled;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
