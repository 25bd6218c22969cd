package com.dorvovex.internetbox.model.actions;

import java.util.ArrayList;

/**
 * A text row of the device actions list: the summary header, or, with its view type changed, the
 * advanced settings header and information.
 */
public class ActionSummaryHeaderItem extends AbstractActionItem {

    private String description;

    public ActionSummaryHeaderItem() {
        super(ActionViewType.SummaryHeader, new ArrayList<>());
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
