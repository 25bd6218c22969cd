/*
 * Builds its child rows from the given IDs and depends entirely on the base group for event
 * forwarding and flattening.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.group;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;

public class RVTestGroup extends RVBaseListItemsGroup {

    public RVTestGroup(ListItemID[] items, ListItemContent.ListContainerInterface container) {
        super(items, container);
    }

}
