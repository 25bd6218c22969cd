package com.dorvovex.internetbox.model.home.items;

/**
 * A section title of a wizard list across the whole row; RVRulesWizzardHeader is the same header
 * under the name the older screens use.
 */
public class RVRulesWizardHeader extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;

    public RVRulesWizardHeader(String title) {
        super(HomeWizardViewType.RulesWizzardHeader);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
