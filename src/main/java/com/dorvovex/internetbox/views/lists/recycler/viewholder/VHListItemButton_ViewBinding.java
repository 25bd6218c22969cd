/*
 * Binds the list_item_button view into VHListItemButton.buttonView and nulls it again on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemButton_ViewBinding implements Unbinder {
  private VHListItemButton target;

  public VHListItemButton_ViewBinding(VHListItemButton target, View source) {
    this.target = target;

    // Throws if source has no view with this id or if that view is not a Button.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.list_item_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    VHListItemButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
  }
}
