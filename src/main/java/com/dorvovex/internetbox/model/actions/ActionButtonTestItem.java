package com.dorvovex.internetbox.model.actions;

import android.view.View;

import java.util.ArrayList;

/**
 * The button of the device actions list that tries the chosen action on the device.
 */
public class ActionButtonTestItem extends AbstractActionItem {

    private final String title;
    private final View.OnClickListener onClickListener;

    public ActionButtonTestItem(String title, View.OnClickListener onClickListener) {
        super(ActionViewType.TestButton, new ArrayList<>());
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
