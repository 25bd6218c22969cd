/*
 * Sets the tile holder's view fields from the inflated source view, after the superclass binding
 * has set the inherited fields. Four of the views are required lookups; the swipe layout is
 * optional and may stay null. unbind clears these fields and then delegates upward. It works only
 * once and throws IllegalStateException on a second call.
 */
package com.weldenor.camerastreamlibrary.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class CameraTileViewHolder_ViewBinding extends CameraWithMenuViewHolder_ViewBinding {
    private CameraTileViewHolder target;

    @UiThread
    public CameraTileViewHolder_ViewBinding(CameraTileViewHolder target, View source) {
        super(target, source);

        this.target = target;

        target.settingsOverlay = Utils.findRequiredView(source, R.id.settings_overlay, "field 'settingsOverlay'");
        target.disabledOverlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'disabledOverlay'");
        target.layoutToSwipe = Utils.findOptionalViewAsType(source, R.id.layout_to_swipe, "field 'layoutToSwipe'", RelativeLayout.class);
        target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
        target.firmwareUpgradeView = Utils.findRequiredView(source, R.id.upgrade_view, "field 'firmwareUpgradeView'");
    }

    @Override
    public void unbind() {
        CameraTileViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is stopped by the guard above.
        this.target = null;

        target.settingsOverlay = null;
        target.disabledOverlay = null;
        target.layoutToSwipe = null;
        target.layout = null;
        target.firmwareUpgradeView = null;

        super.unbind();
    }
}
