/*
 * Points VHSimpleTextWithoutBackground's textView at the list_item_label TextView in the row's
 * layout, and clears that field on unbind so the holder drops the view.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHSimpleTextWithoutBackground_ViewBinding implements Unbinder {
    private VHSimpleTextWithoutBackground target;

    public VHSimpleTextWithoutBackground_ViewBinding(VHSimpleTextWithoutBackground target,
                                                     View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a TextView, naming textView in the
        // message.
        target.textView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        VHSimpleTextWithoutBackground target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView = null;
    }
}
