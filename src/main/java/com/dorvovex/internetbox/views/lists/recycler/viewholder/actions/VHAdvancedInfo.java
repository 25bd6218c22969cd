/*
 * Non-expandable recycler view holder that shows an action summary header's description text.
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

public class VHAdvancedInfo extends AbstractRecyclerItemView {

    @BindView(R.id.action_info_description)
    protected TextView actionInfoDescription;

    private VHAdvancedInfo(View itemView) {
        super(itemView);
    }

    public static VHAdvancedInfo CreateView(ViewGroup parent) {
        // The layout is inflated without attaching it to the parent; the RecyclerView adds it
        // later.
        View view = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_advanced_info, parent, false);
        return new VHAdvancedInfo(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The bound item must be an ActionSummaryHeaderItem or the cast throws.
        ActionSummaryHeaderItem headerItem = (ActionSummaryHeaderItem) item;
        actionInfoDescription.setText( headerItem.getDescription());
    }
}
