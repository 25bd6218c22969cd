/*
 * Points VHSeparatorItem's labelView at the list_item_label TextView in the row's layout and sets
 * it back to null on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSeparatorItem_ViewBinding implements Unbinder {
    private VHSeparatorItem target;

    public VHSeparatorItem_ViewBinding(VHSeparatorItem target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, naming labelView in the
        // message.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    }

    @Override
    public void unbind() {
        VHSeparatorItem target = this.target;
        // Unbinding twice throws rather than clearing an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
    }
}
