/*
 * Holds a separator row built from the list_separator_empty layout; it shows no data, so binding
 * content leaves the row unchanged.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class VHSeparatorEmpty extends VHBase {
    public VHSeparatorEmpty(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_separator_empty, inflater, parent);
    }

    /**
     * The content argument is never read here, so even a null one is accepted.
     */
    @Override
    public void updateContent(ListItemContent content) {
        // nothing to do here
    }
}
