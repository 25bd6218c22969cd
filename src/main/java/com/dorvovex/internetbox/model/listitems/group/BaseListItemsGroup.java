/*
 * Groups several list rows behind one item that adds its members to a flat list and relays the
 * click, toggle, state and update callbacks to an outer container. Members built by the second
 * constructor get the group itself as their container, so their events pass through the handle
 * methods here before reaching the outer one. The group draws nothing itself: its layout id is
 * zero and it has no holder. Removing the last member clears the group. Subclasses change a
 * member's content by position through setState and setOn.
 */
package com.dorvovex.internetbox.model.listitems.group;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.dorvovex.internetbox.views.lists.BaseListItem;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemFactory;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListItemsGroup extends BaseListItem implements ListItemContent.ListContainerInterface {
    /**
     * Members in the order they were added; the positions given to setState and setOn index into
     * this list.
     */
    protected List<BaseListItem> items = new LinkedList<>();
    protected ListItemContent.ListContainerInterface container;

    /**
     * Use this constructor when you need to
     * add items to a group dynamically
     *
     * @param container the ListContainerInterface implementor
     */
    public BaseListItemsGroup(ListItemContent.ListContainerInterface container) {
        this.container = container;
    }

    /**
     * Each id yields one member, in array order, with this group as its container.
     */
    public BaseListItemsGroup(ListItemID[] listItemIDs, ListItemContent.ListContainerInterface container) {
        this.container = container;
        for (ListItemID listItemID : listItemIDs) {
            items.add(ListItemFactory.getItem(listItemID, this));
        }
    }

    @Override
    public void addToList(List<BaseListItem> list) {
        // Adds the members but not the group itself, so the group takes up no row of the list.
        for (BaseListItem item : items) {
            list.add(item);
        }
    }

    @Override
    public void removeFromGroup(BaseListItem item) {
        // The member is dropped from this list after the base handling. Once the group is empty,
        // clear runs, which subclasses override to release what they hold.
        super.removeFromGroup(item);
        items.remove(item);
        if (items.isEmpty()) {
            clear();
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
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected Class<? extends BaseViewHolder> getViewHolderClass() {
        return null;
    }

    @Override
    public void handleClick(String id, View view) {
        container.handleClick(id, view);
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
    public void handleToggle(String id, CompoundButton buttonView, boolean isChecked) {
        container.handleToggle(id, buttonView, isChecked);
    }

    @Override
    public void handleStateChange(String id, View v) {
        container.handleStateChange(id, v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void refreshList() {
        // Refreshes only the group's members, with one container update per member id.
        for (BaseListItem item : items) {
            updateItemView(item.getContent().getId());
        }
    }

    @Override
    public void updateItemView(String id) {
        container.updateItemView(id);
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

    /**
     * Positions follow the order in which the members were added; a position out of range throws
     * from the list lookup.
     */
    protected void setState(int itemPosition, String state) {
        BaseListItem item = items.get(itemPosition);
        ListItemContent content = item.getContent();
        content.setState(state);
    }

    protected void setOn(int itemPosition, boolean isOn) {
        items.get(itemPosition).setOn(isOn);
    }

    /**
     * Matches members by using the enum constant's name as their id. When none matches,
     * getListItem returns null and the getContent call fails.
     */
    protected ListItemContent getContentForItemID(ListItemID id) {
        return getListItem(id.name()).getContent();
    }

    /**
     * Linear search that returns the first member whose content id equals the given id, skipping
     * members without content; returns null when none matches.
     */
    protected BaseListItem getListItem(String id) {
        for (BaseListItem item : items) {
            ListItemContent content = item.getContent();
            if (content != null && id.equals(content.getId())) {
                return item;
            }
        }

        return null;
    }
}
