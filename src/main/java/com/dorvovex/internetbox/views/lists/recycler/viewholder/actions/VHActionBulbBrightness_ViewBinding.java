/*
 * Butter Knife binder that looks up the brightness seek bar in the holder's view after the
 * superclass binder has bound its own fields, and clears it on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.seekbarhint.SeekBarHint;

public class VHActionBulbBrightness_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  private VHActionBulbBrightness target;

  @UiThread
  public VHActionBulbBrightness_ViewBinding(VHActionBulbBrightness target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view is not a SeekBarHint.
    target.mSeekBarHint = Utils.findRequiredViewAsType(source, R.id.action_seekbar_value, "field 'mSeekBarHint'", SeekBarHint.class);
  }

  @Override
  public void unbind() {
    VHActionBulbBrightness target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSeekBarHint = null;

    // This class's field is cleared first, then the superclass clears its own.
    super.unbind();
  }
}
