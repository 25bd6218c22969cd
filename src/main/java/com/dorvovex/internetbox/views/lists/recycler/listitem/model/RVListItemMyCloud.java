/*
 * Binds a cloud banner item whose only behavior is a click handler: tapping the holder passes the
 * content URL to AndroidUtils.openExternalAppOrGooglePlayAppDetails with a null second argument.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemMyCloud;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVListItemMyCloud extends BaseRecyclerViewItem {


    public RVListItemMyCloud(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_MY_CLOUD_BANNER;
    }

    @Override
    protected void updateHolder(VHBase baseViewHolder) {
        VHListItemMyCloud vhListItemButton = (VHListItemMyCloud) baseViewHolder;
        if (vhListItemButton != null) {
            // The URL is read from content when the tap happens, not when the listener is
            // installed.
            vhListItemButton.setOnClickListener(view -> AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null));
        }
    }
}
