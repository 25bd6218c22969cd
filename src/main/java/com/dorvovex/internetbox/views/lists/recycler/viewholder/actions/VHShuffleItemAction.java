/*
 * Row holder for the shuffle action that adds no views or behaviour of its own, relying on
 * VHSwitchableAnimatedItemAction; CreateView passes null rather than an inflated view to the
 * inherited create helper.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;

public class VHShuffleItemAction extends VHSwitchableAnimatedItemAction {
    private VHShuffleItemAction(View itemView) {
        super(itemView);
    }

    public static VHShuffleItemAction CreateView(ViewGroup parent) {
        return new VHShuffleItemAction(create(null, parent));
    }

}
