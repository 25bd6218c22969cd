/*
 * Inflates and fills one recycler row that shows a title, an auto-sized subtitle and a chevron,
 * and routes row taps to the listener carried by the bound item. createView inflates the layout
 * without attaching it, leaving the recycler to add the row. bindView then copies the item's texts
 * and click state into the bound views on every bind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VHHomeWizardSelect extends AbstractRecyclerItemView {
    @BindView(R.id.view_home_wizard_select_parent)
    protected View parent;
    @BindView(R.id.view_home_wizard_select_title)
    protected TextView title;
    @BindView(R.id.view_home_wizard_select_subtitle)
    protected TextView subtitle;
    @BindView(R.id.view_home_wizard_select_next)
    protected View chevron;

    public static VHHomeWizardSelect createView(ViewGroup parent) {
        View inflatedView = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_select, parent, false);
        return new VHHomeWizardSelect(inflatedView);
    }

    private VHHomeWizardSelect(View itemView) {
        super(itemView);
    }

    /**
     * Expects an RVHomeWizardSelect; any other item type fails the cast with a ClassCastException.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        RVHomeWizardSelect wizardSelectItem = (RVHomeWizardSelect) item;
        title.setText(wizardSelectItem.getTitle());
        // The subtitle text is shrunk to fit, and its size is capped by the
        // wizard_select_view_max_size integer resource.
        TextViewUtils.setTextAndAutoresizeWithMaxTextSize(subtitle, wizardSelectItem.getSubtitle(),
                AppHolder.getInteger(R.integer.wizard_select_view_max_size));
        // Both branches set the chevron and the listener explicitly, because a recycled holder
        // keeps whatever the previous item left. A disabled row hides the chevron and drops the
        // listener, so taps on it do nothing.
        if (wizardSelectItem.isClicksAreDisabled()) {
            chevron.setVisibility(View.GONE);
            parent.setOnClickListener(null);
        } else {
            chevron.setVisibility(View.VISIBLE);
            parent.setOnClickListener(wizardSelectItem.getOnClickListener());
        }
    }
}
