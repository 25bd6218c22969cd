/*
 * Finds the four row views of a contact list item inside a given view and stores them in the
 * matching fields of a BasicContactsAdapter.ViewHolder, and unbind later clears those fields
 * again.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class BasicContactsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BasicContactsAdapter.ViewHolder target;

    public BasicContactsAdapter$ViewHolder_ViewBinding(BasicContactsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is missing or the view has
        // the wrong type, so a row layout without any of these views fails at bind time.
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.contact_check, "field 'checkBox'", CheckBox.class);
        target.divider = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.split_line, "field 'divider'");
        target.bottomLine = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.bottom_line, "field 'bottomLine'");
    }

    @Override
    public void unbind() {
        BasicContactsAdapter.ViewHolder target = this.target;
        // The target is nulled before the fields, so a second unbind throws instead of running
        // twice; afterwards the holder no longer references its row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactName = null;
        target.checkBox = null;
        target.divider = null;
        target.bottomLine = null;
    }
}
