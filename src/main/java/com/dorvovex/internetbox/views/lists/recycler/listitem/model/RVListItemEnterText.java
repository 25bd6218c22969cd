/*
 * Holds the label, hint, edited value, analytics info and editing listener of a text-entry row,
 * and copies all five to a VHListItemEnterText holder on bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.interfaces.UserEditingListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;

public class RVListItemEnterText extends BaseRecyclerViewItem {

    // display fields - label and analytics info are taken from content
    private String label;
    /**
     * Has no default and stays null until setHint is called.
     */
    private String hint;
    private String analyticsInfo;

    // editable fields
    private String editedValue;

    /**
     * Set on the holder at each bind, even when it is null.
     */
    private UserEditingListener userEditingListener;


    public RVListItemEnterText(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_ENTER_TEXT;
        // Copied once here; setLabel and setAnalyticsInfo can replace these copies later.
        this.label = content.getLabel();
        this.analyticsInfo = content.getAnalyticsInfo();
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemEnterText viewHolder = (VHListItemEnterText) baseViewHolder;

        if (viewHolder != null) {
            viewHolder.setLabel(label);
            viewHolder.setHint(hint);
            viewHolder.setEditedValue(editedValue);
            viewHolder.setAnalyticsInfo(analyticsInfo);
            viewHolder.setOnUserEditingListener(userEditingListener);
        }
    }

    /**
     * Only stores; the row is not refreshed, so the holder sees the value at the next bind.
     */
    public void setEditedValue(String editedValue) {
        this.editedValue = editedValue;
    }

    public void setUserEditingListener(UserEditingListener userEditingListener) {
        this.userEditingListener = userEditingListener;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setAnalyticsInfo(String analyticsInfo) {
        this.analyticsInfo = analyticsInfo;
    }
}
