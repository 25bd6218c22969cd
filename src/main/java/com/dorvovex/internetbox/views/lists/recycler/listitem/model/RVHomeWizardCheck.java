/*
 * Holds a check flag and a click listener for a wizard row and copies them, together with the
 * content's label, into a VHHomeWizardCheck each time updateHolder runs. The setters only store
 * values, so the holder shows a change only on the next updateHolder call.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardCheck;

/**
 * Home wizard check row: the content's label with a check mark while checked.
 */
public class RVHomeWizardCheck extends BaseRecyclerViewItem {

    private View.OnClickListener onClickListener;
    private boolean checked;

    public RVHomeWizardCheck(ListItemContent content) {
        super(content);
        // updateHolder casts the holder to VHHomeWizardCheck, so any holder made for this view
        // type has to be one.
        this.viewType = RecyclerViewListItemType.TYPE_HOME_WIZARD_CHECK;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHHomeWizardCheck holder = (VHHomeWizardCheck) baseViewHolder;
        if (holder != null) {
            // Without content the title is left as it was, but the check state and the listener
            // are still applied.
            if (content != null) {
                holder.setTitle(content.getLabel());
            }
            holder.setupViewBasedOnCheck(checked);
            // A null listener is passed on as it is.
            holder.setOnClickListener(onClickListener);
        }
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
