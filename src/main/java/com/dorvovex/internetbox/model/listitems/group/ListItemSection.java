/*
 * Describes a list section by item ids and turns it into rows when asked: an optional header
 * separator, then the items, then an optional footer separator. Rows come from the factory at each
 * addToList call. The given container is passed to the items but not to the separators.
 */
package com.dorvovex.internetbox.model.listitems.group;

import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemFactory;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.util.List;

public class ListItemSection {
    private ListItemID headerId;
    private Integer headerLabelId;
    private ListItemID footerId;
    private Integer footerLabelId;
    private ListItemID[] items;

    public ListItemSection(ListItemID headerId, Integer headerLabelId,
                           ListItemID footerId, Integer footerLabelId, ListItemID[] items) {
        this.headerId = headerId;
        this.headerLabelId = headerLabelId;
        this.footerId = footerId;
        this.footerLabelId = footerLabelId;
        this.items = items;
    }

    public void addToList(List<BaseListItem> list, ListItemContent.ListContainerInterface container) {
        if (headerId != null) {
            ListItemFactory.getSeparator(headerId, headerLabelId).addToList(list);
        }
        for (ListItemID item : items) {
            // Null entries in the id array are skipped, so a section can leave a slot empty
            // without producing a row.
            if (item != null) {
                ListItemFactory.getItem(item, container).addToList(list);
            }
        }
        if (footerId != null) {
            ListItemFactory.getSeparator(footerId, footerLabelId).addToList(list);
        }
    }
}
