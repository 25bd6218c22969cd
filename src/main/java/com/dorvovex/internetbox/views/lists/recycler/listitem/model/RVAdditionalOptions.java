/*
 * Row model for an additional-options entry. It binds its content to the holder and, when the
 * content carries a URL, makes a row click open that URL through AndroidUtils. The view type is
 * fixed in the constructor.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVAdditionalOptions extends BaseRecyclerViewItem {

    public RVAdditionalOptions(ListItemContent listItemContent) {
        super(listItemContent);
        this.viewType = RecyclerViewListItemType.TYPE_ADDITIONAL_OPTIONS;
    }

    /**
     * Requires non-null content and relays the click to the container under the content's id.
     */
    protected void handleClick(View view) {
        if (content.getContainer() != null)
            content.getContainer().handleClick(content.getId(), view);
    }

    @Override
    protected void updateHolder(VHBase holder) {
        // A holder of any other type throws ClassCastException. The null check only covers a null
        // holder.
        VHAdditionalOptions holderBase = (VHAdditionalOptions) holder;
        if (holderBase != null) {
            holderBase.updateContent(getContent());
            // The click listener is set only when a URL exists; otherwise it is cleared so a
            // recycled holder does not keep the listener from an earlier binding.
            if (content.getUrl() != null) {
                // The URL is read again when the click happens, so it reflects the content at
                // click time.
                holderBase.setOnClickListener(v -> AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null));
            } else {
                holderBase.setOnClickListener(null);
            }
        }
    }
}
