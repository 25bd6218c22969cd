/*
 * Describes a button row whose optional styling is written to a VHListItemButton holder on bind.
 * Each nullable styling value is applied only when it is set. The background colour is applied
 * only when the content carries a non-zero colour id. The click listener and the enabled flag are
 * pushed on every bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemButton;

public class RVListItemButton extends BaseRecyclerViewItem {

    /**
     * This field and the other Integer fields are boxed so that null can mean "not set", which
     * skips the matching holder call.
     */
    private Integer backgroundDrawableId;
    private Integer backgroundTintColor;
    private Integer textColor;
    private View.OnClickListener onClickListener;
    private Integer bottomPadding;
    private Integer topPadding;
    /**
     * Defaults to true, so the button stays enabled unless setEnabled(false) is called.
     */
    private boolean enabled = true;

    public RVListItemButton(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_BUTTON;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemButton vhListItemButton = (VHListItemButton) baseViewHolder;
        if (vhListItemButton != null) {
            if (backgroundDrawableId != null) {
                vhListItemButton.setBackgroundDrawableResId(backgroundDrawableId);
            }
            if (backgroundTintColor != null) {
                vhListItemButton.setBackgroundTintColor(backgroundTintColor);
            }
            if (textColor != null) {
                vhListItemButton.setTextColor(textColor);
            }
            // The content null check guards only this call, and 0 means no colour id. The call
            // runs after the drawable and tint calls.
            if (content != null && content.getBackgroundColorId() != 0) {
                vhListItemButton.setBackgroundColor(content.getBackgroundColorId());
            }
            if (bottomPadding != null) {
                vhListItemButton.setBottomPadding(bottomPadding);
            }
            if (topPadding != null) {
                vhListItemButton.setTopPadding(topPadding);
            }
            // Passed even when it is null.
            vhListItemButton.setOnClickListener(onClickListener);
            vhListItemButton.setEnabled(enabled);
        }
    }

    public void setBackgroundDrawableId(Integer backgroundDrawableId) {
        this.backgroundDrawableId = backgroundDrawableId;
    }

    public void setBackgroundTintColor(Integer backgroundTintColor) {
        this.backgroundTintColor = backgroundTintColor;
    }

    public void setTextColor(Integer textColor) {
        this.textColor = textColor;
    }

    public void setBottomPadding(Integer bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    public void setTopPadding(Integer topPadding) {
        this.topPadding = topPadding;
    }

    /**
     * None of these setters refresh the row; changes show at the next bind.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
