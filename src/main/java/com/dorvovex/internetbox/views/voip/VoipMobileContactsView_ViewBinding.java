/*
 * Binds and clears the add button for VoipMobileContactsView on top of the base binding. The
 * lookup is a plain findViewById, so the field is null when the layout has no such view.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;

import com.dorvovex.internetbox.R;

public class VoipMobileContactsView_ViewBinding extends BaseVoipContactsView_ViewBinding {
  private VoipMobileContactsView target;

  public VoipMobileContactsView_ViewBinding(VoipMobileContactsView target) {
    this(target, target);
  }

  public VoipMobileContactsView_ViewBinding(VoipMobileContactsView target, View source) {
    super(target, source);

    this.target = target;

    target.addBtn = source.findViewById(R.id.tab_action_add);
  }

  @Override
  public void unbind() {
    VoipMobileContactsView target = this.target;
    // Unbinding twice throws. The field is cleared before the base binding clears its own.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addBtn = null;

    super.unbind();
  }
}
