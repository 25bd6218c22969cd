/*
 * Adds the spaceBottom binding on top of the navigation binding, which sets the shared fields
 * first. unbind clears spaceBottom, then the base unbind clears the rest, and calling unbind again
 * throws at this class's own check.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemNavigationWithDescription_ViewBinding extends VHListItemNavigation_ViewBinding {
  private VHListItemNavigationWithDescription target;

  public VHListItemNavigationWithDescription_ViewBinding(VHListItemNavigationWithDescription target,
      View source) {
    super(target, source);

    this.target = target;

    target.spaceBottom = Utils.findRequiredView(source, R.id.list_item_space, "field 'spaceBottom'");
  }

  @Override
  public void unbind() {
    VHListItemNavigationWithDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spaceBottom = null;

    super.unbind();
  }
}
