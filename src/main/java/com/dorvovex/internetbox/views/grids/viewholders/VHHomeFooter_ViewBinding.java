/*
 * Connects VHHomeFooter's title field to the required view with id view_home_grid_footer_title in
 * the given root, and clears that field on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeFooter_ViewBinding implements Unbinder {
    private VHHomeFooter target;

    public VHHomeFooter_ViewBinding(VHHomeFooter target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.view_home_grid_footer_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        VHHomeFooter target = this.target;
        // Unbinding twice throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
