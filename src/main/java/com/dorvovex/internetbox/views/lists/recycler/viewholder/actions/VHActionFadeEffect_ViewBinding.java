/*
 * Works like the switchable row binding it extends, plus the description and the number picker:
 * construction runs the parent's lookups first, and unbind nulls the two extra fields before the
 * parent nulls the title, switch and container.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the fade row's description and minutes picker on top of the switchable row's binding.
 */
public class VHActionFadeEffect_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
    private VHActionFadeEffect target;

    public VHActionFadeEffect_ViewBinding(VHActionFadeEffect target, View source) {
        // The parent gets the same source, so all five views come from one item view.
        super(target, source);

        this.target = target;

        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.numberPicker = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPicker'", NumberPicker.class);
    }

    @Override
    public void unbind() {
        VHActionFadeEffect target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.description = null;
        target.numberPicker = null;

        // Without this call the parent's three views and its target would stay referenced.
        super.unbind();
    }
}
