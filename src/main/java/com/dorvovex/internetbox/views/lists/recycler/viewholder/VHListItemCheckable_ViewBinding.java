/*
 * Looks up the six views of VHListItemCheckable by id into its fields and clears them on unbind.
 * The constructor throws on a missing id or a wrong view type. A second unbind throws
 * IllegalStateException, because target is cleared on the first.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHListItemCheckable_ViewBinding implements Unbinder {
  private VHListItemCheckable target;

  public VHListItemCheckable_ViewBinding(VHListItemCheckable target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    // spaceLeft is looked up as a plain View with no type check, since the holder only changes its
    // left margin.
    target.spaceLeft = Utils.findRequiredView(source, R.id.list_item_space_left, "field 'spaceLeft'");
    target.stateIconView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.list_item_state_icon, "field 'stateIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHListItemCheckable target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.stateView = null;
    target.descriptionView = null;
    target.iconView = null;
    target.spaceLeft = null;
    target.stateIconView = null;
  }
}
