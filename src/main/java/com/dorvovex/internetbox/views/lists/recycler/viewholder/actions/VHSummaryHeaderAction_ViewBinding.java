/*
 * Looks up the description TextView for VHSummaryHeaderAction, assigns it to the holder's field,
 * and clears that field on unbind. A null target marks the binding as already released, so a
 * second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSummaryHeaderAction_ViewBinding implements Unbinder {
    private VHSummaryHeaderAction target;

    public VHSummaryHeaderAction_ViewBinding(VHSummaryHeaderAction target, View source) {
        this.target = target;

        // Throws if the layout lacks action_info_description or that view is not a TextView.
        target.actionInfoDescription = Utils.findRequiredViewAsType(source, R.id.action_info_description, "field 'actionInfoDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        VHSummaryHeaderAction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionInfoDescription = null;
    }
}
