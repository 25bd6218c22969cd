/*
 * Butter Knife binding for the icon list item's holder. The constructor finds the required
 * ImageView under the given item view and stores it on the holder. unbind nulls it, and a second
 * unbind throws.
 */
package com.dorvovex.internetbox.adapters.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the icon list item's image.
 */
public class VHDeviceIcon_ViewBinding implements Unbinder {
    private VHDeviceIcon target;

    public VHDeviceIcon_ViewBinding(VHDeviceIcon target, View source) {
        this.target = target;

        target.iconView = Utils.findRequiredViewAsType(source, R.id.item_on_list_icon, "field 'iconView'", ImageView.class);
    }

    @Override
    public void unbind() {
        VHDeviceIcon target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconView = null;
    }
}
