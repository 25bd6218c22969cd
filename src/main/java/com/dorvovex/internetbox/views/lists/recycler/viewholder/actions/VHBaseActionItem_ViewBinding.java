/*
 * Connects a VHBaseActionItem to its layout by looking up the separator view in the row and
 * assigning it to the holder's field, and clears that field again on unbind. The target reference
 * doubles as a flag: once unbind has nulled it, a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHBaseActionItem_ViewBinding implements Unbinder {
    private VHBaseActionItem target;

    public VHBaseActionItem_ViewBinding(VHBaseActionItem target, View source) {
        this.target = target;

        // findRequiredView throws if the layout has no action_separator view, naming the field in
        // the message.
        target.separator = Utils.findRequiredView(source, R.id.action_separator, "field 'separator'");
    }

    @Override
    public void unbind() {
        VHBaseActionItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.separator = null;
    }
}
