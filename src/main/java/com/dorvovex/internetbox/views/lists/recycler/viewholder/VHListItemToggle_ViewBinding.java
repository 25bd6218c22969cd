/*
 * Binds the icon, label, state, switch and description views of a VHListItemToggle holder, and
 * nulls them on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

@SuppressWarnings("ALL")
public class VHListItemToggle_ViewBinding implements Unbinder {
  private VHListItemToggle target;

  @UiThread
  public VHListItemToggle_ViewBinding(VHListItemToggle target, View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.list_item_state, "field 'stateView'", TextView.class);
    // This lookup checks only for SwitchCompat, yet VHListItemToggle casts the field to ExSwitch,
    // so the view in the layout must be an ExSwitch.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'switchButton'", SwitchCompat.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHListItemToggle target = this.target;
    // A repeated unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.labelView = null;
    target.stateView = null;
    target.switchButton = null;
    target.descriptionView = null;
  }
}
