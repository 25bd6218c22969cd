/*
 * Row holder for a summary header in the action list: it shows the item's description in a single
 * TextView and has no separator, selection or click handling. CreateView inflates
 * view_action_summary_header without attaching it, and bindView casts the item to
 * ActionSummaryHeaderItem and copies its description into the view bound by
 * VHSummaryHeaderAction_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionSummaryHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSummaryHeaderAction extends AbstractRecyclerItemView {

    @BindView(R.id.action_info_description)
    protected TextView actionInfoDescription;

    private VHSummaryHeaderAction(View itemView) {
        super(itemView);
    }

    public static VHSummaryHeaderAction CreateView(ViewGroup parent) {
        View itemView = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_summary_header, parent, false);
        return new VHSummaryHeaderAction(itemView);
    }

    @Override
    public void bindView(int holderPosition, AbstractRecyclerItem item) {
        // Any other item type throws ClassCastException, so the adapter must give this holder only
        // summary header items.
        ActionSummaryHeaderItem summaryHeaderItem = (ActionSummaryHeaderItem) item;

        actionInfoDescription.setText(summaryHeaderItem.getDescription());
    }

}
