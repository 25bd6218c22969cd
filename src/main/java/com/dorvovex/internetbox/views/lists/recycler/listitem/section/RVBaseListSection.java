package com.dorvovex.internetbox.views.lists.recycler.listitem.section;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;

import java.util.List;

/**
 * This class is a helper to generate an item for a list which starts with header
 * and end with footer all with given ids for header, footer and items. It also hold all its childs
 * and is able to change its visibility as needed, so parents are aware of its visibility state.
 */
public class RVBaseListSection {
    private ListItemID headerId;
    private Integer headerLabelId;
    /**
     * True when at least one item is visible; the header and footer follow this flag.
     */
    private boolean visibility;
    private ListItemID footerId;
    private Integer footerLabelId;

    private ListItemID[] items;
    /**
     * Filled by addToList in the same order as the items IDs, so it stays all nulls until
     * addToList runs.
     */
    public BaseRecyclerViewItem[] itemsList;

    private BaseRecyclerViewItem header;
    private BaseRecyclerViewItem footer;

    /**
     * Ensure that its possible to not have header or footer and only item list is available if needed
     *
     * @param header      Id for header, if null header wont be provided
     * @param headerLabel Id for header label
     * @param footer      Id for footer, if null footer wont be provided
     * @param footerLabel Id for footer label
     * @param items       List of items IDs
     */
    public RVBaseListSection(ListItemID header, Integer headerLabel, ListItemID footer, Integer footerLabel, ListItemID[] items) {
        this.headerId = header;
        this.headerLabelId = headerLabel;

        this.footerId = footer;
        this.footerLabelId = footerLabel;

        this.items = items;
        // An empty items array is allowed; the section then stays invisible, and so do its header
        // and footer.
        itemsList = new BaseRecyclerViewItem[items.length];
    }

    public void addToList(List<BaseRecyclerViewItem> list, ListItemContent.ListContainerInterface callbackInterface) {
        // Header, items and footer are appended in that order, so the list shows the section top
        // to bottom.
        if (headerId != null) {
            header = RVModelAndContent.getSeparatorRV(headerId, headerLabelId, callbackInterface);
            header.addToList(list);
        }
        int i = 0;
        for (ListItemID itemID : items) {
            BaseRecyclerViewItem item = RVModelAndContent.getItemRV(itemID, callbackInterface);

            // Each item keeps a link back to this section so its visibility changes can reach
            // checkSectionVisibility.
            item.setSection(this);
            item.addToList(list);
            itemsList[i++] = item;
            // Visibility only turns on here; calling addToList a second time never turns it back
            // off.
            visibility = visibility || item.isVisible();
        }
        if (footerId != null) {
            footer = RVModelAndContent.getSeparatorRV(footerId, footerLabelId, callbackInterface);
            footer.addToList(list);
        }
        // Runs after all items are added, so the header and footer reflect the final visibility.
        updateHeaderAndFooterVisibility();
    }

    /**
     * Called with the new visibility of one item. Sections without a header or footer have nothing
     * to toggle and skip this.
     */
    public void checkSectionVisibility(boolean changedItem) {
        if (header != null || footer != null) {
            // Nothing to do when the item state matches the section state.
            if (!(visibility == changedItem)) {
                // One visible item is enough to show the section.
                if (changedItem) {
                    this.visibility = true;
                    updateHeaderAndFooterVisibility();
                } else {
                    for (BaseRecyclerViewItem item : itemsList) {
                        // Hiding an item only hides the section when no other item is still
                        // visible.
                        if (item.isVisible()) {
                            return;
                        }
                    }
                    this.visibility = false;
                    updateHeaderAndFooterVisibility();
                }
            }
        }

    }

    private void updateHeaderAndFooterVisibility() {
        if (header != null) {
            header.setVisibleAndUpdateItem(visibility);
        }
        if (footer != null) {
            footer.setVisibleAndUpdateItem(visibility);
        }
    }
}
