/*
 * Connects the WarningDialogFragment's header text, header image, description and three buttons to
 * the matching layout views when it is constructed, and clears them in unbind.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class WarningDialogFragment_ViewBinding implements Unbinder {
    private WarningDialogFragment target;

    public WarningDialogFragment_ViewBinding(WarningDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view has another type, so
        // the inflated layout must contain all six views.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
        target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field 'dialogDescriptionTextView'", TextView.class);
        target.okBtn = Utils.findRequiredViewAsType(source, R.id.button_first_accept, "field 'okBtn'", Button.class);
        target.secondaryBtn = Utils.findRequiredViewAsType(source, R.id.button_second_accept, "field 'secondaryBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", Button.class);
    }

    @Override
    public void unbind() {
        WarningDialogFragment target = this.target;
        // A second unbind call throws instead of doing nothing. Setting target to null first lets
        // both the fragment and this binding drop their view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.headerImage = null;
        target.dialogDescriptionTextView = null;
        target.okBtn = null;
        target.secondaryBtn = null;
        target.cancelBtn = null;
    }
}
