/*
 * Connects VHHomeButton's button field to the required view with id view_home_grid_button in the
 * given root, and clears that field again on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeButton_ViewBinding implements Unbinder {
    private VHHomeButton target;

    public VHHomeButton_ViewBinding(VHHomeButton target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        VHHomeButton target = this.target;
        // A second unbind throws instead of doing nothing, because the first call drops the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
    }
}
