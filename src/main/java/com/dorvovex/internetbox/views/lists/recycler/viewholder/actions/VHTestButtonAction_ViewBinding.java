/*
 * ButterKnife binding for VHTestButtonAction: it looks up the required button by id when created,
 * and clears the field again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHTestButtonAction_ViewBinding implements Unbinder {
  private VHTestButtonAction target;

  public VHTestButtonAction_ViewBinding(VHTestButtonAction target, View source) {
    this.target = target;

    // Fails at construction if the layout has no button with this id.
    target.button = Utils.findRequiredViewAsType(source, R.id.view_action_test_button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    VHTestButtonAction target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
