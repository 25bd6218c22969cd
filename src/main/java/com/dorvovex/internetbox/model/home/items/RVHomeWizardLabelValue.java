package com.dorvovex.internetbox.model.home.items;

/**
 * A wizard row showing a label and a fixed value (for example the rule type).
 */
public class RVHomeWizardLabelValue extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    private final String subtitle;

    public RVHomeWizardLabelValue(String title, String subtitle) {
        super(HomeWizardViewType.LabelValue);
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
