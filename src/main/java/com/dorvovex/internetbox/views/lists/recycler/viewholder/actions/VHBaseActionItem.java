/*
 * Base row holder for action list entries that draws a separator line under each row according to
 * the item's separator type. bindView casts the item to AbstractActionItem and passes its
 * separator type to setupSeparator, which subclasses reach through super.bindView and may
 * override. The separator view is assigned by VHBaseActionItem_ViewBinding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.actions.AbstractActionItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHBaseActionItem extends AbstractRecyclerItemView {

    @BindView(R.id.action_separator)
    protected View separator;

    protected VHBaseActionItem(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int holderPosition, AbstractRecyclerItem item) {
        // The cast throws ClassCastException for any item that is not an AbstractActionItem, so
        // the adapter must pair this holder only with such items.
        AbstractActionItem actionItem = (AbstractActionItem) item;

        setupSeparator(actionItem.getSeparatorType());

    }

    /**
     * A null separatorType throws NullPointerException at the switch. For Non only visibility
     * changes, so the margins left by the previous binding stay on the params.
     */
    protected void setupSeparator(AbstractActionItem.SeparatorType separatorType) {
        // The cast requires the separator's parent to supply margin-based layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) separator.getLayoutParams();

        switch (separatorType) {
            case Full:
                layoutParams.setMargins(0, 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;

            case Part:
                // getDimension returns pixels as a float and the cast truncates, e.g. 16.75
                // becomes 16; only the left margin is set, so the line is inset on that side
                // alone.
                int margin = (int) AppHolder.getResources().getDimension(R.dimen.list_margin);
                layoutParams.setMargins(margin, 0, 0, 0);
                separator.setVisibility(View.VISIBLE);
                break;

            case Non:
                separator.setVisibility(View.GONE);
                break;
        }

        // Reassigning the params makes the view pick up the margins that were changed in place
        // above.
        separator.setLayoutParams(layoutParams);
    }
}
