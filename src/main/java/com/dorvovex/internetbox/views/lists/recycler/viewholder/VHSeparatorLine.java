/*
 * Holds a separator row built from the list_separator_line layout; it carries no data, so binding
 * content changes nothing.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

public class VHSeparatorLine extends VHBase {

    public VHSeparatorLine(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_separator_line, inflater, parent);
    }

    /**
     * The content argument is never read, so even a null one is accepted.
     */
    @Override
    public void updateContent(ListItemContent content) {
        // nothing to do here
    }
}
