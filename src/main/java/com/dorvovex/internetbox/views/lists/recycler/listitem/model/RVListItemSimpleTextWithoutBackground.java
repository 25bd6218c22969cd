/*
 * Holds a CharSequence for a VHSimpleTextWithoutBackground and sets it on the holder during
 * updateHolder, skipping the call while the text is null.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;

public class RVListItemSimpleTextWithoutBackground extends BaseRecyclerViewItem {

    /**
     * CharSequence rather than String, so styled text such as a Spanned can be passed to the
     * holder.
     */
    private CharSequence text;

    public RVListItemSimpleTextWithoutBackground(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        // The cast expects a holder created for TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND.
        VHSimpleTextWithoutBackground vhSimpleInfo = (VHSimpleTextWithoutBackground) baseViewHolder;
        if(text != null){
            vhSimpleInfo.setText(text);
        }
    }
}
