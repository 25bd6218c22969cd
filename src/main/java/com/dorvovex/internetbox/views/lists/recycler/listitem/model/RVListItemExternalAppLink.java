/*
 * A navigation row whose click skips the inherited handling and instead passes the content URL to
 * AndroidUtils to open an external app or its store details page.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVListItemExternalAppLink extends RVListItemNavigation {

    public RVListItemExternalAppLink(ListItemContent content) {
        super(content);
        this.viewType = RecyclerViewListItemType.LIST_ITEM_EXTERNAL_APP_LINK;
    }

    @Override
    protected void handleClick(View view) {
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null);
    }
}
