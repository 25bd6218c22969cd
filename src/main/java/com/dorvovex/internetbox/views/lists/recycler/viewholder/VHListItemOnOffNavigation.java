/*
 * Navigation row holder that adds no behaviour of its own and inflates and binds exactly as
 * VHListItemNavigation does.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class VHListItemOnOffNavigation extends VHListItemNavigation {

    public VHListItemOnOffNavigation(final LayoutInflater inflater, final ViewGroup parent) {
        super(inflater, parent);
    }
}
