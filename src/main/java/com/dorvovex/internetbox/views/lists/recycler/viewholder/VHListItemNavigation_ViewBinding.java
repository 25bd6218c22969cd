/*
 * Wires a VHListItemNavigation holder to the views of its item layout through ButterKnife's
 * Unbinder contract. The constructor looks up seven views in source by id and assigns them
 * straight into the holder's fields. Every lookup is required, so a missing id or a view of the
 * wrong type makes the constructor throw. unbind later nulls those same fields.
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

public class VHListItemNavigation_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as released.
   */
  private VHListItemNavigation target;

  @UiThread
  public VHListItemNavigation_ViewBinding(VHListItemNavigation target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
    target.spaceLeft = Utils.findRequiredView(source, R.id.list_item_space_left, "field 'spaceLeft'");
    target.stateIconView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.list_item_state_icon, "field 'stateIconView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHListItemNavigation target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.stateView = null;
    target.descriptionView = null;
    target.iconView = null;
    target.arrowView = null;
    target.spaceLeft = null;
    target.stateIconView = null;
  }
}
