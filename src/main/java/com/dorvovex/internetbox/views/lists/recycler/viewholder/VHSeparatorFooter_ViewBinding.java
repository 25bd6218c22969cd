/*
 * Points VHSeparatorFooter's labelView and divider fields at views in the row's layout, and sets
 * them back to null on unbind so the holder no longer refers to those views.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSeparatorFooter_ViewBinding implements Unbinder {
    private VHSeparatorFooter target;

    public VHSeparatorFooter_ViewBinding(VHSeparatorFooter target, View source) {
        this.target = target;

        // Throws if the layout has no such id or the view is not a TextView; the quoted text names
        // the field in that error.
        target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        VHSeparatorFooter target = this.target;
        // A second unbind fails with this exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelView = null;
        target.divider = null;
    }
}
