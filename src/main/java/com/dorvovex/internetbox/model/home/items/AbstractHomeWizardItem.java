package com.dorvovex.internetbox.model.home.items;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

/**
 * An item of a wizard list; its view type is its HomeWizardViewType's ordinal and it fills one
 * column unless it says otherwise.
 */
public abstract class AbstractHomeWizardItem extends AbstractRecyclerItem {

    private final HomeWizardViewType wizardViewType;

    protected AbstractHomeWizardItem(HomeWizardViewType wizardViewType) {
        this.wizardViewType = wizardViewType;
    }

    public HomeWizardViewType getWizardViewType() {
        return wizardViewType;
    }

    @Override
    public int getViewType() {
        return wizardViewType.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }
}
