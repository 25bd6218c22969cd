package com.dorvovex.internetbox.model.listitems.group;

import com.dorvovex.internetbox.views.lists.BaseListAdapter;
import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;

import java.util.List;

/**
 * Use this to add a group of dynamically loaded items
 * to a list
 */
public class DynamicallyLoadedListItemGroup extends BaseListItemsGroup {
    public DynamicallyLoadedListItemGroup(ListItemContent content, ListItemContent.ListContainerInterface container) {
        super(container);
        this.content = content;
    }

    @Override
    public void addToList(List<BaseListItem> list) {
        /*DynamicallyLoadedListItemGroup serves as
        a placeholder for the actual items parametrized
        to it*/
        list.add(this);
    }

    /**
     * Children are inserted into the adapter right after this placeholder; if the placeholder is
     * not in the adapter list, indexOf gives -1 and they go at the start.
     */
    protected void setItems(List<BaseListItem> items, BaseListAdapter adapter) {
        this.items = items;
        List<BaseListItem> adapterItems = adapter.getList();
        int thisItemPosition = adapterItems.indexOf(this);
        adapter.getList().addAll(thisItemPosition + 1, items);
        adapter.notifyDataSetChanged();
    }
}
