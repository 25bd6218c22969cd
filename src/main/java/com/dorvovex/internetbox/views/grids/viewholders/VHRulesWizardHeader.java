/*
 * Fills a single header row of a rules wizard list with the title from the bound
 * RVRulesWizardHeader.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVRulesWizardHeader;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHRulesWizardHeader extends AbstractRecyclerItemView {

    @BindView(R.id.view_header_title)
    protected TextView headerTitle;

    /**
     * Inflates view_rules_wizzard_header without attaching it to parent, leaving the recycler to
     * add the row.
     */
    public static VHRulesWizardHeader createView(ViewGroup parent) {
        View inflatedView = AppHolder.getLayoutInflater().inflate(R.layout.view_rules_wizzard_header, parent, false);
        return new VHRulesWizardHeader(inflatedView);
    }

    private VHRulesWizardHeader(View itemView) {
        super(itemView);
    }

    /**
     * Casts without a check, so binding any other item type throws a ClassCastException.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        RVRulesWizardHeader headerItem = (RVRulesWizardHeader) item;
        headerTitle.setText(headerItem.getTitle());
    }
}
