/*
 * Binds list_item_weblink as a TextView into VHListItemMyCloud.linkView and clears it again in
 * unbind. The lookup fails if the view is missing, and a second unbind throws because target has
 * already been set to null.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemMyCloud_ViewBinding implements Unbinder {
  private VHListItemMyCloud target;

  public VHListItemMyCloud_ViewBinding(VHListItemMyCloud target, View source) {
    this.target = target;

    target.linkView = Utils.findRequiredViewAsType(source, R.id.list_item_weblink, "field 'linkView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHListItemMyCloud target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkView = null;
  }
}
