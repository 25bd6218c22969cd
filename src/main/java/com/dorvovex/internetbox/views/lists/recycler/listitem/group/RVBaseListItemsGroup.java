/*
 * Groups several list rows into one unit that forwards their events to a parent. The array
 * constructor turns each ListItemID into a row model and passes the group itself as that row's
 * container. Events raised by those rows therefore arrive here and are relayed unchanged to the
 * parent container. When the owning list is built, addToList flattens the group into its children
 * in their order, so the group does not add itself as a row. The lifecycle callbacks are empty
 * here so subclasses can override only the ones they need.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.group;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemContent.ListContainerInterface;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;

import java.util.LinkedList;
import java.util.List;

public abstract class RVBaseListItemsGroup extends BaseRecyclerViewItem implements ListContainerInterface {
    /**
     * parent container that receives the delegated item events
     */
    protected ListContainerInterface container;
    /**
     * Child rows in display order. Because this is a LinkedList, setState's positional get walks
     * the list.
     */
    protected List<BaseRecyclerViewItem> items = new LinkedList<>();

    /**
     * Starts with no children. Rows must be added to items before addToList is called, or the
     * group contributes nothing.
     */
    public RVBaseListItemsGroup(ListContainerInterface container) {
        this.container = container;
    }

    public RVBaseListItemsGroup(ListItemID[] items, ListContainerInterface container) {
        this.container = container;
        for (ListItemID item: items) {
            // Each child is given the group, not the parent, as its container, which is how child
            // events reach the forwarding handlers below.
            this.items.add(RVModelAndContent.getItemRV(item, this));
        }
    }

    @Override
    public void addToList(List<BaseRecyclerViewItem> list) {
        // Overrides the base behaviour of adding the item itself, so only the children take rows
        // in the list.
        for (BaseRecyclerViewItem item : items) {
            list.add(item);
        }
    }

    @Override
    public void onCreateView() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onPageSelected() {
    }

    @Override
    public void onPageUnselected() {
    }

    @Override
    public void onInternetConnectionChanged() {
    }

    @Override
    public void handleClick(String type, View view) {
        // Each handler below passes its arguments straight to the parent, so container must be
        // non-null or these calls throw NullPointerException.
        container.handleClick(type, view);
    }

    @Override
    public void handleButtonClick(String id, View view) {
        container.handleButtonClick(id, view);
    }

    @Override
    public void handleWebLinkClick(String id, String url, View view) {
        container.handleWebLinkClick(id, url, view);
    }

    @Override
    public void handleToggle(String type, CompoundButton button, boolean isOn) {
        container.handleToggle(type, button, isOn);
    }

    @Override
    public void handleStateChange(String type, View view) {
        container.handleStateChange(type, view);
    }

    @Override
    public void refreshList() {
        container.refreshList();
    }

    @Override
    public void updateItemView(String id) {
        container.updateItemView(id);
    }

    /**
     * The position indexes items, and a value outside the range throws IndexOutOfBoundsException.
     * Only the content state changes here, and no row redraw is requested.
     */
    protected void setState(int position, String state) {
        ListItemContent content = items.get(position).getContent();
        content.setState(state);
    }
}
