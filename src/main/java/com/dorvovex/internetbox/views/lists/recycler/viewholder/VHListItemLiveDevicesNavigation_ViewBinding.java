/*
 * Extends the navigation binding with the spaceBottom view, and the base binding sets the shared
 * fields before this one adds its own. unbind clears spaceBottom before the base unbind, which
 * checks and clears its own target separately.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemLiveDevicesNavigation_ViewBinding extends VHListItemNavigation_ViewBinding {
  private VHListItemLiveDevicesNavigation target;

  public VHListItemLiveDevicesNavigation_ViewBinding(VHListItemLiveDevicesNavigation target, View source) {
    super(target, source);

    this.target = target;

    target.spaceBottom = Utils.findRequiredView(source, R.id.list_item_space, "field 'spaceBottom'");
  }

  @Override
  public void unbind() {
    VHListItemLiveDevicesNavigation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceBottom = null;

    super.unbind();
  }
}
