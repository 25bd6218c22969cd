/*
 * Navigation row whose tap opens a link. It keeps all of RVListItemNavigation's binding and
 * listeners but overrides handleClick to send the content id, URL and view to the container's
 * handleWebLinkClick.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;

public class RVListItemWebLink extends RVListItemNavigation {

    public RVListItemWebLink(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_WEBLINK;
    }

    protected void handleClick(View v) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleWebLinkClick(content.getId(), content.getUrl(), v);
        }
    }

}
