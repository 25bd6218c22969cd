package com.dorvovex.internetbox.model.home.items;

/**
 * This is simple separator to divide list of possible rules to groups
 */

public class RVRulesWizzardHeader extends RVRulesWizardHeader {

    /**
     * The header takes up two columns, so in a two-column grid it fills a whole row.
     */
    private static final int COLUMNS_SIZE = 2;

    private String title;

    public String getTitle() {
        return title;
    }

    public RVRulesWizzardHeader(String title) {
        super(title);
        this.title = title;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
