/*
 * Model for one recycler row that holds its content, view type, id, visibility flag and owning
 * section, and binds itself to a view holder. A visibility change is stored on the item and on its
 * content. It can also be reported to the section so the section rechecks its own visibility, and
 * it can ask the content's container to redraw the row by id. Subclasses set viewType and override
 * updateHolder to push their own data into their holder.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;

import java.util.List;

public class BaseRecyclerViewItem {

    protected ListItemContent content;
    protected RecyclerViewListItemType viewType;
    protected String id;
    private boolean isVisible = true;
    private RVBaseListSection section;

    public BaseRecyclerViewItem() {

    }

    /**
     * The id and the starting visibility come from the content. With null content the id stays
     * null and the item stays visible. This runs before a subclass constructor body, so the
     * container can be asked to redraw before viewType is set.
     */
    public BaseRecyclerViewItem(ListItemContent content) {
        this.content = content;
        if (content != null) {
            this.id = content.getId();
            setVisibleAndUpdateItem(content.isVisible());
        }
    }

    public ListItemContent getContent() {
        return content;
    }

    public void addToList(List<BaseRecyclerViewItem> list) {
        list.add(this);
    }

    public int getDividerExtraLeftPadding() {
        // When margins affect the divider, a custom left margin of 16 and a divider extra margin
        // of 8 give 24. Otherwise the result is 0.
        return (content != null && content.isMarginAffectsDivider()) ? (content.getCustomLeftMargin() + content.getDividerExtraLeftMargin()) : 0;
    }

    public boolean isDividerPermitted() {
        // An item without content allows a divider.
        return (content == null || content.isShowDivider());
    }

    public void onBindViewHolder(VHBase holder) {
        // Binding order is content first, then the subclass update, then visibility. Because
        // visibility is applied last, updateHolder cannot leave a hidden item showing.
        holder.updateContent(getContent());
        updateHolder(holder);
        updateVisibility(holder);
    }

    public void setVisibleAndUpdateItem(boolean isVisible) {
        doSetVisibleAndUpdateItem(isVisible, true);
    }

    /**
     * This overload always requests a holder redraw, and lets the caller skip informing the
     * section.
     */
    public void setVisibleAndUpdateItem(boolean isVisible, boolean isShouldChangeSectionVisibility) {
        doSetVisibleAndUpdateItem(isVisible, true, isShouldChangeSectionVisibility);
    }

    public void setVisibleWithoutUpdate(boolean isVisible) {
        doSetVisibleAndUpdateItem(isVisible, false);
    }

    private void doSetVisibleAndUpdateItem(boolean isVisible, boolean isShouldUpdateHolder) {
        doSetVisibleAndUpdateItem(isVisible, isShouldUpdateHolder, true);
    }

    /**
     * The item's own flag is set even when content is null. Only the content flag and the redraw
     * need content. The section check runs before the content is updated.
     */
    private void doSetVisibleAndUpdateItem(boolean isVisible, boolean isShouldUpdateHolder, boolean isShouldChangeSectionVisibility) {
        this.isVisible = isVisible;
        if (isShouldChangeSectionVisibility && this.section != null) {
            this.section.checkSectionVisibility(isVisible);
        }
        if (content != null) {
            content.setVisible(isVisible);
            if (isShouldUpdateHolder) {
                refreshItemOnList();
            }
        }
    }

    private void updateVisibility(VHBase holder) {
        if (holder != null) {
            holder.setVisible(isVisible);
        }
    }

    protected void updateHolder(VHBase holder) {
        // Override this for proper holder update
    }

    /**
     * Requires non-null content and asks the container to rebind the row with this id.
     */
    protected void refreshItemOnList() {
        if (content.getContainer() != null) {
            content.getContainer().updateItemView(getId());
        }
    }

    /**
     * Reports a state change for this id instead of a full item update. The view argument is null
     * because no view triggered it.
     */
    protected void refreshItemOnListWithPayload() {
        if (content.getContainer() != null) {
            content.getContainer().handleStateChange(getId(), null);
        }
    }

    public void clear() {
    }

    public boolean isEnabled() {
        return false;
    }

    public void setOn(boolean on) {
        if (content != null) {
            content.setOn(on);
        }
    }

    public boolean isOn() {
        return content != null && content.isOn();
    }

    public void onViewHolderAttachedToWindow() {
        // Redefine if needed
    }

    /**
     * Unlike the constructor, this does not copy the id or the visibility from the new content.
     */
    public BaseRecyclerViewItem setContent(ListItemContent content) {
        this.content = content;
        return this;
    }

    public RecyclerViewListItemType getViewType() {
        return viewType;
    }

    public BaseRecyclerViewItem setViewType(RecyclerViewListItemType viewType) {
        this.viewType = viewType;
        return this;
    }

    public String getId() {
        return id;
    }

    public BaseRecyclerViewItem setId(String id) {
        this.id = id;
        return this;
    }

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Sets only the flag, without touching the content, the section or the row redraw that
     * setVisibleAndUpdateItem performs.
     */
    public BaseRecyclerViewItem setVisible(boolean visible) {
        isVisible = visible;
        return this;
    }

    public RVBaseListSection getSection() {
        return section;
    }

    public BaseRecyclerViewItem setSection(RVBaseListSection section) {
        this.section = section;
        return this;
    }
}
