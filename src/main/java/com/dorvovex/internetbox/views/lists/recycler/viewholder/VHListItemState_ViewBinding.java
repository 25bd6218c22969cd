/*
 * Binds the label, icon, state and optional left-spacer views of a VHListItemState holder, and
 * clears them again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

@SuppressWarnings("ALL")
public class VHListItemState_ViewBinding implements Unbinder {
  private VHListItemState target;

  @UiThread
  public VHListItemState_ViewBinding(VHListItemState target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    // Unlike the three lookups above, this one is not required: findViewById returns null when the
    // layout has no spacer, and updateContent checks for that.
    target.spaceLeft = source.findViewById(R.id.list_item_space_left);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHListItemState target = this.target;
    // Throws on a second unbind because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.iconView = null;
    target.stateView = null;
    target.spaceLeft = null;
  }
}
