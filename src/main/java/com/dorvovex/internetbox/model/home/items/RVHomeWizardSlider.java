/*
 * Holds a titled row of icon resource ids with one selected id, plus the listener to call when an
 * icon is clicked. The id list and listener are fixed at construction. The selected id can be
 * changed with setSelectedIconResId.
 */
package com.dorvovex.internetbox.model.home.items;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIcon;

import java.util.ArrayList;

/**
 * A horizontal row of icons (drawable resource ids) in a wizard list with the selected one marked;
 * the listener hears the icon picked.
 */
public class RVHomeWizardSlider extends AbstractHomeWizardItem {

    private static final int COLUMNS_SIZE = 2;

    private final String title;
    /**
     * The caller's list is kept as is, without copying, so later changes to that list also show up
     * in this item.
     */
    private final ArrayList<Integer> items;
    /**
     * Boxed, so it can hold null.
     */
    private Integer selectedIconResId;
    private final VHListItemIcon.OnIconClickListener onIconClickListener;

    public RVHomeWizardSlider(String title, ArrayList<Integer> items, Integer selectedIconResId,
                              VHListItemIcon.OnIconClickListener onIconClickListener) {
        super(HomeWizardViewType.Slider);
        this.title = title;
        this.items = items;
        this.selectedIconResId = selectedIconResId;
        this.onIconClickListener = onIconClickListener;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<Integer> getItems() {
        return items;
    }

    public Integer getSelectedIconResId() {
        return selectedIconResId;
    }

    /**
     * Changes only the stored selection; the listener is not called.
     */
    public void setSelectedIconResId(Integer selectedIconResId) {
        this.selectedIconResId = selectedIconResId;
    }

    public VHListItemIcon.OnIconClickListener getOnIconClickListener() {
        return onIconClickListener;
    }

    @Override
    public int getSizeInColumns() {
        // Fixed at 2 columns, like the other wizard rows.
        return COLUMNS_SIZE;
    }
}
