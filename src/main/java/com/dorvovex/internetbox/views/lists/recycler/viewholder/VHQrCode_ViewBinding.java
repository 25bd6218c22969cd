/*
 * Finds the QR image and its description text in an item view, assigns them to a VHQrCode and
 * clears both on unbind; the source must be given because there is no one-argument constructor.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the QR code row's image and description.
 */
public class VHQrCode_ViewBinding implements Unbinder {
    private VHQrCode target;

    public VHQrCode_ViewBinding(VHQrCode target, View source) {
        this.target = target;

        target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
        // Both lookups must succeed; a missing or mistyped view throws before the holder is used.
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    }

    @Override
    public void unbind() {
        VHQrCode target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qrcode = null;
        target.description = null;
    }
}
