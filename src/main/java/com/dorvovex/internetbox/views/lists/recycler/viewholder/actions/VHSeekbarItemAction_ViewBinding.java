/*
 * Adds to the switchable parent's bindings by looking up the SeekBarHint for VHSeekbarItemAction,
 * and clears it again on unbind before running the parent's unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHSeekbarItemAction_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
    private VHSeekbarItemAction target;

    public VHSeekbarItemAction_ViewBinding(VHSeekbarItemAction target, View source) {
        super(target, source);
        this.target = target;

        // findOptionalViewAsType leaves mSeekBarHint null instead of throwing when the layout has
        // no action_seekbar_value view; a view of another type still throws.
        target.mSeekBarHint = Utils.findOptionalViewAsType(source, R.id.action_seekbar_value, "field 'mSeekBarHint'", SeekBarHint.class);
    }

    @Override
    public void unbind() {
        VHSeekbarItemAction target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBarHint = null;
        super.unbind();
    }
}
