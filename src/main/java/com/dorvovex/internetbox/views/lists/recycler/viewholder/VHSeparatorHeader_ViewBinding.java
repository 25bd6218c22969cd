/*
 * Points VHSeparatorHeader's labelView and divider at views found in the row's layout, and clears
 * both fields again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSeparatorHeader_ViewBinding implements Unbinder {
    private VHSeparatorHeader target;

    public VHSeparatorHeader_ViewBinding(VHSeparatorHeader target, View source) {
        this.target = target;

        // Throws if list_item_label is missing or not a TextView; the quoted text names the field
        // in the error message.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        VHSeparatorHeader target = this.target;
        // Rejects a repeated unbind instead of ignoring it; target is nulled before the fields are
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
        target.divider = null;
    }
}
