/*
 * Looks up four child views of the scene tile inside the source view and stores them on the
 * holder, throwing at once if an id is missing or its view has the wrong type. unbind nulls the
 * same four fields.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the checkable scene tile's check mark, icon, title and warning badge.
 */
public class VHHomeCheckableSceneView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind throws instead of quietly
     * clearing nothing.
     */
    private VHHomeCheckableSceneView target;

    public VHHomeCheckableSceneView_ViewBinding(VHHomeCheckableSceneView target, View source) {
        this.target = target;

        target.checkIcon = Utils.findRequiredViewAsType(source, R.id.check_icon, "field 'checkIcon'", ImageView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The warning view must be a FrameLayout in the layout, or the typed lookup throws.
        target.warning = Utils.findRequiredViewAsType(source, R.id.warning, "field 'warning'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        VHHomeCheckableSceneView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkIcon = null;
        target.icon = null;
        target.title = null;
        target.warning = null;
    }
}
