/*
 * A wizard checklist row with a title and a check icon. setupViewBasedOnCheck switches it between
 * a checked look (icon shown, green title) and an unchecked one (icon hidden, gray title).
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class VHHomeWizardCheck extends VHBase {

    @BindView(R.id.view_home_wizard_check_parent)
    protected View parent;

    @BindView(R.id.view_home_wizard_check_title)
    protected TextView title;

    @BindView(R.id.view_home_wizard_check_icon)
    protected ImageView check;

    public VHHomeWizardCheck(LayoutInflater inflater, ViewGroup parent) {
        super(com.dorvovex.internetbox.R.layout.rv_list_item_check, inflater, parent);
    }

    /**
     * Lets subclasses inflate their own layout, which must still contain the three ids bound here.
     */
    public VHHomeWizardCheck(int layoutResourceId, LayoutInflater inflater, ViewGroup parent) {
        super(layoutResourceId, inflater, parent);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setupViewBasedOnCheck(boolean show) {
        // INVISIBLE keeps the icon's space, so the title does not shift when the check toggles.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        int color = AppHolder.getColor(show ? com.dorvovex.internetbox.R.color.jade_green
                : com.dorvovex.internetbox.R.color.main_gray_color);
        title.setTextColor(color);
        check.setVisibility(visibility);
    }
}
